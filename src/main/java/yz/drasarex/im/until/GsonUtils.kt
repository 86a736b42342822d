/*
 * Shared Gson with a parse helper that turns JsonParseException into null. Gson itself already
 * returns null for null or empty input, and other exception types still propagate.
 */
package yz.drasarex.im.until

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object GsonUtils {
    val gson: Gson = Gson()

    /**
     * 解析失败 (格式错误或空串) 时返回 null 而不抛异常, 因此 T 应为可空类型。
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> fromSafeJson(json: String?, type: Type): T {
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null as T
        }
    }

    fun toJson(any: Any?): String = gson.toJson(any)
}
