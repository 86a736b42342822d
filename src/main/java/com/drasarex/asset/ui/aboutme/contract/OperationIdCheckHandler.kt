/*
 * Ignores source and flag, and gives the request's dispose a callback that runs
 * OperationIdCheckUrlHandler on the map, which starts the fragment's senior signing.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.drasarex.asset.bean.Request

class OperationIdCheckHandler(private val fragment: ContractFragment) : (String, Request<Map<String, String>>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<Map<String, String>>, flag: Boolean) {
        data.dispose { OperationIdCheckUrlHandler(fragment).invoke(it) }
    }

}
