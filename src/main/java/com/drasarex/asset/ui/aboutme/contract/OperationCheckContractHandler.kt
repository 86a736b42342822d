/*
 * Handles a contract-check result by ignoring source and flag and giving the request's dispose a
 * callback that opens the map's url in a web page.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.drasarex.asset.bean.Request

class OperationCheckContractHandler(private val fragment: ContractFragment) : (String, Request<Map<String, String>>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<Map<String, String>>, flag: Boolean) {
        data.dispose { OperationCheckContractOpenUrl(fragment).invoke(it) }
    }

}
