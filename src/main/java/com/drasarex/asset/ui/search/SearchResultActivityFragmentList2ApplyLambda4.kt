/*
 * Handles the type filter's result. It clears the type tab's flag and ends its arrow animation. On
 * confirmation it shows the comma-joined option names, merges the FiltrateTypeFrag's param into
 * params_2 and asks the list fragment to refresh. On cancel it restores the highlight only when an
 * earlier choice is still shown.
 */
package com.drasarex.asset.ui.search

import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.ui.filtrate.FiltrateTypeFrag
import com.drasarex.asset.widget.base.LoadType
import kotlin.jvm.internal.Lambda

internal class SearchResultActivityFragmentList2ApplyLambda4
(private val `$it`: FiltrateTypeFrag, private val `$binding`: FragmentListProvider) : Lambda<Unit>(2), Function2<Boolean, OptionGroupBean, Unit> {

    override fun invoke(confirmed: Boolean, it: OptionGroupBean) {
        `$binding`.activity.binding.isSelecetType = false
        `$binding`.activity.iconDownEndAnmian(`$binding`.activity.binding.ivArrowType)

        if (confirmed) {
            val buffer = StringBuffer()
            // There is no emptiness check here: an empty data list leaves the buffer empty, and
            // the blank check below turns that into the default label.
            for (value in it.data.withIndex()) {
                if (value.index == it.data.size - 1) {
                    buffer.append(value.value.name)
                } else {
                    buffer.append(value.value.name + ",")
                }
            }
            // For options "X" and "Y" the buffer reads "X,Y", which becomes the label and sets the
            // flag.
            if (!buffer.toString().isBlank()) {
                `$binding`.activity.binding.tvFiltrateType.text = buffer.toString()
                `$binding`.activity.binding.isSelecetType = true
            } else {
                `$binding`.activity.binding.tvFiltrateType.text = "分类"
            }
            // Params are merged even when the label fell back to the default, and putAll keeps
            // keys from the other filters.
            `$binding`.activity.params_2.putAll(`$it`.param)
            `$binding`.activity.fragment?.requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
        } else if (`$it`.param.keys.isNotEmpty()) {
            if (`$binding`.activity.binding.tvFiltrateType.text != "分类") {
                `$binding`.activity.binding.isSelecetType = true
            }
        }
    }
}
