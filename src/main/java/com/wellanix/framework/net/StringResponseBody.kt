/*
 * An OkHttp response body backed by a string encoded once to UTF-8; the default media type is JSON
 * in UTF-8, and each source() call returns a fresh buffer over the same bytes.
 */
package com.wellanix.framework.net

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

/**
 * 由字符串构成的响应体，拦截器改写响应内容时使用
 */
class StringResponseBody(
    content: String,
    private val mediaType: MediaType? = MediaType.parse("application/json; charset=utf-8")
) : ResponseBody() {
    private val bytes = content.toByteArray(Charsets.UTF_8)

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = bytes.size.toLong()

    override fun source(): BufferedSource = Buffer().write(bytes)
}
