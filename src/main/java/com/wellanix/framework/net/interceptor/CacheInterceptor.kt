/*
 * Keeps an in-memory map from a GET request's full URL to its last successful text response, and
 * falls back to that copy when the network call throws IOException. Other methods pass straight
 * through. Each call first tries the network. On success it may store the body. On IOException it
 * looks up the URL: a found entry is rebuilt into a response carrying a stale Warning header, and
 * with no entry the exception is rethrown. All reads and writes of the map synchronize on the map
 * itself, because intercept can run on several call threads at once.
 */
package com.wellanix.framework.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 缓存 GET 请求最近一次成功的文本响应（按完整地址，内存中最多 [maxSize] 条），
 * 网络请求失败（IOException）时返回缓存的响应
 */
class CacheInterceptor(private val maxSize: Int = 50) : BaseInterceptor() {

    private class CachedResponse(val code: Int, val message: String, val contentType: MediaType?, val body: String)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.method().equals("GET", true)) {
            return chain.proceed(request)
        }
        val key = request.url().toString()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // A cache miss rethrows the original IOException unchanged, so callers see the same
            // failure as without this interceptor.
            val entry = synchronized(cache) { cache[key] } ?: throw e
            // The rebuilt response has no network, handshake or original headers. A protocol is
            // set because OkHttp's Response.Builder refuses to build without one.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(entry.code)
                .message(entry.message)
                .header("Warning", "110 - \"Response is stale\"")
                .body(ResponseBody.create(entry.contentType, entry.body))
                .build()
        }
        if (response.isSuccessful && isText(response.body()?.contentType())) {
            val body = getResponBodyString(response)
            if (body != null) {
                synchronized(cache) {
                    // A later success for the same URL replaces the earlier entry, so only the
                    // most recent body is kept.
                    cache[key] = CachedResponse(response.code(), response.message(), response.body()?.contentType(), body)
                }
            }
        }
        return response
    }

    /**
     * The true flag orders entries by access, so a read on fallback also counts as use. After each
     * put, one eldest entry is dropped once size exceeds maxSize. With 50, the 51st distinct URL
     * evicts the one untouched longest. With maxSize 0, each new entry is removed right after
     * insertion.
     */
    private val cache = object : LinkedHashMap<String, CachedResponse>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CachedResponse>?): Boolean = size > maxSize
    }
}
