/*
 * Zero-argument callback that marks the "more" tab as selected and starts that tab's arrow
 * animation through iconDownStartAnmian.
 */
package com.drasarex.asset.ui.search

import kotlin.jvm.internal.Lambda

internal class SearchResultActivityFragmentList2ApplyLambda7
(private val `$binding`: FragmentListProvider) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        `$binding`.activity.binding.isSelecetMore = true
        `$binding`.activity.iconDownStartAnmian(`$binding`.activity.binding.ivArrowMore)
    }
}
