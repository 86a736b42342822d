/*
 * Data-binding adapters that let layout XML set images, formatted times, backgrounds and text
 * colors. The image adapters turn nullable attributes into arguments for the setImageUrl
 * extension. The other adapters write directly to the view, and any resource error is caught and
 * printed.
 */
package com.wellanix.framework.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.TimeUtils
import com.wellanix.framework.glide.ImageScaleType
import com.wellanix.framework.glide.setImageUrl
import java.text.SimpleDateFormat
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.jvm.JvmStatic

/**
 * BindingAdapter功能类
 */
object BindingAdapterUtil {
    @BindingAdapter(value = ["imgSrc"])
    @JvmStatic
    fun loadImage(view: ImageView, imgId: Int) {
        view.setImageResource(imgId)
    }

    /**
     * 参数1：地址
     * 参数2：是否圆形
     * 参数3：圆角
     * 参数4：是否模糊
     */
    @BindingAdapter(
        value = arrayOf(
            "imgUrl",
            "imgIsCircle",
            "imgRoundCorners",
            "imgIsBlur",
            "imgIsCenterCrop",
            "imgRoundType"
        ), requireAll = false
    )
    @JvmStatic
    fun loadImage(
        view: ImageView,
        imgUrl: Any?,
        imgIsCircle: Boolean?,
        imgRoundCorners: Int?,
        imgIsBlur: Boolean?,
        imgIsCenterCrop: Boolean?,
        imgRoundType: RoundedCornersTransformation.CornerType?
    ) {
        // Unset attributes fall back to no circle and a zero corner radius. The scale type is
        // CenterCrop unless imgIsCenterCrop is explicitly false, so null also crops.
        view.setImageUrl(
            url = imgUrl,
            isCircleImage = imgIsCircle ?: false,
            rdp = imgRoundCorners ?: 0,
            imageScaleType = if (imgIsCenterCrop == false) ImageScaleType.FitCenter else ImageScaleType.CenterCrop,
            imgRouondType = imgRoundType
        ) {
            // Blur is added only for an explicit true, through the trailing block passed to
            // setImageUrl.
            if (imgIsBlur == true) {
                addPre(BlurTransformation())
            }
        }
    }

    /**
     * 参数1：地址
     */
    @BindingAdapter(
        value = arrayOf(
            "loadTrademarkImage"
        ), requireAll = false
    )
    @JvmStatic
    fun loadTrademarkImage(
        view: ImageView,
        loadTrademarkImage: Any?
    ) {
        // Always a radius of 4 with FitCenter, never circular or blurred.
        view.setImageUrl(
            url = loadTrademarkImage,
            isCircleImage = false,
            rdp = 4,
            imageScaleType = ImageScaleType.FitCenter
        )
    }

    @BindingAdapter(value = ["formatTime", "timeStyle"], requireAll = false)
    @JvmStatic
    fun formatTime(v: TextView, time: Any?, style: String?) {
        var tmi = 0L
        // Length decides the unit: 10 characters are read as seconds and multiplied by 1000, and
        // 13 characters as milliseconds. Any other length, a null time (which prints as "null", 4
        // characters) or non-numeric text leaves tmi at 0.
        when {
            time.toString().length == 10 -> {
                tmi = time.toString().toLongOrNull() ?: 0L       //内置函数
                tmi *= 1000
            }
            time.toString().length == 13 -> {
                tmi = time.toString().toLongOrNull() ?: 0L       //内置函数
            }
        }
        // Without timeStyle, the TimeUtils default pattern is used; otherwise timeStyle is a
        // SimpleDateFormat pattern in the device locale.
        v.text = if (style == null) {
            TimeUtils.millis2String(tmi)
        } else {
            val formatter = SimpleDateFormat(style, Locale.getDefault())
            TimeUtils.millis2String(tmi, formatter)
        }
    }

    @BindingAdapter("bd_background")
    @JvmStatic
    fun background(view: View, @DrawableRes data: Int?) {
        // Null or 0 means no resource, so the current background is kept.
        data ?: return
        if (data == 0) return
        try {
            view.background = view.resources.getDrawable(data, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("bd_textColor")
    @JvmStatic
    fun textColor(view: TextView, @ColorRes data: Int?) {
        data ?: return
        try {
            // If the color lookup throws, the exception is printed and the text color stays
            // unchanged.
            view.setTextColor(view.context.color(data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
