/*
 * Shows one option group as a three-column grid of toggleable chips in a filter panel, and reports
 * the chosen options when the panel is hidden. A caller loads the group with clearAddAllData, and
 * chip taps flip isSelected on the adapter's items. getSelectData turns those flags into the
 * group's data list and a comma-joined id string in param. onUserVisible and onUserHint alternate
 * through isShowOrDismiss: showing records trueBean, and hiding without the commit button restores
 * the selection from trueBean before onDismissCallBack fires.
 */
package com.drasarex.asset.ui.filtrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.getDp
import com.wellanix.framework.util.color
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.OptionBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.databinding.FragmentFiltrateTypeBinding
import com.drasarex.asset.databinding.ItemFiltrateTypeContentBinding
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.widget.base.BaseAssetFragment

class FiltrateTypeFrag : BaseAssetFragment() {

    /**
     * 判断是否通知父类刷新
     */
    var isRefresh = false
    /**
     * Chip adapter. Selected chips get a blue 1dp stroke on a light fill, and the others a plain
     * gray fill, both with 22dp corners.
     */
    val contentApt by lazy {
        BaseAdapter<OptionBean, ItemFiltrateTypeContentBinding>(R.layout.item_filtrate_type_content, arrayListOf())
            .apply {
                onBind { itemBingding, position, data ->
                    if (data.isSelected) {
                        itemBingding.itemText.apply {
                            setTextColor(color(R.color.app_bg_blue))
                            background = DrawableCreator.Builder()
                                .setStrokeWidth(getDp(1))
                                .setStrokeColor(color(R.color.app_bg_blue))
                                .setSolidColor(color(R.color.app_bg_EDF3FE))
                                .setCornersRadius(getDp(22))
                                .build()
                        }
                    } else {
                        itemBingding.itemText.apply {
                            setTextColor(color(R.color.font_gray3))
                            background = DrawableCreator.Builder()
                                .setSolidColor(color(R.color.background_gray_f2))
                                .setCornersRadius(getDp(22))
                                .build()
                        }
                    }
                    itemBingding.itemText.setOnClickListener {
                        // type 0 只允许单选
                        if (bean.type == 0) {
                            // Single-choice group: the tapped chip toggles and every other chip is
                            // cleared, so tapping the already selected chip leaves none selected.
                            getDatas().forEachIndexed { index, item ->
                                if (index == position) {
                                    data.isSelected = !data.isSelected
                                } else {
                                    item.isSelected = false
                                }
                            }
                        } else {
                            // Any other type lets several chips stay selected at once.
                            data.isSelected = !data.isSelected
                        }
                        // Rebinds every row, since one tap can change other chips' colours.
                        notifyDataSetChanged()
                    }
                }
            }
    }
    private val binding: FragmentFiltrateTypeBinding by lazy {
        getDataBinding<FragmentFiltrateTypeBinding>(R.layout.fragment_filtrate_type)
    }

    /**
     * Group currently shown. clearAddAllData replaces it, and getSelectData rewrites its data
     * list.
     */
    var bean: OptionGroupBean = OptionGroupBean()

    /**
     * Request parameters; getSelectData writes the selected ids here under bean.key.
     */
    var param:MutableMap<String,String> = mutableMapOf()

    /**
     * 临时对象保存
     */
    var trueBean: OptionGroupBean = OptionGroupBean()
    /**
     * fragment dismiss 回调
     */
    var onDismissCallBack: ((isRefresh: Boolean, bean: OptionGroupBean) -> Unit)? = null
    /**
     * fragment 显示的时候调用
     */
    var onShowCallBack: (() -> Unit)? = null
    /**
     * 消失为true,显示为false
     */
    private var isShowOrDismiss = true

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(R.id.item_recycler).apply {
            adapter = contentApt
            // Three chips per row.
            layoutManager = GridLayoutManager(context, 3)
        }
        view!!.findViewById<TextView>(R.id.tv_commit).apply {
            setOnClickListener {
                //保存所有数据
                if (activity is SearchResultActivity) {
                    // Marks the close as a commit, so onUserHint keeps the current selection
                    // instead of restoring trueBean; this only happens when the host is a
                    // SearchResultActivity.
                    isRefresh = true
                    (activity as SearchResultActivity).toggleShow(-1)
                }
            }
        }

        view!!.findViewById<LinearLayout>(R.id.ll_reset).apply {
            setOnClickListener {
                // Reset only clears the chips; nothing is reported until the panel is hidden.
                contentApt.getDatas().forEach {
                    it.isSelected =false
                }
                contentApt.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the first group of the list is used; an empty list leaves the current group and chips
     * unchanged.
     */
    fun clearAddAllData(list: List<OptionGroupBean>) {
        if (list.isNotEmpty()) {
            bean = list[0]
            binding.item = bean
            contentApt.clearAddAllData(bean.data)
        }
    }

    /**
     * Rebuilds bean.data from the selected adapter items and stores their ids in param. For
     * example, selected ids 3 and 7 give "3,7," which is trimmed to "3,7"; with nothing selected
     * the value stays an empty string. Returns the bean field itself, not a new object.
     */
    fun getSelectData(): OptionGroupBean {
        bean.data.clear()
        param[bean.key] = ""
        var buffer = StringBuffer()
        // The lambda's bean parameter shadows the field, so this.bean names the group.
        contentApt.datas.forEachIndexed { index, bean ->
            if (bean.isSelected){
                buffer.append("${bean.id},")
                this.bean.data.add(bean)
            }
        }
        // Drops the trailing comma the loop leaves after the last id.
        if (buffer.toString().isNotBlank()&& buffer.toString().last() ==','){
            buffer.deleteCharAt(buffer.length - 1)
        }
        param[this.bean.key] = buffer.toString()
        return this.bean
    }

    /**
     * Hide handler; it acts only on the first call after each show, so repeated hides report once.
     */
    override fun onUserHint() {
        //显示不做回调
        if (!isShowOrDismiss) {
            // Closed without commit: re-selects exactly the chips whose ids are in trueBean.data,
            // discarding taps made while the panel was shown.
            if (!isRefresh){
                contentApt.getDatas().forEach { orginBean ->
                    orginBean.isSelected = false
                    trueBean.data.forEach { itemBean ->
                        if (itemBean.id == orginBean.id) {
                            orginBean.isSelected = true
                        }
                    }
                }
                contentApt.notifyDataSetChanged()
            }
            onDismissCallBack?.invoke(isRefresh, getSelectData())
            // Reset so that the next close discards changes unless commit is pressed again.
            isRefresh = false
        }
        isShowOrDismiss = true
    }

    /**
     * Acts only on the first call after a hide, or the very first call, recording the selection as
     * trueBean before notifying the show listener.
     */
    override fun onUserVisible() {
        if (isShowOrDismiss) {
            trueBean = getSelectData()
            onShowCallBack?.invoke()
        }
        isShowOrDismiss = false
    }
}
