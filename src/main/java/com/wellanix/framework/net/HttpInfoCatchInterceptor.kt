/*
 * An OkHttp interceptor that records one exchange into an HttpInfoEntity and hands it to the
 * listener, but only when catching is enabled and a listener is set; otherwise the call passes
 * straight through. The request and response are returned unchanged. On an IOException the entity
 * gets the error text and elapsed time, is reported, and the exception is rethrown.
 */
package com.wellanix.framework.net

import com.wellanix.framework.net.interceptor.BaseInterceptor
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer

/**
 * 截取请求和响应的信息交给 [HttpInfoCatchListener]，不改动请求和响应
 */
class HttpInfoCatchInterceptor : BaseInterceptor() {

    /** 是否截取 */
    var catchEnabled: Boolean = false

    /** 同 [catchEnabled] */
    var isCatchEnabled: Boolean
        get() = catchEnabled
        /**
         * Kotlin would name the setter of isCatchEnabled setCatchEnabled, the same as the setter
         * of catchEnabled, so the JVM name is changed to avoid the clash.
         */
        @JvmName("setIsCatchEnabled")
        set(value) {
            catchEnabled = value
        }

    private var listener: HttpInfoCatchListener? = null

    fun setHttpInfoCatchListener(listener: HttpInfoCatchListener?) {
        this.listener = listener
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The listener is read once into a local, so a later setHttpInfoCatchListener(null) cannot
        // null it partway through a call, and the smart cast holds.
        val listener = listener
        if (!catchEnabled || listener == null) {
            return chain.proceed(request)
        }
        val entity = HttpInfoEntity()
        entity.method = request.method()
        entity.url = request.url().toString()
        entity.requestHeaders = request.headers().toString()
        // Multipart bodies are summarised by their part count instead of being read; other bodies
        // are written into a buffer and decoded with the content type's charset, or UTF-8 when
        // there is none.
        entity.requestBody = request.body()?.let { body ->
            if (body is MultipartBody) {
                "(multipart, ${body.parts().size} parts)"
            } else {
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readString(body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
            }
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            entity.tookMs = (System.nanoTime() - start) / 1_000_000
            entity.error = e.toString()
            listener.onInfoCaught(entity)
            throw e
        }
        entity.tookMs = (System.nanoTime() - start) / 1_000_000
        entity.code = response.code()
        entity.message = response.message()
        entity.responseHeaders = response.headers().toString()
        val body = response.body()
        // Only text bodies are copied out; any other body is described by type and length, e.g.
        // "(image/png, 2048 bytes)".
        entity.responseBody = if (body != null && isText(body.contentType())) {
            getResponBodyString(response)
        } else {
            body?.let { "(${it.contentType()}, ${it.contentLength()} bytes)" }
        }
        listener.onInfoCaught(entity)
        return response
    }
}
