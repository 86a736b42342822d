/*
 * A Glide listener that sets the target ImageView's layer type by load outcome: software on
 * success, none on failure. Both callbacks return false, so Glide still puts the resource or the
 * error placeholder into the target itself. Targets that are not an ImageViewTarget are left
 * untouched.
 */
package com.wellanix.framework.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * SVG(PictureDrawable)只能软件绘制：加载成功时把ImageView设为软件层，失败时恢复
 */
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<PictureDrawable>?, isFirstResource: Boolean
    ): Boolean {
        imageView(target)?.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable?, model: Any?, target: Target<PictureDrawable>?,
        dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        // Set in the listener, which Glide calls before it hands the drawable to the target view.
        imageView(target)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }

    /**
     * The safe cast yields null for any other target, so both callbacks then do nothing.
     */
    private fun imageView(target: Target<PictureDrawable>?): ImageView? =
        (target as? ImageViewTarget<*>)?.view
}
