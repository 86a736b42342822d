/*
 * Finds an already cached copy of a URL in Glide 4's default disk cache without downloading it. It
 * builds a key from the URL plus an empty signature, hashes it with SafeKeyGenerator, opens the
 * cache directory and returns the entry's file. It returns null when there is no entry or when
 * anything throws.
 */
package yz.drasarex.kit.util

import android.content.Context
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import java.io.File
import java.security.MessageDigest

/**
 * 查找 Glide 4 磁盘缓存中某个 url 的原图文件, 不下载。
 */
object ImageCacheUtils {

    /** 与 Glide 保存原始数据时所用的键相同: 来源 (url) 加空签名 */
    private class OriginalKey(private val sourceKey: Key, private val signature: Key) : Key {
        /**
         * Source and signature are hashed in that order. Reversing them produces a different
         * digest and the lookup misses.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            sourceKey.updateDiskCacheKey(messageDigest)
            signature.updateDiskCacheKey(messageDigest)
        }

        override fun equals(other: Any?) =
            other is OriginalKey && other.sourceKey == sourceKey && other.signature == signature

        override fun hashCode() = 31 * sourceKey.hashCode() + signature.hashCode()
    }

    /**
     * 缓存的文件, 没有时为 null。
     */
    @JvmStatic
    fun getCacheFileTo4x(context: Context, url: String): File? {
        return try {
            // The key uses the URL wrapped in GlideUrl with an empty signature, so it matches only
            // images loaded without a custom signature.
            val safeKey = SafeKeyGenerator().getSafeKey(OriginalKey(GlideUrl(url), EmptySignature.obtain()))
            val dir = File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)
            // Each entry holds one value, so index 0 of the snapshot is the cached file itself.
            val cache = DiskLruCache.open(dir, 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong())
            cache.get(safeKey)?.getFile(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
