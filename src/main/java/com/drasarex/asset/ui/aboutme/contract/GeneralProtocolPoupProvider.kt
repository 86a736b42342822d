package com.drasarex.asset.ui.aboutme.contract

import android.content.Context
import com.drasarex.asset.popup.GeneralProtocolBean
import com.drasarex.asset.popup.GeneralProtocolPoup

/**
 * Lazy provider for [ContractFragment.generalProtocolPoup].
 *
 * Constructs a general-agreement popup titled "合同协议". When the
 * user confirms, the callback invokes [ContractFragment.confirmAgreement]
 * with the currently selected contract bean.
 */
internal class GeneralProtocolPoupProvider(
    private val fragment: ContractFragment
) : () -> GeneralProtocolPoup {
    override fun invoke(): GeneralProtocolPoup {
        // The cast fails if the fragment has no activity, so the popup must be built while
        // attached.
        return GeneralProtocolPoup(
            fragment.activity as Context,
            GeneralProtocolBean("合同协议", "", "", "")
        ).apply {
            // selectData is read when the user confirms, not when the popup is built.
            onResult = { fragment.confirmAgreement(fragment.selectData) }
        }
    }
}
