package yz.drasarex.im.until

import java.security.MessageDigest

object MD5Util {
    const val MD5_LOWER_CASE = 0
    const val MD5_UPPER_CASE = 1

    /**
     * 字符串 (UTF-8) 的 MD5, 32 位十六进制; type 为 MD5_UPPER_CASE 时大写, 否则小写。
     */
    fun getMD5Str(str: String, type: Int = MD5_LOWER_CASE): String {
        val hex = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        return if (type == MD5_UPPER_CASE) hex.uppercase() else hex
    }
}
