/*
 * Zero-argument callback that marks the price tab as selected and starts the price arrow's
 * animation through iconDownStartAnmian.
 */
package com.drasarex.asset.ui.search

import kotlin.jvm.internal.Lambda

internal class SearchResultActivityFragmentList2ApplyLambda5
(private val `$binding`: FragmentListProvider) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        `$binding`.activity.binding.isSelecetPrice = true
        `$binding`.activity.iconDownStartAnmian(`$binding`.activity.binding.ivArrowPrice)
    }
}
