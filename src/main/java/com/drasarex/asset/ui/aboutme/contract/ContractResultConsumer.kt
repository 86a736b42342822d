/*
 * Rx Consumer that unpacks a string and payload pair and calls onResult with false as its third
 * argument.
 */
package com.drasarex.asset.ui.aboutme.contract

import io.reactivex.functions.Consumer

class ContractResultConsumer<T> (private val onResult: (String, T?, Boolean) -> Unit) : Consumer<Pair<String, T?>> {

   override fun accept(pair: Pair<String, T?>) {
       onResult(pair.first, pair.second, false)
   }
}
