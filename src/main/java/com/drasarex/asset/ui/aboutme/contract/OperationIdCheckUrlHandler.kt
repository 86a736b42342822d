/*
 * Calls the fragment's seniorSign with the map's "url" value, or with an empty string when that
 * key is missing.
 */
package com.drasarex.asset.ui.aboutme.contract

class OperationIdCheckUrlHandler(private val fragment: ContractFragment) : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) {
        fragment.seniorSign(it["url"] ?: "");
    }
}
