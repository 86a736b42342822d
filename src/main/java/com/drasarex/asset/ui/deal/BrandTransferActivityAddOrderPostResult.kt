/*
 * Passes the parsed pair to onResult as raw string and value, always with false as the third
 * argument.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

//购买商品或服务
internal class BrandTransferActivityAddOrderPostResult<T>(
    private val onResult: (String, T, Boolean) -> Unit
) : Consumer<Pair<String, T>> {
    override fun accept(response: Pair<String, T>) = onResult(response.first, response.second, false)
}
