/*
 * A Glide bitmap transformation that stretches to exactly the requested width and height. The
 * fixed ID feeds the disk cache key, equals and hashCode, so all FitXY instances count as the same
 * transformation for caching.
 */
package com.wellanix.framework.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 拉伸到目标宽高(不保持比例)
 */
class FitXY : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // When the size already matches, the input bitmap is returned and no new bitmap is
        // created.
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is FitXY

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.wellanix.framework.glide.FitXY"
    }
}
