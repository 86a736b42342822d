/*
 * Zero-argument callback that marks the type tab as selected and starts the type arrow's animation
 * through iconDownStartAnmian.
 */
package com.drasarex.asset.ui.search

import kotlin.jvm.internal.Lambda

internal class SearchResultActivityFragmentList2ApplyLambda3
(private val `$binding`: FragmentListProvider) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        `$binding`.activity.binding.isSelecetType = true
        `$binding`.activity.iconDownStartAnmian(`$binding`.activity.binding.ivArrowType)
    }
}
