/*
 * Maps a raw response string to a pair of that string and its value: Gson-parsed with the given
 * type, or the string itself when isString is set.
 */
package com.drasarex.asset.ui.search

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**
 * 1.解析响应数据
 */
private class AreaDataParser<T, R>(private val isString:Boolean, private val token: Type) : Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> = if (!isString) Pair(it, GsonUtils.fromJson<T>(it, token)) else Pair(it, it as T)

}
