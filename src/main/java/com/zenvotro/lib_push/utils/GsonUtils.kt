package com.zenvotro.lib_push.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * 推送数据的 Gson: 经 GsonTypeAdapterFactory, 解析失败的字段为 null 而不是整体失败。
 */
object GsonUtils {
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create()

    /** 文本本身不是 JSON 时也不抛出异常, 返回 null */
    @Suppress("UNCHECKED_CAST")
    fun <T> fromSafeJson(json: String, type: Type): T = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null as T
    }

    fun toJson(any: Any?): String = gson.toJson(any)
}
