/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns 40 lowercase hex characters.
 */
package yz.drasarex.im.until

import java.security.MessageDigest

object EncryptUtils {
    /**
     * 字符串 (UTF-8) 的 SHA-1, 小写十六进制。
     */
    fun encryptSHA1ToString(data: String): String =
        MessageDigest.getInstance("SHA-1").digest(data.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
