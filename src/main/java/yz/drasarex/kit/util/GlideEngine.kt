/*
 * Provides an ImageEngine for the picture selector, built on Glide. The plain load puts the image
 * straight into the view. The preview load reports loading start and end to a callback. The folder
 * and grid loads decode to fixed sizes and crop to the centre. createGlideEngine hands out one
 * shared instance.
 */
package yz.drasarex.kit.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import yz.drasarex.kit.util.pictureSelector.interfaces.ImageEngine

/**
 * 选图与预览用的 Glide 图片引擎 (单例)。
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 预览大图: 交给 ImageView 显示, 开始与结束时通知 callback。
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // Loading is shown before the request starts. onHideLoading runs on both success and
        // failure, so the indicator always ends.
        callback?.onShowLoading()
        Glide.with(context).load(url).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback?.onHideLoading()
                view.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
                view.setImageDrawable(errorDrawable)
            }

            // Called when Glide clears or reuses the target. It shows the placeholder without
            // touching the callback.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers are decoded as bitmaps at 180 × 180 px, and grid cells at 200 × 200 px,
        // both centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        private var instance: GlideEngine? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun createGlideEngine(): GlideEngine = instance ?: GlideEngine().also { instance = it }
    }
}
