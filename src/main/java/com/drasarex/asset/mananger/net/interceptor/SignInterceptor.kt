/*
 * Signs each POST and GET request. Its parameters and a timestamp in seconds are sorted by key,
 * then hashed with SHA1 together with AppConfig.signToken. They are written back with a sign
 * parameter, in the body for POST or the query for GET. Other methods are sent with their body and
 * URL unchanged.
 */
package com.drasarex.asset.mananger.net.interceptor

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.wellanix.framework.net.interceptor.BaseInterceptor
import com.wellanix.framework.util.println
import com.drasarex.asset.utils.AppConfig
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 計算 SHA1 簽名後 以 sign 參數附加到請求中
 */
class SignInterceptor : BaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //參數
        val paramMap = sortedMapOf<String, String>()
        val param = getRequestParams(request)
        (param ?: "").split("&").forEach {
            val kv = it.split("=")
            if (kv.size == 2) {
                paramMap[kv[0]] = kv[1]
            }
        }
        // Set after parsing, so it replaces any timestamp the caller sent.
        paramMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        val signParam = StringBuilder()
        val http = StringBuilder()
        // The signed string joins each key with its decoded value, while the rebuilt parameters
        // keep the encoded value. For example, a=1 and b=x%20y give "a1bx y" plus the token for
        // signing, and "a=1&b=x%20y" on the wire.
        paramMap.entries.forEachIndexed { i, entry ->
            signParam.append("${entry.key}" + EncodeUtils.urlDecode(entry.value.toString()))
            if (i != 0) {
                http.append("&")
            }
            http.append("${entry.key}=${entry.value}")
        }
        signParam.append(AppConfig.signToken)
        val md5 = EncryptUtils.encryptSHA1ToString(signParam.toString()).toUpperCase()
        when (request.method().toUpperCase()) {
            "POST" -> {
                // The original body's content type is reused; JSON is the default only when there
                // is no body.
                val body = request.body()
                println("url：${request.url()}")
                println("body：$http&sign=$md5")
                request =
                    request.newBuilder().post(
                        RequestBody.create(
                            body?.contentType()
                                ?: MediaType.parse("application/json; charset=utf-8"),
                            http.toString() + "&sign=$md5"
                        )
                    )
                        .build()
            }
            "GET" -> {
                // Any query after the first ? is replaced by the rebuilt parameter string.
                val url = request.url().toString().split("?")[0]
                println("newUrl：$url?$http&sign=$md5")
                request = request.newBuilder()
                    .url("$url?$http&sign=$md5")
                    .build()
            }
        }
        val response = chain.proceed(
            request
        )
        return response
    }

}
