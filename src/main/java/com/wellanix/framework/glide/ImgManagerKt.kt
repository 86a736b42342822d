/*
 * Helpers behind ImgManager: url resolution, the placeholder thumbnail request, and an ImageView
 * extension that forwards every argument unchanged to ImgManager.showImg. The JvmName annotation
 * names the Java class that holds them.
 */
@file:JvmName("ImgManagerKt")

package com.wellanix.framework.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.wellanix.framework.BaseApplication
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal fun loadTransform(
    requests: GlideRequests,
    @DrawableRes placeHolder: Int,
    options: RequestOptions
): RequestBuilder<Drawable> {
    // Loads the placeholder resource with the same options as the main request, so the thumbnail
    // receives the same transformations.
    return requests.load(placeHolder).apply(options)
}

fun toImageUrl(url: Any?): Any? {
    return when (url) {
        // Null becomes an empty string rather than staying null.
        null -> ""
        // 本地文件或完整地址直接使用，否则拼接基础地址
        is String -> when {
            FileUtils.isFileExists(url) -> url
            // This check also matches https urls. A relative "a.png" with IMGURL "img/" becomes
            // "img/a.png". Values that are not Strings, such as resource ids, pass through
            // unchanged.
            url.startsWith("http") -> url
            else -> "${ImgManager.IMGURL}$url"
        }
        else -> url
    }
}

/**
 * The default imageScaleType here is CenterCrop, while showImg defaults to null; both end in
 * CenterCrop.
 */
fun ImageView.setImageUrl(
    url: Any?, isCircleImage: Boolean = false,
    @DrawableRes placeHolder: Int = -1,
    rdp: Int = 0,
    imageScaleType: ImageScaleType? = ImageScaleType.CenterCrop,
    imgRouondType: RoundedCornersTransformation.CornerType? = null,
    rely: Any = BaseApplication.getAppContext(), ay: ExtendTransformation.() -> Unit = {}
) {
    ImgManager.showImg(
        url,
        this,
        isCircleImage,
        placeHolder,
        rdp,
        imageScaleType,
        imgRouondType,
        rely,
        ay
    )
}
