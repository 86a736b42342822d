/*
 * Rounds the corners of a bitmap for Glide requests, drawing it through a clamped shader into a
 * pooled bitmap of the same size. equals, hashCode and the disk-cache key all depend on the
 * radius, so different radii are cached separately.
 */
package yz.drasarex.kit.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 圆角变换, 圆角半径 radiusDp (默认 4dp)。
 */
class GlideRoundTransform(radiusDp: Int = 4) : BitmapTransformation() {
    /**
     * The radius is converted from dp to pixels with the system density. For example, 4 dp at
     * density 3.0 gives 12 px.
     */
    private val radius = Resources.getSystem().displayMetrics.density * radiusDp

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source size and does not use outWidth or outHeight, so scaling must
        // happen in an earlier transformation.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(
            RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()), radius, radius, paint
        )
        return result
    }

    override fun equals(other: Any?) = other is GlideRoundTransform && other.radius == radius

    override fun hashCode() = ID.hashCode() * 31 + radius.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class ID plus the pixel radius is hashed, so changing either produces a new
        // disk-cache entry.
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "yz.drasarex.kit.util.GlideRoundTransform"
    }
}
