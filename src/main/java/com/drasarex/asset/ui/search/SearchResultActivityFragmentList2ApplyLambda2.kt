/*
 * Handles the area filter's result. It first clears the area tab's selected flag and ends its
 * arrow animation. On confirmation it joins the chosen area names into the tab label, merges the
 * FiltrateAreaFrag's param into params_2 and refreshes the list fragment. On cancel it
 * re-highlights the tab only when an earlier choice is still shown.
 */
package com.drasarex.asset.ui.search

import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.FiltrateAreaChild
import com.drasarex.asset.ui.filtrate.FiltrateAreaFrag
import com.drasarex.asset.widget.base.LoadType
import kotlin.jvm.internal.Lambda

internal class SearchResultActivityFragmentList2ApplyLambda2
(private val `$it`: FiltrateAreaFrag, private val `$binding`: FragmentListProvider) : Lambda<Unit>(2), Function2<Boolean, List<FiltrateAreaChild>, Unit> {

    override fun invoke(confirmed: Boolean, it: List<FiltrateAreaChild>) {
        `$binding`.activity.binding.isSelecetArea = false
        `$binding`.activity.iconDownEndAnmian(`$binding`.activity.binding.ivArrowArea)
        if (confirmed) {
            if (it.isNotEmpty()) {
                val buffer = StringBuffer()
                // The comma goes after every name but the last, so areas "X" and "Y" give "X,Y"
                // with nothing left to trim.
                for ((index, p) in it.withIndex()) {
                    if (index == it.size - 1) {
                        buffer.append(p.name)
                    } else {
                        buffer.append(p.name + ",")
                    }
                }

                // Names that are all empty, for example a single "", produce a blank buffer and
                // the default label with no highlight.
                if (!buffer.isBlank()) {
                    `$binding`.activity.binding.tvFiltrateArea.text = buffer
                    `$binding`.activity.binding.isSelecetArea = true
                } else {
                    `$binding`.activity.binding.tvFiltrateArea.text = "区域"
                }
            } else {
                `$binding`.activity.binding.tvFiltrateArea.text = "区域"
            }
            // putAll keeps keys set by the other filters and overwrites any key the area filter
            // sets again, so earlier filters stay in the refreshed request.
            `$binding`.activity.params_2.putAll(`$it`.param)
            `$binding`.activity.fragment?.requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
        } else if (`$it`.param.keys.isNotEmpty()) {
            if (`$binding`.activity.binding.tvFiltrateArea.text != "区域") {
                `$binding`.activity.binding.isSelecetArea = true
            }
        }
    }
}
