package com.drasarex.asset.ui.aboutme.contract

import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.ContractBean
import com.drasarex.asset.bean.Request

/**
 * Result handler for [ContractFragment.confirmAgreement].
 *
 * Toasts any message returned by the server. On success, marks the
 * contract as agreed ([ContractBean.terms_agreement] = "1") and
 * passes it to [ContractFragment.operation].
 */
internal class ConfirmAgreementResultHandler(
    private val fragment: ContractFragment,
    private val contractBean: ContractBean
) : (String, Request<Any>, Boolean) -> Unit {
    override fun invoke(
        json: String,
        request: Request<Any>,
        isCache: Boolean
    ) {
        // Any server message is shown, whether or not the request succeeded.
        if (null != request.msg){
            toast(request.msg.toString())
        }

        request.success {
            // The bean is marked agreed before operation receives it, so operation sees
            // terms_agreement as "1".
            contractBean.terms_agreement="1"
            fragment.operation(contractBean)
        }

    }
}
