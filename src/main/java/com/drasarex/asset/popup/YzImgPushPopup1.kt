/*
 * Defines a centered popup inflated from pop_img_push1, together with bitmap helpers. Its image
 * view and layout are looked up in property initializers during construction, and init logs their
 * sizes. scaleBitmap stretches a bitmap to a target size and recycles the source. toConformBitmap
 * stacks two bitmaps at the origin. first puts a half-transparent gray wash over a copy of
 * ic_share_wx, centers the same drawable on top and shows the result in pop_iv.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.wellanix.framework.util.loge
import com.drasarex.asset.R

import razerdp.basepopup.BasePopupWindow

class YzImgPushPopup1(context: Context) : BasePopupWindow(context) {

    val logoUrl = "http://img.example/data/upload/brand/days/2020-05-18/86f554550a8456aee75a9711eac30fe5.png"
    val bgUrl = "http://img.example/toolbox/20210316/3de0b581ec4420cd22d19f06b21e1f2f.png"
    /**
     * Property initializers run before the init block below, so these views are already resolved
     * when their sizes are logged.
     */
    val bgIv = findViewById<ImageView>(R.id.pop_iv)
    val layout = findViewById<ConstraintLayout>(R.id.pop_layout)


    init {
        popupGravity = Gravity.CENTER
        // Logs the sizes as they stand at construction time.
        loge("iv.width = ${bgIv.width}" + "    bgIv1.height = ${bgIv.height}")
        loge("layout.width = ${layout.width}" + "    layout.height = ${layout.height}")
    }

    override fun onCreateContentView(): View {
        // 设置popup
        return createPopupById(R.layout.pop_img_push1)
    }

    /**
     * Returns null for null input. Each axis is scaled on its own, so aspect ratio is not kept: a
     * 200x100 origin asked for 100x100 gets factors 0.5 and 1.0. The origin is recycled afterwards
     * unless it already was, so callers must not draw it again.
     */
    private fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight) // 使用后乘
        // filter false means nearest-neighbour sampling with no smoothing.
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        if (!origin.isRecycled) {
            origin.recycle()
        }
        return newBM
    }

    /**
     * 2张图片
     *
     * @param background
     * @param foreground
     * @return Bitmap
     */
    fun toConformBitmap(background: Bitmap, foreground: Bitmap): Bitmap {
        // The output takes the background's size. The foreground is drawn at the top-left over it,
        // and any part past the background's edges is clipped.
        val bitmap: Bitmap =
            Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888) //创建一个空的位图
        val canvas = android.graphics.Canvas(bitmap)
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(foreground, 0f, 0f, null)
        canvas.save()
        canvas.restore()
        return bitmap
    }


    fun first(v: View){
        //两个Bitmap背景，前景
        val bg: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_share_wx).copy(Bitmap.Config.ARGB_8888, true)
        val fg: Bitmap = (context.resources.getDrawable(R.drawable.ic_share_wx) as BitmapDrawable).bitmap
        //以下即为叠加背景实现纯色效果
        //1.新建一个与背景图相同显示效果的Bitmap
        val bitmap: Bitmap = Bitmap.createBitmap(bg)
        //2.在1的基础上建立画布
        val canvas = Canvas(bitmap)
        //3.绘制纯色图像
        val paint = Paint()
        val bgw = bg.width
        val bgh = bg.height
        val fgw = fg.width
        val fgh = fg.height
        paint.color = Color.GRAY
        // Alpha 125 out of 255 is roughly half opacity, so the gray tints the image rather than
        // hiding it.
        paint.alpha = 125
        canvas.drawRect(0f, 0f, bg.width.toFloat(), bg.height.toFloat(), paint)
        //4.根据中心点绘制前景
        val p1 = Paint()
        // Each offset is half the size difference, which centers fg on bg: a 100x100 bg and a
        // 60x60 fg put fg at (20, 20).
        canvas.drawBitmap(fg, Math.abs(bgw - fgw).toFloat() / 2f, Math.abs(bgh - fgh).toFloat() / 2f, p1)
        canvas.save()
        canvas.restore()
        // Shows the composite in the image view resolved at construction.
        bgIv.setImageBitmap(bitmap)
    }
}
