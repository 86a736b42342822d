/*
 * Banner image loader whose items are URL strings, each loaded into a plain new ImageView.
 */
package com.drasarex.asset.widget.banner

import android.content.Context
import android.widget.ImageView
import com.wellanix.framework.glide.setImageUrl
import com.youth.banner.loader.ImageLoader

class CopyRightPageTopBanner : ImageLoader() {
    override fun createImageView(context: Context): ImageView? {
        return ImageView(context)
    }

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Any item that is not a String throws ClassCastException here.
        val bean: String = path as String
        imageView?.setImageUrl(bean)
        imageView?.setOnClickListener {
        }
    }

}
