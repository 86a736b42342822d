package com.drasarex.asset.ui.aboutme.contract

import com.drasarex.asset.ui.defWidget.NoDataStatusView

/**
 * Lazy provider for [ContractFragment.noData]: an empty-state view
 * with default settings.
 */
internal object NoDataStatusFactory : () -> NoDataStatusView {
    /**
     * Builds a fresh view on every call, with no configuration applied.
     */
    override fun invoke(): NoDataStatusView = NoDataStatusView()
}
