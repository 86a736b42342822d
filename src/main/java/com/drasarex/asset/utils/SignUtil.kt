/*
 * The map is sorted before it is joined, so the same pairs give the same digest in any insertion
 * order.
 */
package com.drasarex.asset.utils

import com.blankj.utilcode.util.EncryptUtils

/**
 * 请求签名：参数按 key 排序后拼成 key+value，末尾接 AppConfig.signToken，取 SHA1 大写
 */
object SignUtil {

    /**
     * Example: device_number sorts before timestamp, so the digest is taken over
     * "device_number<id>timestamp<ts>" followed by the token.
     */
    fun getSign(timestamp: String, deviceId: String): String =
        getSign(mapOf("timestamp" to timestamp, "device_number" to deviceId))

    fun getSign(params: Map<String, String>): String {
        val signParam = StringBuilder()
        params.toSortedMap().forEach { (key, value) -> signParam.append(key).append(value) }
        signParam.append(AppConfig.signToken)
        return EncryptUtils.encryptSHA1ToString(signParam.toString()).toUpperCase()
    }
}
