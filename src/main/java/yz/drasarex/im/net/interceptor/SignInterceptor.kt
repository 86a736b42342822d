/*
 * Signs GET and POST requests: the parameters are sorted by key, a timestamp in seconds is added,
 * and their concatenation plus a fixed suffix is hashed with SHA-1. The sorted parameters and the
 * upper-case sign then replace the GET query or the POST body.
 */
package yz.drasarex.im.net.interceptor

import java.util.TreeMap

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

import yz.drasarex.im.until.EncryptUtils
import yz.drasarex.im.until.logv

class SignInterceptor : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //do sign
        val maps = TreeMap<String, String>()
        // Pairs without exactly one '=' are dropped, and a repeated key keeps its last value; no
        // URL decoding is done.
        getRequestParams(request)
            ?.split("&")
            ?.forEach {
                val item = it.split("=")
                if (item.size == 2) {
                    maps[item[0]] = item[1]
                }
            }
        maps["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        var sb = StringBuilder()
        var sbParams = StringBuilder()
        // E.g. params b=2&a=1 give sb a1b2timestamp<ts> and sbParams a=1&b=2&timestamp=<ts>, since
        // TreeMap iterates in key order.
        maps.entries.forEachIndexed { index, entry ->
            sb.append(entry.key + entry.value)
            if (index != 0) {
                sbParams.append("&")
            }
            sbParams.append(entry.key + "=" + entry.value)
        }
        val sHA1 = EncryptUtils.encryptSHA1ToString(sb.append("IMAPI").toString()).toUpperCase()
        // Requests with other methods are sent unchanged.
        when (request.method().toUpperCase()) {
            "GET" -> {
                // Everything after the first '?' is discarded and replaced by the signed
                // parameters.
                val splitUrl = request.url().toString().split("?")[0]
                logv("newUrl：$splitUrl?$sbParams&sign=$sHA1")
                request = request.newBuilder()
                    .url("$splitUrl?$sbParams&sign=$sHA1")
                    .build()
            }
            "POST" -> {
                val body = request.body()
                logv("url：${request.url()}")
                logv("body：$sbParams&sign=$sHA1")
                request = request.newBuilder()
                    .post(
                        RequestBody.create(
                            body?.contentType() ?: MediaType.parse("application/json; charset=utf-8"),
                            "$sbParams&sign=$sHA1"
                        )
                    )
                    .build()
            }
        }
        return chain.proceed(request)
    }
}
