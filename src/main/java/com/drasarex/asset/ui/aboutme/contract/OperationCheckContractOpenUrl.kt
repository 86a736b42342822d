/*
 * Starts SignWebActivity from the fragment's activity and passes the map's "url" value as the
 * "url" extra, which is null when the key is missing.
 */
package com.drasarex.asset.ui.aboutme.contract

import org.jetbrains.anko.internals.AnkoInternals

class OperationCheckContractOpenUrl(private val fragment: ContractFragment) : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) {
        AnkoInternals.internalStartActivity(fragment.requireActivity(), SignWebActivity::class.java, arrayOf("url" to it["url"]))
    }
}
