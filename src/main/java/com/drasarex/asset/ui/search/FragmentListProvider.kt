/*
 * Builds the search result screen's filter panels: a placeholder at index 0, then the area, type,
 * price, more and order panels at 1 to 5. Each panel gets a show callback and a dismiss callback
 * that reach back to the activity, mostly as separate classes holding this provider. Every invoke
 * creates new fragment instances, so code that needs the same panels again must keep the returned
 * list.
 */
package com.drasarex.asset.ui.search

import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.ui.filtrate.FiltrateAreaFrag
import com.drasarex.asset.ui.filtrate.FiltrateMoreFrag
import com.drasarex.asset.ui.filtrate.FiltrateOrderFrag
import com.drasarex.asset.ui.filtrate.FiltratePriceFrag
import com.drasarex.asset.ui.filtrate.FiltrateTypeFrag
import com.drasarex.asset.ui.main.NullFragment
import com.drasarex.asset.widget.base.BaseAssetFragment
import com.drasarex.asset.widget.base.LoadType

/**
 * 1.地区 2.分类 3.价格 4.更多 5.排序
 */
internal class FragmentListProvider(val activity: SearchResultActivity) : () -> List<BaseAssetFragment> {
    override fun invoke(): List<BaseAssetFragment> {
        // Inside the panels' apply blocks "activity" would be the fragment's own host; this keeps
        // it the result screen.
        val activity = this.activity
        return listOf(
        NullFragment(),// 占0的位置
        FiltrateAreaFrag().apply {
            // Show callback classes get only the provider, while dismiss callback classes are also
            // given the panel itself.
            onShowCallBack = SearchResultActivityFragmentList2ApplyLambda1(this@FragmentListProvider)
            onDismissCallBack = SearchResultActivityFragmentList2ApplyLambda2(this, this@FragmentListProvider)
        },
        FiltrateTypeFrag().apply {
            onShowCallBack = SearchResultActivityFragmentList2ApplyLambda3(this@FragmentListProvider)

            onDismissCallBack = SearchResultActivityFragmentList2ApplyLambda4(this, this@FragmentListProvider)
        },
        FiltratePriceFrag().apply {
            onShowCallBack = SearchResultActivityFragmentList2ApplyLambda5(this@FragmentListProvider)

            onDismissCallBack = SearchResultActivityFragmentList2ApplyLambda6(this, this@FragmentListProvider)
        },
        FiltrateMoreFrag().apply {
            onShowCallBack = SearchResultActivityFragmentList2ApplyLambda7(this@FragmentListProvider)

            // Receives the chosen option groups as list. It first clears the more-selected flag
            // and starts the arrow's closing animation, so a cancelled dismiss ends unhighlighted
            // unless the branch below restores it.
            onDismissCallBack = { isTo, list ->
                activity.binding.isSelecetMore = false
                activity.iconDownEndAnmian(activity.binding.ivArrowMore)
                //是否点了确定
                if (isTo) {
                    if (list.isNotEmpty()) {
                        // 拼接所有选中项的名称
                        val buffer = StringBuffer()
                        // Names are joined with commas across all groups, and empty groups are
                        // skipped without adding a separator. For example, groups [A, B], [] and
                        // [C] give "A,B,C".
                        for (bean in list) {
                            if (bean.data.isNotEmpty()) {
                                if (buffer.isNotEmpty()) buffer.append(",")
                                bean.data.forEachIndexed { index, option ->
                                    if (index == bean.data.size - 1) {
                                        buffer.append(option.name)
                                    } else {
                                        buffer.append(option.name + ",")
                                    }
                                }
                            }
                        }
                        // A confirmed selection whose groups are all empty falls back to the
                        // default label, just like an empty list does.
                        if (buffer.isNotBlank()) {
                            activity.binding.isSelecetMore = true
                            activity.binding.tvFiltrateMore.text = buffer
                        } else {
                            activity.binding.tvFiltrateMore.text = "更多"
                        }
                    } else {
                        activity.binding.tvFiltrateMore.text = "更多"
                    }
                    // Only on confirm are param's entries merged into params_2 and the current
                    // result fragment reloaded as a refresh. If activity.fragment is null, nothing
                    // reloads.
                    activity.params_2.putAll(param)
                    activity.fragment?.requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
                } else {
                    // On cancel, the highlight cleared above comes back only when params exist and
                    // the label already shows selected names rather than the default text.
                    if (param.keys.size > 0 && activity.binding.tvFiltrateMore.text != "更多") {
                        activity.binding.isSelecetMore = true
                    }

                }
            }
        },
        FiltrateOrderFrag().apply {
            // The order panel's show handler is inline: it marks the order tab selected and starts
            // its arrow's opening animation.
            onShowCallBack = { activity.binding.isSelecetOrder = true;activity.iconDownStartAnmian(activity.binding.ivArrowOrder) }
            onDismissCallBack = SearchResultActivityFragmentList2ApplyLambda10(this, this@FragmentListProvider)
        }
    )
    }
}
