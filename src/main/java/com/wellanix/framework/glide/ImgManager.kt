/*
 * Loads an image into an ImageView through Glide. Each load combines global fallback drawables, a
 * scale transformation, an optional circle or rounded-corner shape, and extra transformations
 * supplied by the caller. The url first goes through toImageUrl, which may prefix IMGURL.
 * RequestOptions are then assembled, the Glide request manager is chosen from rely, and the load
 * takes either an SVG path or a bitmap path with a placeholder thumbnail. ERROR, PLACEHOLDER and
 * IMGURL are shared mutable state read on every call, so they must be set before the first load.
 */
package com.wellanix.framework.glide

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.wellanix.framework.BaseApplication
import com.wellanix.framework.svg.SvgSoftwareLayerSetter
import com.wellanix.framework.util.dp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImgManager {

    /**
     * Error drawable used only when showImg gets placeHolder -1; it stays 0 until assigned.
     */
    var ERROR: Int = 0

    var PLACEHOLDER: Int = 0

    /**
     * Prefix that toImageUrl prepends to String urls that are neither existing files nor http
     * addresses.
     */
    var IMGURL: String = ""

    /**
     * A placeHolder of -1 selects the global PLACEHOLDER and ERROR. Any other id serves as both
     * placeholder and error image.
     */
    fun showImg(
        url: Any?, image: ImageView, isCircleImage: Boolean = false,
        @DrawableRes placeHolder: Int = -1,
        rdp: Int = 0,
        imageScaleType: ImageScaleType? = null,
        imgRouondType: RoundedCornersTransformation.CornerType?,
        rely: Any = BaseApplication.getAppContext(),
        ay: ExtendTransformation.() -> Unit = {}
    ) {
        // 兼容url
        val mUrl = getImageUrl(url)

        // 创建options
        var options = if (placeHolder == -1) RequestOptions()
            .placeholder(PLACEHOLDER)
            .error(ERROR)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
        else
            RequestOptions()
                .placeholder(placeHolder)
                .error(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        // 图片转换
        val transformations = mutableListOf<Transformation<Bitmap>>()
        // Holds the scale and shape transformations, which are later placed between the caller's
        // pre and post lists.
        val outTransformations = mutableListOf<Transformation<Bitmap>>()

        // 图片的裁剪方式
        when (imageScaleType) {
            ImageScaleType.FitCenter -> {
                outTransformations.add(FitCenter())
            }
            ImageScaleType.FitXY -> {
                outTransformations.add(FitXY())
            }
            ImageScaleType.CenterCrop -> {
                outTransformations.add(CenterCrop())
            }
            ImageScaleType.CenterInside -> {
                outTransformations.add(CenterInside())
            }
            // NONE adds no scale transformation. A null imageScaleType falls to the else branch
            // and gets CenterCrop.
            ImageScaleType.NONE -> {
            }
            else -> outTransformations.add(CenterCrop()) // 默认CenterCrop
        }

        when {
            // A circle takes precedence, so rdp is ignored when isCircleImage is true. With rdp 8
            // and no corner type, the corner radius is 8 converted through dp, the margin is 0,
            // and all corners are rounded.
            isCircleImage -> outTransformations.add(CircleCrop())
        // 圆角与圆形ImageView不能同时使用
            rdp > 0 -> outTransformations.add(
                RoundedCornersTransformation(
                    rdp.dp.toInt(),
                    0,
                    imgRouondType ?: RoundedCornersTransformation.CornerType.ALL
                )
            )
            else -> {
            }
        }

        // 自定义转换
        val extendTransformation = ExtendTransformation()
        // The lambda fills pre and post, giving the final order pre, then scale and shape, then
        // post.
        ay(extendTransformation)

        transformations.addAll(extendTransformation.pre)
        transformations.addAll(outTransformations)
        transformations.addAll(extendTransformation.post)

        when {
            // Transforms are set only when the list is non-empty. With NONE, no circle, rdp 0 and
            // an empty lambda, no transformation is added to options.
            transformations.size > 0 -> options.transforms(MultiTransformation(transformations)).dontAnimate()
        }

        // Subtypes are tested before their supertypes, FragmentActivity before Activity and
        // Activity before Context, so the most specific Glide.with overload is chosen. Any other
        // type returns without loading anything.
        val requests = when (rely) {
            is Fragment -> GlideApp.with(rely)
            is androidx.fragment.app.Fragment -> GlideApp.with(rely)
            is FragmentActivity -> GlideApp.with(rely)
            is Activity -> GlideApp.with(rely)
            is Context -> GlideApp.with(rely)
            is View -> GlideApp.with(rely)
            else -> return
        }

        when {
            // 以.svg结尾的图片 单独加载
            mUrl is String && mUrl.endsWith(".svg") ->
                requests
                    .`as`(PictureDrawable::class.java)
                    .load(mUrl)
                    .apply(options)
                    .dontTransform()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .listener(SvgSoftwareLayerSetter())
                    .into(image)
            else -> requests.load(mUrl)
                .apply(options)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .thumbnail(loadTransform(requests, placeHolder, options))
                .dontAnimate()
                .into(image)
        }
    }

    fun getImageUrl(url: Any?): Any? {
        return toImageUrl(url)
    }
}
