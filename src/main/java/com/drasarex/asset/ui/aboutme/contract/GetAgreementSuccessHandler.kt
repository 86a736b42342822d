package com.drasarex.asset.ui.aboutme.contract

import com.drasarex.asset.bean.AgreementContent
import com.drasarex.asset.bean.ContractBean
import com.drasarex.asset.bean.Request

/**
 * Result handler for [ContractFragment.getAgreementContet].
 *
 * Passes the response to [Request.dispose]; on success the agreement
 * URL is stored onto [bean], which is then handed to
 * [ContractFragment.isShowPop].
 */
internal class GetAgreementSuccessHandler(
    private val fragment: ContractFragment,
    private val bean: ContractBean
) : (String, Request<AgreementContent>, Boolean) -> Unit {
    override fun invoke(
        json: String,
        obj: Request<AgreementContent>,
        isCache: Boolean
    ) {
        obj.dispose {
            // agreementUrl is set before isShowPop receives the bean. The same bean instance is
            // changed, so the caller's reference sees the URL too.
            bean.agreementUrl = it.agreement
            fragment.isShowPop(bean)
        }
    }
}
