/*
 * Wraps a home ad popup as a no-argument callback that dismisses it.
 */
package com.drasarex.asset.ui.homepage

import com.drasarex.asset.popup.HomeAdPopup

class DismissPopupAction(
    private val popup: HomeAdPopup
) : () -> Unit {
    override fun invoke() = dismissPopup()

    private fun dismissPopup() {
        popup.dismiss()
    }
}
