/*
 * Helpers for network code: reified JSON parsing into a typed value, and a debug dump of a
 * request's URL, headers, body parameters and response text to standard output.
 */
package yz.drasarex.im.net

import com.google.gson.reflect.TypeToken

import okhttp3.Request

import okio.Buffer

import yz.drasarex.im.until.GsonUtils

/**
 * The anonymous TypeToken subclass keeps generic arguments such as List<Foo> despite erasure.
 */
inline fun <reified T> fromSafeJson(s: String): T {
    return GsonUtils.fromSafeJson(s, object : TypeToken<T>() {}.type)
}

fun printlnRequest(request: Request, body: String?) {
    println(StringBuilder().run {
        append(request.url())
        appendln()
        append(
            "Headers"
        )
        appendln()
        request.headers().let {
            for (i in 0 until it.size()) {
                append(it.name(i) + ":" + it.value(i))
                appendln()
            }
        }
        append(
            "Body:"
        )
        appendln()
        append(getRequestParams(request))
        appendln()
        append(
            "Response:"
        )
        appendln()
        append(body)
        appendln()
    }.toString())
}

/**
 * Only a POST with a body yields text, written into a fresh Buffer and read back as UTF-8;
 * anything else returns null.
 */
fun getRequestParams(request: Request): String? {
    return when (request.method().toUpperCase()) {
        "GET" -> null
        "POST" -> {
            val buffer = Buffer()
            request.body()?.let {
                it.writeTo(buffer)
                buffer.readString(Charsets.UTF_8)
            }
        }
        else -> null
    }
}
