/*
 * Maps a raw response string to a pair of that string and its payload. The payload is parsed by
 * Gson with token, or is the string itself when isString is set.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class ContractResponseMapper <T, R>
(private  val isString: Boolean, private val token: Type) : Function<String, Pair<String, T>> {

    override fun apply(it: String): Pair<String, T> {
        return if (!isString) {
            Pair(it, GsonUtils.fromJson(it, token))
        } else {
            Pair(it, it as T)
        }
    }
}
