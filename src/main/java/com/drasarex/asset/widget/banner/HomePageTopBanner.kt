/*
 * Home page banner image loader: each item is a BannerBean whose img is loaded with a placeholder
 * and whose href, when present, is opened through the app router on tap.
 */
package com.drasarex.asset.widget.banner

import android.content.Context
import android.widget.ImageView
import com.wellanix.framework.glide.setImageUrl
import com.youth.banner.loader.ImageLoader
import com.drasarex.asset.R
import com.drasarex.asset.bean.BannerBean
import com.drasarex.asset.mananger.router.routeFromUri
import org.jetbrains.anko.sdk27.coroutines.onClick

class HomePageTopBanner : ImageLoader() {
    override fun createImageView(context: Context): ImageView? {
        return ImageView(context)
    }

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Any item that is not a BannerBean throws ClassCastException here.
        val bean: BannerBean = path as BannerBean
        imageView?.setImageUrl(bean.img, placeHolder = R.drawable.ic_placeholder_home_banner)
        imageView?.onClick {
            // A null or blank href leaves the tap with no effect.
            if (!bean.href.isNullOrBlank()) {
                routeFromUri(bean.href)
            }
        }
    }


}
