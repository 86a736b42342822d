/*
 * Formats prices and builds bitmaps, plus a few small helpers, mostly as top-level functions and
 * extensions with no shared state. The two price formatters first pass the value through
 * paramsJudge, which writes non-numeric input to the view unchanged. They then prefix a shrunken
 * "¥" through jointYuan and shrink everything from the decimal point onward to 70% of the view's
 * text size. The bitmap helpers each return a new Bitmap built on a Canvas or from a pixel array.
 * The byte-array converters re-encode a decoded image as PNG or JPEG.
 */
package com.drasarex.asset.utils

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.wellanix.framework.util.checkPermission
import com.wellanix.framework.util.loge
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.LogoParam

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.net.URL
import java.text.DecimalFormat
import java.util.Calendar

import org.jetbrains.anko.dip

import yz.drasarex.im.until.MD5Util

/**
 * Values of 10000 or more are divided by 10000 and get a "万" suffix. For example, 123456 becomes
 * 12.3456, formatted as "12.35万", then "¥12.35万", with ".35万" drawn smaller. With isNoDot false
 * the ",###" pattern drops decimals, giving "¥12万".
 */
fun TextView.formatPriceOfLogogram(value: Any,isJointYuan: Boolean = true,isNoDot: Boolean = true) {
    if (!paramsJudge(this, value)) return
    var newNum = value.toString().toDouble()
    var shouldShowTenThousand = false
    if (newNum >= 10000){
        shouldShowTenThousand = true
        newNum /= 10000
    }

    val df = DecimalFormat(if(isNoDot) ",##0.00" else ",###")
    val formatPrice = df.format(newNum) + if(shouldShowTenThousand) "万" else ""
    val s = if (isJointYuan) jointYuan(this, formatPrice) else SpannableString(formatPrice)
    // The ",###" pattern yields no dot, so no span is set. A digit or "¥" always precedes a dot,
    // so index > 0 holds whenever one exists.
    if (s.indexOf(".") > 0 ){
        //价格数字小差距设置
        s.setSpan(
            AbsoluteSizeSpan((this.textSize * 0.7f).toInt()),
            s.indexOf("."),
            s.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    text = s
}

/**
 * With isJointYuan, 1234.5 shows as "¥1,234.50" with ".50" at 70% size. Without it, the raw string
 * is shown unformatted, so "12" gets no span.
 */
fun TextView.formatPrice(value: Any,isJointYuan: Boolean = true) {
    if (!paramsJudge(this, value)) return;

    //价格格式整理
    val df = DecimalFormat(",##0.00")
    val s = if (isJointYuan){
        val formatPrice = df.format(value.toString().toDouble())
        jointYuan(this,formatPrice)
    } else SpannableString(value.toString())

    //价格数字小差距设置
    if (s.indexOf(".") >= 0) {
        s.setSpan(
            AbsoluteSizeSpan((this.textSize * 0.7f).toInt()),
            s.indexOf("."),
            s.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    text = s
}

/**
 * 校验价格参数是否为数字，不是数字时直接显示原文
 */
private fun paramsJudge(tv: TextView, value: Any?): Boolean {
    // A null value only logs and leaves the view's current text in place.
    if (value == null) {
        loge("设置价钱方法价钱参数为空")
        return false
    }
    // The parse is only a check; a label such as "面议" is shown as-is and the caller then stops
    // formatting.
    return try {
        value.toString().toDouble()
        true
    } catch (e: NumberFormatException) {
        tv.text = value.toString()
        false
    }
}


/**
 * The span covers just index 0, the "¥", at 70% of the view's current text size.
 */
fun jointYuan(tv: TextView, value: String): SpannableString {
    val newStr = "¥$value"
    return  SpannableString(newStr).let {
        it.setSpan(
            AbsoluteSizeSpan((tv.textSize * 0.7f).toInt()),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        it
    }
}

/**
 * 获取今天0点毫秒数
 */
fun getWeeOfToday(): Long {
    // Calendar.getInstance uses the default time zone, so this is local midnight of the current
    // day.
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}

/**
 * 监听多个EditText是否都有输入，都有输入则button可以点击
 */
fun weatchAllInput(
    editTexts: Array<EditText>,
    view: View,
    unHandColor: Int = R.color.font_grayB,
    handColor: Int = R.color.app_bg_blue
) {
    // One watcher is shared by all fields, and each change rechecks every field, so the order of
    // typing does not matter.
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val isAllInput = editTexts.all { it.text.isNotEmpty() }
            // handColor and unHandColor are color resource IDs resolved here. A new 20dp-rounded
            // background is built on every text change.
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(view.context.dip(20).toFloat())
                .setSolidColor(
                    view.resources.getColor(
                        if (isAllInput) handColor else unHandColor,
                        null
                    )
                )
                .build()
            view.background = drawable
            view.isEnabled = isAllInput
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    editTexts.forEach {
        it.addTextChangedListener(watcher)
    }
}

/**
 * 保存图片至手机
 * @return 图片路径
 */
fun saveImg(
    rec: ContentResolver,
    bitmap: Bitmap,
    name: String,
    description: String = ""
): String {
    // The function returns whatever url holds when checkPermission returns; if the block has not
    // run by then, that is an empty string.
    var url: String = ""
    checkPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) {
        // A null result from insertImage becomes an empty string, which selects the failure toast.
        url = MediaStore.Images.Media.insertImage(
            rec,
            bitmap,
            name,
            description
        ) ?: ""
        if (url.isEmpty()) ToastUtils.showLong("保存失败") else ToastUtils.showLong("保存成功,请到相册查看")
    }
    return url
}

/**
 * The view must already be laid out, because a zero width or height makes createBitmap throw.
 * RGB_565 has no alpha channel.
 */
fun getBitmapByView(view: View): Bitmap {
    val b = Bitmap.createBitmap(
        view.width,
        view.height,
        Bitmap.Config.RGB_565
    )
    val c = Canvas(b)
    c.drawColor(Color.TRANSPARENT)
    view.draw(c)
    return b
}

/**
 * The receiver is an image URL. Scaling happens only when both width and height are non-zero, so
 * width 200 with height 0 keeps the original size. PNG sources stay PNG, and any other MIME type
 * is re-encoded as JPEG; PNG ignores quality.
 */
suspend fun String.imgToByteArray(
    width: Int = 0,
    height: Int = 0,
    quality: Int = 100
): ByteArray {
    val url = this
    var baos: ByteArrayOutputStream? = null
    var src: Bitmap? = null
    var output: Bitmap? = null
    try {
        val options = BitmapFactory.Options()
        // If decoding yields null, the scaled path throws at src!! and the unscaled path skips
        // compress. Both end with an empty array.
        src = URL(url).openStream().use { BitmapFactory.decodeStream(
            it,
            null,
            options
        ) }
        output = if (width != 0 && height != 0)
            Bitmap.createScaledBitmap(src!!, width, height, true) else src
        val format: Bitmap.CompressFormat = when (options.outMimeType) {
            "image/png" -> Bitmap.CompressFormat.PNG
            else
            -> Bitmap.CompressFormat.JPEG
        }
        baos = ByteArrayOutputStream()
        output?.compress(format, quality, baos)
        return baos.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // finally runs after the return value is built, so recycling does not affect the returned
        // bytes.
        baos?.close()
        src?.recycle()
        output?.recycle()
    }
    // Any exception, including a network failure, ends with an empty array.
    return ByteArray(0)
}


/**
 * drawable转成ByteArray
 */
@Throws(IOException::class)
fun drawableToByteArray(context: Context, resId: Int): ByteArray? {
    var src: Bitmap? = null
    var baos: ByteArrayOutputStream? = null
    try {
        val options = BitmapFactory.Options()
        // A resource that does not decode to a bitmap gives null, and the exception from
        // src.compress is caught, so the function returns null.
        src = BitmapFactory.decodeResource(context.resources, resId, options)
        baos = ByteArrayOutputStream()
        val format: Bitmap.CompressFormat = when (options.outMimeType) {
            "image/png" -> Bitmap.CompressFormat.PNG
            else
            -> Bitmap.CompressFormat.JPEG
        }
        src.compress(format, 100, baos)
        return baos.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        src?.recycle()
        baos?.close()
    }
    return null
}

/**
 * 获取设备唯一标识
 */
fun getUniqueDeviceId(context: Context): String {
    val androidId =
        Settings.System.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    // A null ID concatenates as "null". Because the OS release is part of the hashed string, the
    // result changes after a system update.
    val deviceId: String =
        (androidId
            + Build.VERSION.RELEASE
                + Build.MODEL
                + Build.BRAND)
    return MD5Util.getMD5Str(deviceId, 0)
}

/**
 * "13812345678" becomes "138****5678". A 7-character input keeps an empty tail. Anything shorter
 * than 7 characters throws inside the try and returns "".
 */
fun hideMobile(mobile: String?): String {
    return if (mobile == null) "" else try {
        val start = mobile.substring(0, 3)
        val end = mobile.substring(7)
        "$start****$end"
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * rotation sets an absolute target angle, so repeating -180 does nothing after the first run; pass
 * 0 to rotate back.
 */
fun View.rotationAnmian(angle: Int = -180, anmianTime: Long = 300) {
    animate().rotation(angle.toFloat()).apply {
        duration = anmianTime
        interpolator = AccelerateDecelerateInterpolator()
    }.start()
}

fun toConformBitmap(background: Bitmap, foreground: Bitmap, bean: LogoParam): Bitmap? {
    val bgWidth = background.width
    val bgHeight = background.height
    val newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(newmap)
    canvas.drawBitmap(background, 0f, 0f, null)
    // bean.x and bean.y are positions in an 850×540 frame scaled to the background. On a 1700×1080
    // background, x=100 and y=50 give left 200 and top 100. The foreground keeps its own size.
    val left: Float = bgWidth * bean.x / 850
    val top: Float = bgHeight * bean.y / 540
    canvas.drawBitmap(foreground, left, top, null)
    canvas.save()
    canvas.restore()
    return newmap
}

fun makeTintBitmap(inputBitmap:Bitmap? , tintColor:Int): Bitmap? {
    if (inputBitmap == null) {
        return null
    }
    val outputBitmap = Bitmap.createBitmap(inputBitmap.width,
        inputBitmap.height, inputBitmap.config)
    val canvas = Canvas(outputBitmap)
    val paint = Paint()
    // SRC_IN keeps each source pixel's alpha but replaces its color with tintColor, producing a
    // single-color silhouette.
    val porterDuffColorFilter: ColorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    paint.colorFilter = porterDuffColorFilter
    canvas.drawBitmap(inputBitmap, 0f, 0f, paint)
    return outputBitmap
}

/**
 * 旋转bitmap
 */
fun makeRotateBitmap(oldmp: Bitmap, rotate: Float): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(rotate)
    // The output is the rotated image's bounding box, so a 100×50 bitmap rotated 90 degrees
    // becomes 50×100. With filter false, edges at other angles stay unsmoothed.
    return Bitmap.createBitmap(oldmp, 0, 0, oldmp.width, oldmp.height, matrix, false)
}

fun makeAlphaBitmap(sourceImg: Bitmap, number: Int): Bitmap? {
    var sourceImg = sourceImg
    var number = number
    val argb = IntArray(sourceImg.width * sourceImg.height)
    sourceImg.getPixels(argb, 0, sourceImg.width, 0, 0, sourceImg.width, sourceImg.height)
    // number is a percent, so 50 gives 12750/100 = 127. Values outside 0–100 give an alpha outside
    // 0–255, and its high bits are lost in the shift.
    number = number * 255 / 100
    for (i in argb.indices) {
        // Only pixels whose whole value is 0 keep full transparency. Every other pixel has its own
        // alpha replaced, even partial alpha.
        if (argb[i] != 0) {
            argb[i] = number shl 24 or (argb[i] and 0x00FFFFFF)
        }
    }

    sourceImg =
        Bitmap.createBitmap(argb, sourceImg.width, sourceImg.height, Bitmap.Config.ARGB_8888)
    return sourceImg
}

/**
 * 提供精确的除法运算，结果按小数位四舍五入。
 *
 * @param v1    被除数
 * @param v2    除数
 * @param scale 小数点后保留几位
 * @return 相除并四舍五入后的结果
 */
fun div(v1: Double, v2: Double, scale: Int): Double {
    if (scale < 0) {
        throw IllegalArgumentException(
            "The scale must be a positive integer or zero"
        )
    }
    // toString passes the double's shortest decimal form, so 0.1 stays exactly 0.1. For example,
    // div(10.0, 3.0, 2) gives 3.33 and 0.125 at scale 2 rounds up to 0.13. A zero divisor makes
    // divide throw ArithmeticException.
    val b1 = BigDecimal(v1.toString())
    val b2 = BigDecimal(v2.toString())
    return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
}
