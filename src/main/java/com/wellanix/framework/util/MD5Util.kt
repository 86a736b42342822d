/*
 * Hashes the string's UTF-8 bytes with MD5, giving 16 bytes and so 32 hex characters. Every type
 * value other than MD5_LOWER_CASE yields upper case.
 */
package com.wellanix.framework.util

import java.security.MessageDigest

/**
 * MD5 摘要
 */
object MD5Util {
    /** 大写十六进制 */
    const val MD5_UPPER_CASE = 0

    /** 小写十六进制 */
    const val MD5_LOWER_CASE = 1

    /**
     * 字符串（UTF-8）的 32 位十六进制 MD5
     * @param type [MD5_UPPER_CASE] 或 [MD5_LOWER_CASE]
     */
    @JvmStatic
    fun getMD5Str(str: String, type: Int): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            // The mask turns the signed byte into 0..255; for example -1 becomes 255, which gives
            // "ff" as high nibble then low nibble.
            val v = b.toInt() and 0xff
            hex.append(HEX[v ushr 4]).append(HEX[v and 0x0f])
        }
        return if (type == MD5_LOWER_CASE) hex.toString() else hex.toString().uppercase()
    }

    private const val HEX = "0123456789abcdef"
}
