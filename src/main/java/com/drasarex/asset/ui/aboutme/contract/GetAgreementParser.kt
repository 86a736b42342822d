package com.drasarex.asset.ui.aboutme.contract

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.AgreementContent
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**
 * Response parser for [ContractFragment.getAgreementContet].
 *
 * Unless [isString] is set, deserializes the JSON with [token] into
 * [Request]<[AgreementContent]>; otherwise the raw string itself is
 * used as the result. Either way the result is paired with the raw
 * string.
 */
class GetAgreementParser<T, R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {
    override fun apply(json: String): Pair<String, T> {
        @Suppress("UNCHECKED_CAST")
        return if (!isString) {
            // The cast to T is unchecked and erased, so nothing is verified here. A T that does
            // not match token fails only where the result is used.
            json to GsonUtils.fromJson<Request<AgreementContent>>(
                json, token
            ) as T
        } else {
            // 直接把原始字符串作为结果
            json to json as T
        }
    }
}
