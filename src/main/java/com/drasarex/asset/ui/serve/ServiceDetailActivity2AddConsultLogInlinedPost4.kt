/*
 * Passes each parsed pair to onResult as message and value, with the flag always false.
 */
package com.drasarex.asset.ui.serve

import io.reactivex.functions.Consumer

class ServiceDetailActivity2AddConsultLogInlinedPost4<T>(private val onResult:(String,T,Boolean)->Unit): Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }

}
