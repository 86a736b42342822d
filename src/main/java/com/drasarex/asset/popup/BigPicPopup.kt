/*
 * Shows the image at picPath scaled to fit inside its view, and a tap on the picture closes the
 * popup.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.wellanix.framework.glide.ImageScaleType
import com.wellanix.framework.glide.setImageUrl
import com.drasarex.asset.R
import razerdp.basepopup.BasePopupWindow

/**
 * As a data class, two instances with the same context and picPath compare equal.
 */
data class BigPicPopup(private val context: Context?, val picPath: String) : BasePopupWindow(context) {
    init {
        val bigPic = findViewById<ImageView>(R.id.img_big_pic)
        bigPic.setImageUrl(picPath, imageScaleType = ImageScaleType.FitCenter)
        bigPic.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_big_pic)
    }
}
