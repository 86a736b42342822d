package com.drasarex.asset.ui.aboutme.contract

/**
 * Identity mapper for the raw response string of
 * [ContractFragment.operationCheckContract].
 */
object OperationCheckIdentity : (String) -> String {
    /**
     * Returns the response string unchanged; no transformation is applied.
     */
    override fun invoke(json: String): String = json
}
