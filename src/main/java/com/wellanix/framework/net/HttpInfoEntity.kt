/*
 * A mutable record of one HTTP exchange. The interceptor fills it, format renders it as multi-line
 * text, and both log methods send that text to Logcat. The tag is Config.APP_NAME, or "HttpInfo"
 * when that is empty.
 */
package com.wellanix.framework.net

import android.util.Log
import com.wellanix.framework.util.Config

/**
 * 一次请求的信息，由 [HttpInfoCatchInterceptor] 填写
 */
class HttpInfoEntity {
    var method: String = ""
    var url: String = ""
    var requestHeaders: String = ""
    var requestBody: String? = null
    /**
     * Stays 0 when the request failed before any response arrived.
     */
    var code: Int = 0
    var message: String = ""
    var responseHeaders: String = ""
    var responseBody: String? = null
    var error: String? = null

    /** 从发出请求到收到响应的毫秒数 */
    var tookMs: Long = 0

    /** 输出请求和响应的全部信息 */
    fun logOut() {
        log(format(true))
    }

    /** 输出信息，但不含请求体（例如上传文件时） */
    fun logOutNoRequestBody() {
        log(format(false))
    }

    /**
     * Sections come in a fixed order, and empty headers and bodies are skipped. When error is set,
     * the text ends with the failure and its time, with no response lines.
     */
    fun format(withRequestBody: Boolean): String {
        val sb = StringBuilder()
        sb.append("请求网络：").append(method).append(' ').append(url).append('\n')
        if (requestHeaders.isNotEmpty()) {
            sb.append("请求头：\n").append(requestHeaders.trimEnd()).append('\n')
        }
        if (withRequestBody && !requestBody.isNullOrEmpty()) {
            sb.append("请求体：").append(requestBody).append('\n')
        }
        if (error != null) {
            sb.append("请求失败：").append(error).append(" (").append(tookMs).append("ms)")
            return sb.toString()
        }
        sb.append("响应：").append(code).append(' ').append(message).append(" (").append(tookMs).append("ms)\n")
        if (responseHeaders.isNotEmpty()) {
            sb.append("响应头：\n").append(responseHeaders.trimEnd()).append('\n')
        }
        sb.append("响应体：").append(responseBody ?: "")
        return sb.toString()
    }

    private fun log(text: String) {
        val tag = if (Config.APP_NAME.isEmpty()) "HttpInfo" else Config.APP_NAME
        // Logcat cuts long lines, so the text goes out in pieces
        var start = 0
        // The text goes out in pieces of at most MAX_LOG_LENGTH characters: 7000 characters become
        // 0–3000, 3000–6000 and 6000–7000.
        while (start < text.length) {
            val end = minOf(text.length, start + MAX_LOG_LENGTH)
            Log.i(tag, text.substring(start, end))
            start = end
        }
    }

    companion object {
        private const val MAX_LOG_LENGTH = 3000
    }
}
