/*
 * Rewrites every response body as JSON and removes a data field that holds an empty object or
 * array, so later parsing sees it as absent. Other data values pass through. The body must be a
 * JSON object, because the JSONObject constructor throws otherwise.
 */
package com.drasarex.asset.mananger.net.interceptor

import com.wellanix.framework.net.StringResponseBody
import com.wellanix.framework.net.interceptor.BaseInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 *  监测返回的 data
 *  如果是数组或者对象， size = 0 设置为 null
 */
class FormatInterceptor : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val proceed = chain.proceed(request)
        val responBodyString = getResponBodyString(proceed)
        val json = JSONObject(responBodyString!!)
        if (json.has("data")) {
            when (val data = json.opt("data")) {
                null -> {
                    //移除掉 原本的data  添加为null
                    json.remove("data")
                    json.put("data", null)
                }
                is JSONObject -> {
                    // Only {} is cleared and a non-empty object is kept. Put with null removes the
                    // key rather than storing a JSON null.
                    if (data.length() == 0) {
                        json.remove("data")
                        json.put("data", null)
                    }
                }
                is JSONArray -> {
                    if (data.length() == 0) {
                        json.remove("data")
                        json.put("data", null)
                    }
                }
            }
        }
        return proceed.newBuilder().
            body(StringResponseBody(json.toString()))
            .build()
    }


}
