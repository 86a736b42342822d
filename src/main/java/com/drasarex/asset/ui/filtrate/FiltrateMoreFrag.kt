/*
 * Drives a two-level filter panel: a vertical list of option groups, each row holding a
 * three-column grid of options whose isSelected flags are toggled in place on the shared option
 * objects. Groups with type 0 behave as single choice and all other types as multiple choice. When
 * the panel becomes visible the current selection is saved in trueList. When it is hidden without
 * a commit, the selection is restored from that copy. Either way, onDismissCallBack then gets the
 * refresh flag and the selected options per group, while param is filled with comma-joined ids
 * keyed by group key.
 */
package com.drasarex.asset.ui.filtrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getDp
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.OptionBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.databinding.ItemFiltrateTypeContentBinding
import com.drasarex.asset.databinding.ItemFiltrateTypeTitleBinding
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.widget.base.BaseAssetFragment

class FiltrateMoreFrag : BaseAssetFragment() {
    var beans: ArrayList<OptionGroupBean> = arrayListOf()
    var onShowCallBack: (() -> Unit)? = null
    var onDismissCallBack: ((isRefresh: Boolean, list: List<OptionGroupBean>) -> Unit)? = null

    /**
     * Filled only by getSelectData: each group key maps to its selected ids joined by commas, or
     * an empty string when none are selected. Keys are overwritten on each call and never removed.
     */
    var param: MutableMap<String, String> = mutableMapOf()
    /**
     * Selection saved by onUserVisible, used by onUserHint to undo changes that were never
     * committed.
     */
    var trueList: List<OptionGroupBean> = arrayListOf()

    /**
     * Set by the commit button and cleared again at the end of onUserHint, so it covers a single
     * dismiss.
     */
    var isRefresh = false

    /**
     * Child grid adapters are cached by outer row position, created once and reused on rebind.
     * Each bind reloads the adapter with the data of the group now at that position.
     */
    private var tempApt: MutableMap<Int, BaseAdapter<OptionBean, ItemFiltrateTypeContentBinding>> =
        mutableMapOf()

    private val titletApt: BaseAdapter<OptionGroupBean, ItemFiltrateTypeTitleBinding> by lazy {
        BaseAdapter<OptionGroupBean, ItemFiltrateTypeTitleBinding>(
            R.layout.item_filtrate_type_title, arrayListOf()
        ).apply {
            onBind { itemBingding, i, data0 ->
                //单独创建子占位adapter
                if (!tempApt.containsKey(i)) {
                    tempApt[i] = BaseAdapter<OptionBean, ItemFiltrateTypeContentBinding>(
                        R.layout.item_filtrate_type_content, arrayListOf()
                    ).apply {
                        onBind { itemBingding, position, data ->
                            //单独处理一下事件 更改选中状态
                            itemBingding.apply {
                                if (data.isSelected) {
                                    itemText.apply {
                                        setTextColor(color(R.color.app_bg_blue))
                                        background = DrawableCreator.Builder().setStrokeWidth(getDp(1))
                                            .setStrokeColor(color(R.color.app_bg_blue))
                                            .setSolidColor(color(R.color.app_bg_EDF3FE))
                                            .setCornersRadius(getDp(22)).build()
                                    }
                                } else {
                                    itemText.apply {
                                        setTextColor(color(R.color.font_gray3))
                                        background = DrawableCreator.Builder()
                                            .setSolidColor(color(R.color.background_gray_f2))
                                            .setCornersRadius(getDp(22)).build()
                                    }

                                }
                                // For type 0, clicking a selected item deselects it, so a group
                                // can end with no selection. Example: with B of A, B, C selected,
                                // clicking A sets A on and B off.
                                itemText.setOnClickListener {
                                    // type 0 is single choice: only the clicked item may stay selected
                                    if (titletApt.datas[i].type == 0) {
                                        datas.forEachIndexed { index, optionBean ->
                                            if (index == position) {
                                                data.isSelected = !data.isSelected
                                            } else {
                                                optionBean.isSelected = false
                                            }
                                        }
                                    } else {
                                        data.isSelected = !data.isSelected
                                    }
                                    // Redraws the whole grid so that siblings cleared by the
                                    // single-choice branch lose their highlight as well.
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                itemBingding.itemRecycler.run {
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = tempApt[i]
                    // Loads this group's option objects, not copies, so a toggle here is seen in
                    // titletApt.datas and by getSelectData.
                    tempApt[i]?.clearAddAllData(data0.data)
                }
                //全不限按钮逻辑
                itemBingding.itemBuxian.setOnClickListener {
                    //所有子项数据变成不选中  同时刷新子列表
                    data0.data.forEach {
                        it.isSelected = false
                    }
                    // Only this group's grid is redrawn, since the other groups are unchanged.
                    tempApt[i]?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_filtrate_more
    }


    override fun onInitView(savedInstanceState: Bundle?) {
        //创建父布局adapter
        requireView().findViewById<RecyclerView>(R.id.rv_title).run {
            layoutManager = LinearLayoutManager(context)
            adapter = titletApt
        }

        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // The flag is set before the activity call, so the next onUserHint keeps the user's
            // edits instead of restoring trueList.
            if (activity is SearchResultActivity) {
                isRefresh = true
                (activity as SearchResultActivity).toggleShow(-1)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_reset).setOnClickListener {
            // Reset only clears flags. Listeners hear of it on the next dismiss, and without a
            // commit the saved selection comes back.
            titletApt.datas.forEach {
                it.data.forEach {
                    it.isSelected = false
                }
            }
            titletApt.notifyDataSetChanged()
        }

    }


    fun clearAddAllData(list: List<OptionGroupBean>) {
        // An empty list is ignored, so the previous groups stay on screen.
        if (list.isNotEmpty()) {
            beans.clear()
            beans.addAll(list)
            titletApt.clearAddAllData(list)
        }
    }

    private var isShowOrDismiss = true

    /*
    创建参数
     */
    fun getSelectData(): MutableList<OptionGroupBean> {
        // First builds one empty copy per group so indexes match datas, then fills each copy with
        // the selected option objects.
        val datas = titletApt.datas
        val list = mutableListOf<OptionGroupBean>()
        datas.forEachIndexed { index, optionGroupBean ->
            list.add(
                OptionGroupBean(
                    optionGroupBean.name,
                    optionGroupBean.key,
                    optionGroupBean.type,
                    arrayListOf()
                )
            )
        }
        datas.forEachIndexed { index, optionGroupBean ->

            val sb = StringBuffer()
            optionGroupBean.data.forEach {
                if (it.isSelected) {
                    sb.append("${it.id},")
                    list[index].data.add(it)
                }
            }
            // Drops the trailing separator: selected ids 3 and 7 give "3,7," and then "3,7".
            if (sb.toString().isNotBlank() && sb.toString().last() == ',') {
                sb.deleteCharAt(sb.length - 1)
            }
            param[optionGroupBean.key] = sb.toString()
        }
        return list
    }


    override fun onUserHint() {
        // The hide logic runs only if the last event was a show, so repeated hide events act once.
        if (!isShowOrDismiss) {
            if (!isRefresh) {
                //读取当前选中的filter 同步状态
                titletApt.datas.forEach {
                    it.data.forEach { optionBean ->
                        optionBean.isSelected = false
                        // A match on id and name in any group of the saved selection marks the
                        // option, not only a match in the same group.
                        for (optionGroupBean in trueList) {
                            optionGroupBean.data.forEach {
                                if (optionBean.id == it.id && optionBean.name == it.name) {
                                    optionBean.isSelected = true
                                }
                            }
                        }
                    }
                }
                titletApt.notifyDataSetChanged()
            }
            //数据更改
            onDismissCallBack?.invoke(isRefresh, getSelectData())
            isRefresh = false
        }
        isShowOrDismiss = true
    }

    override fun onUserVisible() {
        // Saves the selection only on the first show after a hide, so a second show event cannot
        // replace it.
        if (isShowOrDismiss) {
            //拿到每一组 被选中的元素
            trueList = getSelectData()

            //结果刷新
            onShowCallBack?.invoke()
        }
        isShowOrDismiss = false
    }
}
