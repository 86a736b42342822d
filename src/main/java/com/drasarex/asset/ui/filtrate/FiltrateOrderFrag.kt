/*
 * Shows the options of a "sort_type" group as a vertical list with one highlighted row, and
 * reports the choice when the fragment is hidden. A tap moves index and, when hosted in
 * SearchResultActivity, sets isRefresh and calls toggleShow(-1). onUserVisible and onUserHint pair
 * up through isShowOrDismiss: the first fires onShowCallBack, the next hint fires
 * onDismissCallBack with isRefresh and the group rebuilt by getSelectData.
 */
package com.drasarex.asset.ui.filtrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.bean.OptionBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.databinding.ItemFiltrateOrderBinding
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.widget.base.BaseAssetFragment

class FiltrateOrderFrag : BaseAssetFragment() {
    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_filtrate_order
    }

    /**
     * Position of the selected option, starting at row 0; onBind colors that row blue and all
     * others gray.
     */
    var index = 0
    var isRefresh = false
    var onDismissCallBack: ((Boolean, OptionGroupBean) -> Unit)? = null
    var onShowCallBack: (() -> Unit)? = null
    private val apt by lazy {
        BaseAdapter<OptionBean, ItemFiltrateOrderBinding>(R.layout.item_filtrate_order, arrayListOf()).apply {
            onBind { itemBingding, i, data ->
                if (index != i) {
                    itemBingding.itemText.setTextColor(color(R.color.font_gray3))
                } else {
                    itemBingding.itemText.setTextColor(color(R.color.app_bg_blue))
                }
                itemBingding.itemText.setOnClickListener {
                    index = i
                    notifyDataSetChanged()
                    if (activity is SearchResultActivity) {
                        // Stays true until onUserHint passes it to onDismissCallBack and resets
                        // it.
                        isRefresh = true
                        (activity as SearchResultActivity).toggleShow(-1)
                    }
                }
            }
        }
    }

    var bean = OptionGroupBean()
    var param = mutableMapOf<String, String>()

    override fun onInitView(savedInstanceState: Bundle?) {

        view!!.findViewById<RecyclerView>(R.id.rv_title).run {
            layoutManager = LinearLayoutManager(context)
            adapter = apt
        }
    }

    private var isShowOrDismiss = true
    fun clearAddAllData(list: List<OptionGroupBean>) {
        // Any other list, including an empty one, is ignored and the current options stay.
        if (list.isNotEmpty() && list[0].key == "sort_type") {
            bean = list[0]
            apt.clearAddAllData(bean.data)
        }
    }

    fun getSelectData(): OptionGroupBean {
        // Leaves the group holding only the chosen option, e.g. index 2 of five options keeps that
        // one option and sets param[key] to its id; an out-of-range index leaves data empty and
        // param[key] as "".
        bean.data.clear()
        param[bean.key] = ""
        if (index in apt.datas.indices) {
            bean.data.add(apt.datas[index])
            param[bean.key] = apt.datas[index].id
        }
        return bean
    }

    override fun onUserHint() {
        // False only after onUserVisible, so each show yields at most one dismiss callback.
        if (!isShowOrDismiss) {
            onDismissCallBack?.invoke(isRefresh, getSelectData())
            isRefresh = false

        }
        isShowOrDismiss = true
    }

    override fun onUserVisible() {
        // True at start and after each hint, so repeated visible calls fire onShowCallBack once.
        if (isShowOrDismiss) {
            onShowCallBack?.invoke()
        }
        isShowOrDismiss = false
    }
}
