/*
 * Maps a raw response string to a pair of that string and its typed value, so later steps get
 * both.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type
import kotlin.Pair

class CopyrightParser<T,R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {


    @Suppress("UNCHECKED_CAST")
    override fun apply(it: String): Pair<String, T> {
        // When isString is false, Gson parses the text using token; when it is true, the string
        // itself is cast to T.
        return if (!isString)
            it to GsonUtils.fromJson<T>(it, token)
        else
            it to it as T
    }
}
