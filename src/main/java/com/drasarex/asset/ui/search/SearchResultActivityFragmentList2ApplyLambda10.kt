/*
 * Handles the order filter's result on the activity reached through the provider. It first clears
 * the order tab's selected flag and ends its arrow animation. On confirmation it labels the tab
 * with the chosen option names, merges the FiltrateOrderFrag's param into params_2 and asks the
 * list fragment to refresh. On cancel it only restores the highlight.
 */
package com.drasarex.asset.ui.search

import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.ui.filtrate.FiltrateOrderFrag
import com.drasarex.asset.widget.base.LoadType
import kotlin.jvm.internal.Lambda

internal class SearchResultActivityFragmentList2ApplyLambda10
(private val `$it`: FiltrateOrderFrag, private val `$binding`: FragmentListProvider) : Lambda<Unit>(2), Function2<Boolean, OptionGroupBean, Unit> {

    override fun invoke(confirmed: Boolean, it: OptionGroupBean) {
        `$binding`.activity.binding.isSelecetOrder = false
        `$binding`.activity.iconDownEndAnmian(`$binding`.activity.binding.ivArrowOrder)
        if (confirmed) {
            if (it.data.isNotEmpty()) {
                val buffer = StringBuffer()
                for (option in it.data) {
                    // Names are separated by commas, so options "A" and "B" give "A,B".
                    buffer.append("${option.name},")
                }
                // Drops the comma the loop leaves after the last name, so a single option "X"
                // yields "X,", which becomes "X"; the isNotEmpty check keeps the length at least
                // one.
                buffer.setLength(buffer.length - 1)
                // One option with an empty name leaves "" after trimming, which falls back to the
                // default label.
                if (!buffer.isBlank()) {
                    `$binding`.activity.binding.isSelecetOrder = true
                    `$binding`.activity.binding.tvFiltrateOrder.text = buffer
                } else {
                    `$binding`.activity.binding.tvFiltrateOrder.text = "排序"
                }
            } else {
                `$binding`.activity.binding.tvFiltrateOrder.text = "排序"
            }
            // putAll replaces keys the filter sets again and keeps keys put there by the other
            // filters; when fragment is null no refresh is requested.
            `$binding`.activity.params_2.putAll(`$it`.param)
            `$binding`.activity.fragment?.requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
        } else if (`$it`.param.keys.isNotEmpty()) {
            if (`$binding`.activity.binding.tvFiltrateOrder.text != "排序") {
                `$binding`.activity.binding.isSelecetOrder = true
            }
        }
    }
}
