/*
 * Rx consumer that passes the raw string and parsed value from each pair to onResult, always with
 * false as the third argument.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer

class OrderFinalPaymentActivitySpecialPost4<T>(val onResult: (String, T, Boolean) -> Unit) :
        Consumer<Pair<String, T>> {
        override fun accept(pair: Pair<String, T>) {
            onResult.invoke(pair.first, pair.second, false)
        }
    }
