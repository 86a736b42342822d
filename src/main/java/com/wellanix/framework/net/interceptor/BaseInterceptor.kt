/*
 * A base for OkHttp interceptors, with helpers that read request parameters and response text
 * without using up the real response stream, plus a media-type test for whether a body is text.
 */
package com.wellanix.framework.net.interceptor

import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 拦截器基类：读取请求参数和响应内容
 */
abstract class BaseInterceptor : Interceptor {

    /**
     * 请求参数，形如 "k1=v1&k2=v2"（值保持 URL 编码）：
     * GET 为 query，POST 为请求体（表单字段）；没有参数或为 multipart 时返回 null
     */
    fun getRequestParams(request: Request): String? {
        if (request.method().equals("GET", true)) {
            // Returns the still-encoded query, or null when the URL has none.
            return request.url().encodedQuery()
        }
        val body = request.body() ?: return null
        if (body is MultipartBody) {
            return null
        }
        // An empty form counts as no parameters, the same as having no body.
        if (body is FormBody && body.size() == 0) {
            return null
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        return buffer.readString(charset)
    }

    /**
     * 响应体字符串，读取的是副本，原响应体仍可继续读取
     */
    fun getResponBodyString(response: Response): String? {
        val body = response.body() ?: return null
        val source = body.source()
        // Requesting Long.MAX_VALUE loads the whole body into the source's buffer. Reading from a
        // clone leaves those bytes in place for whoever reads the response next.
        source.request(Long.MAX_VALUE)
        val charset: Charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        return source.buffer().clone().readString(charset)
    }

    /**
     * 是否为文本内容（json、xml、表单或 text 类型；没有类型时也按文本处理）
     */
    protected fun isText(type: MediaType?): Boolean {
        // A body with no type is treated as text, so its content is read.
        if (type == null) return true
        val subtype = type.subtype().lowercase()
        return type.type() == "text" || subtype.contains("json") || subtype.contains("xml") ||
            subtype.contains("x-www-form-urlencoded")
    }
}
