/*
 * Builds the first-page adapter of the service selection popup, one row per entry of
 * popup.dataLists, showing the category key as the label and the current choice, or a not-chosen
 * placeholder, as the value. Tapping a row sets popup.selectType, shows the panel for that
 * category while hiding the other two, then opens the second page. The choices are ordered:
 * application system needs a chosen country, and patent type needs a chosen application system;
 * otherwise a toast is shown and the second page stays closed.
 */
package com.drasarex.asset.popup

import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.SelectDetailData

/**
 * Each invoke builds a fresh adapter over the popup's shared state.
 */
internal class FirstAdapterInitializer(private val popup: ServiceDetailSelectPopup) : Function0<RecyclerAdapter<Map.Entry<String, ArrayList<SelectDetailData>>>> {
    override fun invoke(): RecyclerAdapter<Map.Entry<String, ArrayList<SelectDetailData>>> {
        // Each entry maps a category key to its option list; the adapter holds popup.dataLists
        // itself, so refresh handlers that refill those lists change what the rows offer.
        return object : RecyclerAdapter<Map.Entry<String, ArrayList<SelectDetailData>>>(R.layout.item_service_popup_first_page, popup.dataLists) {
            override fun bindViewHolder(
                viewHoder: ViewHoder,
                item: Map.Entry<String, ArrayList<SelectDetailData>>,
                position: Int
            ) {
                viewHoder.setTextString(R.id.item_name, item.key)
                // Single-choice categories show the chosen item's name, falling back to the
                // not-chosen placeholder.
                when (item.key) {
                    "专利类型" ->
                        viewHoder.setTextString(
                            R.id.tv_value,
                            popup.patentSelectDetail?.name ?: "未选择"
                        )
                    "申请体系" ->
                        viewHoder.setTextString(
                            R.id.tv_value,
                            popup.riskSelectDetail?.name ?: "未选择"
                        )
                    "选择行业" -> {
                        // Only the first chosen industry is shown; with none chosen the value text
                        // shows the not-chosen placeholder.
                        if (popup.hangyeSelectDetails.isNotEmpty()) {
                            viewHoder.setTextString(R.id.tv_value, popup.hangyeSelectDetails[0].name)
                        } else {
                            viewHoder.setTextString(R.id.tv_value, "未选择")
                        }

                    }
                    "选择国家地区" ->
                        viewHoder.setTextString(
                            R.id.tv_value,
                            popup.countSelectDetail?.name ?: "未选择"
                        )

                }
                // The closure captures this row's item, so the click branches on item.key rather
                // than the position it is given.
                viewHoder.setItemViewClick(R.id.item_ll, object : ItemClick {
                    override fun itemclick(position: Int) {
                        // The title is set before the prerequisite checks, so it changes even when
                        // a tap is refused.
                        popup.tvSelectItem.text = item.key
                        when (item.key) {
                            "选择国家地区" -> {
                                // selectType codes: 1 country, 2 application system, 3 patent
                                // type, 4 industry.
                                popup.selectType = 1
                                popup.showOrGoneView(
                                    arrayListOf(popup.llCountryInfo),
                                    arrayListOf(
                                        popup.rvOther,
                                        popup.llHangye
                                    )
                                )
                            }
                            "申请体系" -> {
                                // Returning here leaves itemclick early, skipping showSecondPage.
                                if (popup.countSelectDetail == null) {
                                    toast("请先选择国家选项")
                                    return
                                }
                                popup.selectType = 2
                                popup.showOrGoneView(
                                    arrayListOf(popup.rvOther),
                                    arrayListOf(
                                        popup.llCountryInfo,
                                        popup.llHangye
                                    )
                                )
                                // Application system and patent type share rvOther, so each loads
                                // its own options with its mode number; country and industry have
                                // their own panels and load nothing here.
                                popup.otherHelper.refreshData(item.value, 2)
                            }
                            "专利类型" -> {
                                if (popup.riskSelectDetail == null) {
                                    toast("请先选择申请体系选项")
                                    return
                                }
                                popup.selectType = 3
                                popup.showOrGoneView(
                                    arrayListOf(popup.rvOther),
                                    arrayListOf(
                                        popup.llCountryInfo,
                                        popup.llHangye
                                    )
                                )
                                popup.otherHelper.refreshData(item.value, 3)
                            }

                            "选择行业" -> {
                                // No prerequisite check applies to industry.
                                popup.selectType = 4
                                popup.showOrGoneView(
                                    arrayListOf(popup.llHangye),
                                    arrayListOf(popup.llCountryInfo, popup.rvOther)
                                )
                            }
                        }
                        // Reached for every key that passed its checks, including keys matched by
                        // no branch.
                        popup.showSecondPage(popup.llSecondPae)
                    }

                })
            }
        }
    }
}
