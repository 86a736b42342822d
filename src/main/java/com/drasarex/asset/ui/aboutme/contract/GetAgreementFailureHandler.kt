package com.drasarex.asset.ui.aboutme.contract

import com.wellanix.framework.util.toast

/**
 * Error handler for [ContractFragment.getAgreementContet].
 *
 * Shows a single fixed toast; the throwable details are not shown.
 */
internal object GetAgreementFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is ignored; every failure shows the same message.
        toast("协议获取失败")
    }
}
