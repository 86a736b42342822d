/*
 * Fills one banner page from a BrandTransferBeannerData item, choosing by its type among a
 * tap-to-play video with a cover and duration label, a background picture with tinted logos drawn
 * on top, or a plain image on a rounded white background. The banner calls createImageView for the
 * page layout and then displayImage to bind an item to it. displayImage uses getVideoLength and
 * the tint, rotate, alpha and compose helpers, all of which return new bitmaps. div and getImageBg
 * are standalone helpers.
 */
package com.drasarex.asset.ui.deal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.noober.background.drawable.DrawableCreator
import com.youth.banner.loader.ImageLoaderInterface
import com.drasarex.asset.R
import com.drasarex.asset.bean.BrandTransferBeannerData
import com.drasarex.asset.bean.LogoParam
import com.drasarex.asset.utils.TimeFormatUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.TimeZone

import org.jetbrains.anko.runOnUiThread

class BrandTransferLoader : ImageLoaderInterface<FrameLayout> {
    override fun createImageView(context: Context?): FrameLayout {
        // The context must be non-null or the !! throws. Inflating with a null parent means the
        // root layout's layout_ attributes are not applied here.
        return (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.banner_item_brandtransfer,
            null
        ) as FrameLayout
    }

    override fun displayImage(context: Context?, path: Any?, linearLayout: FrameLayout?) {
        // Every item passed in must be a BrandTransferBeannerData, or this cast throws.
        val data = path as BrandTransferBeannerData
        val img = linearLayout?.findViewById<ImageView>(R.id.img_brand)
        val tvLength = linearLayout?.findViewById<TextView>(R.id.tv_video_length)
        val videoView = linearLayout?.findViewById<VideoView>(R.id.video_play_brand)
        when (data.type) {
            2 -> {
                tvLength?.visibility = View.VISIBLE
                videoView?.visibility = View.VISIBLE
                // Type 2 is a video. The cover image and the length label overlay the VideoView
                // until the cover is tapped.
                val uri: Uri = Uri.parse(data.path)
                getVideoLength(data.path, tvLength)
                videoView?.setVideoURI(uri)
                img?.setImageUrl(data.cover, placeHolder = R.drawable.icon_flat_placeholder)
                // Tapping the cover starts playback and hides both overlays. After that, taps
                // reach the VideoView listener set further down.
                img?.setOnClickListener {
                    videoView?.run {
                        start()
                    }
                    it.visibility = View.GONE
                    tvLength?.visibility = View.GONE
                }
            }
            3 -> {
                // The Glide requests are started on the main thread. The background is decoded at
                // the banner's size so that logo offsets are in that size's pixels.
                context?.runOnUiThread {
                    Glide.with(context)
                        .asBitmap()
                        .load(data.img_tmp.image)
                        .centerCrop()
                        .into(
                            object : SimpleTarget<Bitmap>(data.banner_width, data.banner_height) {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Shared by every logo callback. Each finished logo replaces
                                    // it with a new composite of the previous one, so logos stack
                                    // in whatever order their loads complete.
                                    var bgBitmap: Bitmap? = resource
                                    var loaded = 0
                                    // The same logo URL is loaded once per entry, each time at
                                    // that entry's wide by high size.
                                    data.img_tmp.logo_param.forEachIndexed { index, pramData ->
                                        Glide.with(context).asBitmap()
                                            .load(data.img_tmp.logo)
                                            .centerCrop()
                                            .into(object :
                                                SimpleTarget<Bitmap>(pramData.wide, pramData.high) {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    // Order matters: tint first, then rotate the tinted
                                                    // bitmap, then set its alpha from radius as a
                                                    // percentage.
                                                    var bitmap = makeTintBitmap(
                                                        resource,
                                                        Color.parseColor("#" + pramData.style)
                                                    )
                                                    bitmap = makeRotateBitmap(
                                                        bitmap!!,
                                                        pramData.rotate
                                                    )
                                                    bitmap = makeAlphaBitmap(
                                                        bitmap!!,
                                                        pramData.radius
                                                    )
                                                    bgBitmap =
                                                        toConformBitmap(bgBitmap!!, bitmap, pramData) ?: bgBitmap
                                                    // The composed image is shown only once every entry's
                                                    // callback has run. If logo_param is empty, img is
                                                    // not set here.
                                                    loaded++
                                                    if (loaded == data.img_tmp.logo_param.size) {
                                                        img?.setImageBitmap(bgBitmap)
                                                        img?.scaleType = ImageView.ScaleType.CENTER_CROP
                                                    }

                                                }
                                            })
                                    }

                                }
                            }
                        )

                }


            }
            else -> {
                // Any type other than 2 or 3 shows path as a still image, and the video view is
                // hidden.
                img?.setImageUrl(data.path, placeHolder = R.drawable.icon_flat_placeholder)
                img?.background = DrawableCreator.Builder()
                    .setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .build()
                videoView?.visibility = View.GONE
            }

        }
        // Toggles playback. The length label shows only while paused.
        videoView?.setOnClickListener {
            if (videoView.isPlaying) {
                videoView.pause()
                tvLength?.visibility = View.VISIBLE
            } else {
                videoView.start()
                tvLength?.visibility = View.GONE
            }
        }

    }


    fun getVideoLength(url: String, videoLength: TextView?) {
        // Runs on a new thread, because prepare() reads the media synchronously. The top activity
        // must be an AppCompatActivity for the lifecycle binding cast.
        Observable.create(ObservableOnSubscribe<String> {
            val mediaPlayer = MediaPlayer()
            var length = try {
                mediaPlayer.setDataSource(url)
                mediaPlayer.prepare()
                mediaPlayer.duration
            } finally {
                // The player is released even when setDataSource or prepare throws. The exception
                // then reaches the error callback, and the label text stays unchanged.
                mediaPlayer.release()
            }
            if (length == 0) {
                length = 0
            }
            val zone = TimeZone.getDefault()
            // The duration is in milliseconds. The default zone's raw offset is subtracted before
            // formatting, so in a zone at +8h a 90000 ms clip is passed as 90000 - 28800000.
            it.onNext(
                TimeFormatUtil.format(
                    length - zone.rawOffset,
                    TimeFormatUtil.FRAGMET_TIME_HOUR
                )
            )
            it.onComplete()
        })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .bindingLifecycle(ActivityUtils.getTopActivity() as AppCompatActivity)
            .subscribe({
                videoLength?.text = it
                it.loge()
            }, { e ->
                e.toString().loge()
            })

    }

    /**
     * The result always has the background's size and ARGB_8888 config. The foreground's top-left
     * lands at (x, y), and any part past the edges is clipped. In the code shown it never returns
     * null.
     */
    fun toConformBitmap(background: Bitmap, foreground: Bitmap, bean: LogoParam): Bitmap? {
        val bgWidth = background.width
        val bgHeight = background.height
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        val newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
        val cv = Canvas(newbmp)

        // draw bg into
        cv.drawBitmap(background, 0f, 0f, null)
        cv.drawBitmap(foreground, bean.x, bean.y, null)
        cv.save()
        cv.restore()
        return newbmp
    }

    /**
     * SRC_IN keeps each source pixel's alpha but replaces its colour with the tint, so the logo's
     * shape survives in one flat colour. A null input gives null.
     */
    fun makeTintBitmap(inputBitmap: Bitmap?, tintColor: Int): Bitmap? {
        if (inputBitmap == null) {
            return null
        }
        val outputBitmap =
            Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, inputBitmap.config)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(inputBitmap, 0f, 0f, paint)
        return outputBitmap
    }

    /**旋转**/
    fun makeRotateBitmap(oldmp: Bitmap, rotate: Float): Bitmap? {
        // Passing a matrix makes createBitmap size the result to the rotated bounds. A 100x50 logo
        // turned 90 becomes 50x100, and angles off multiples of 90 grow the bitmap. Filtering is
        // off, so edges are not smoothed.
        val matrix = Matrix()
        matrix.postRotate(rotate)
        return Bitmap.createBitmap(
            oldmp,
            0,
            0,
            oldmp.width,
            oldmp.height, matrix, false
        )
    }

    /** 设置透明度 **/
    fun makeAlphaBitmap(sourceImg: Bitmap, number: Int): Bitmap {
        var sourceImg = sourceImg
        // Holds one ARGB int per pixel, read row by row with the bitmap width as stride.
        var numbers = IntArray(sourceImg.width * sourceImg.height)

        //获得图像的像素值
        sourceImg.getPixels(numbers, 0, sourceImg.width, 0, 0, sourceImg.width, sourceImg.height)
        //设定透明度
        val alpha = number * 255 / 100
        // number is a percentage, so 50 gives alpha 50*255/100 = 127. Every non-zero pixel gets
        // that alpha whatever its own alpha was, while pixels that are exactly 0 stay fully
        // transparent.
        for (i in numbers.indices) {
            if (numbers[i] != 0) {
                numbers[i] = numbers[i] and 0x00FFFFFF or (alpha shl 24)
            }
        }
        sourceImg =
            Bitmap.createBitmap(numbers, sourceImg.width, sourceImg.height, Bitmap.Config.ARGB_8888)
        return sourceImg
    }

    /**
     * The division rounds half up to scale decimal places, so div(2.0, 3.0, 2) = 0.67. A negative
     * scale throws IllegalArgumentException, and v2 = 0.0 makes divide throw ArithmeticException.
     */
    fun div(v1: Double, v2: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        // Converting through toString uses the double's shortest decimal form, so 0.1 becomes
        // exactly 0.1 and not its binary expansion.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun getImageBg(goods_id: String): Drawable {

        var aa = 0
        try {
            if (!goods_id.isBlank()) {
                // The last two characters are read as a number modulo 8. For example, id "1234"
                // gives 34 % 8 = 2. A one-character id makes substring throw, a non-numeric tail
                // fails toInt, and both fall back to 0.
                aa = (goods_id.substring(goods_id.length - 2).toInt()) % 8
            }
        } catch (e: Exception) {
            aa = 0
        }
        var background: Drawable
        // Indexes 1 to 7 each have their own colour. 0, which includes blank or unparsable ids,
        // uses the else colour.
        when (aa) {
            1 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#F17171"))
                .build()}
            2 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#E3C182"))
                .build()}
            3 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#82E3C3"))
                .build()}
            4 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#F29B7C"))
                .build()}
            5 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#BA9CF3"))
                .build()}
            6 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#99EBA3"))
                .build()}
            7 -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#919DFC"))
                .build()}
            else -> { background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#82AFE3"))
                .build()}
        }
        return background
    }
}
