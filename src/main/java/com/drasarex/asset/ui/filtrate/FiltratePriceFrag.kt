/*
 * Shows a single-choice price filter as a three-column grid built from the first option group it
 * is given. The chosen grid position is kept in index. When the panel becomes visible, trueIndex
 * takes a copy of it, so hiding the panel without pressing commit puts the earlier choice back. On
 * hide, onDismissCallBack gets the commit flag and the group rebuilt by getSelectData, which also
 * writes the chosen id into param. clearAddAllData calls requireView, so it only works once the
 * view exists.
 */
package com.drasarex.asset.ui.filtrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.util.color
import com.wellanix.framework.util.dp
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.OptionBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.databinding.ItemFiltrateTypeContentBinding
import com.drasarex.asset.databinding.ItemFiltrateTypeTitleBinding
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.widget.base.BaseAssetFragment

/**
 * @Describe：价格选择列表
 */
class FiltratePriceFrag : BaseAssetFragment() {

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {

        return R.layout.fragment_filtrate_price
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.item_recycler).apply {
            adapter = contentApt
            layoutManager = GridLayoutManager(context, 3)
        }
        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (activity is SearchResultActivity) {
                // This flag is read and then cleared by onUserHint, and it decides whether the
                // current index is kept or rolled back to trueIndex.
                isRefresh = true
                (activity as SearchResultActivity).toggleShow(-1)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_reset).setOnClickListener {
            // Reset clears only the visible selection and leaves trueIndex as it is, so hiding
            // without commit brings the old choice back.
            index = -1
            contentApt.notifyDataSetChanged()
        }

    }

    /**
     * Only list[0] is used, and an empty list leaves the current state alone. Both indexes are
     * reset so that an old position can't point into the new data.
     */
    fun clearAddAllData(list : List<OptionGroupBean>) {
        if (list.isNotEmpty()){
            bean = list[0]
            requireView().findViewById<TextView>(R.id.title1).text = bean.name
            requireView().findViewById<TextView>(R.id.title2).text = bean.typee
            index = -1
            trueIndex = -1
            contentApt.clearAddAllData(bean.data)
        }
    }



    private val titletApt: BaseAdapter<OptionGroupBean, ItemFiltrateTypeTitleBinding> by lazy {
        val data = ArrayList<OptionGroupBean>()

        BaseAdapter<OptionGroupBean, ItemFiltrateTypeTitleBinding>(R.layout.item_filtrate_type_title, data).apply {
            onBind { itemBinding, position, item ->
                itemBinding.itemRecycler.apply {
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = contentApt
                }
                contentApt.clearAddAllData(item.data)
            }
        }
    }

    /**
     * The value -1 means no option is chosen; any other value is a position in contentApt.datas.
     */
    var index = -1
    /**
     * This holds the selection copied when the panel was last shown, and it is restored on a hide
     * without commit.
     */
    private var trueIndex = -1

    var onShowCallBack: (() -> Unit)? = null

    var onDismissCallBack: ((Boolean, OptionGroupBean)->Unit)? = null
    /**
     * 是否点击了完成
     * */
    var isRefresh = false

    val contentApt: BaseAdapter<OptionBean, ItemFiltrateTypeContentBinding> by lazy {
        val data = ArrayList<OptionBean>()

        BaseAdapter<OptionBean, ItemFiltrateTypeContentBinding>(R.layout.item_filtrate_type_content, data).apply {
            onBind { itemBinding, position, item ->
                if(index == position){
                    itemBinding.itemText.setTextColor(color(R.color.app_bg_blue))
                    itemBinding.itemText.background = DrawableCreator.Builder()
                        .setStrokeWidth(1.dp)
                        .setStrokeColor(color(R.color.app_bg_blue))
                        .setSolidColor(color(R.color.app_bg_EDF3FE))
                        .setCornersRadius(22.dp).build()
                }else{
                    itemBinding.itemText.setTextColor(color(R.color.font_gray3))
                    itemBinding.itemText.background = DrawableCreator.Builder()
                        .setSolidColor(color(R.color.background_gray_f2))
                        .setCornersRadius(22.dp).build()
                }

                itemBinding.itemText.setOnClickListener {
                    // Tapping the chosen item clears it, so with index 2 a tap on 2 gives -1 and a
                    // tap on 0 gives 0. The full notifyDataSetChanged redraws the old item too,
                    // which removes its highlight.
                    index = if(index == position) -1 else position
                    notifyDataSetChanged()
                }
            }
        }
    }

    var bean = OptionGroupBean()
    var param : MutableMap<String, String> = mutableMapOf()
    /**
     * This changes the shared bean in place and returns that same object: its data is cleared and
     * then holds at most the chosen option. param[bean.key] is set to "" when nothing is chosen,
     * so the key is always there.
     */
    fun getSelectData() : OptionGroupBean{
        bean.data.clear()
        param[bean.key] = ""
        if(index >= 0){
            bean.data.add(contentApt.datas[index])
            param[bean.key] = contentApt.datas[index].id
        }
        return bean
    }

    /**
     * A true value means the next step is a show, so each visible/hint pair acts only once, even
     * when a callback repeats.
     */
    private var isShowOrDismiss = true

    override fun onUserHint() {
        if(!isShowOrDismiss){
            if(!isRefresh){
                index = trueIndex
                contentApt.notifyDataSetChanged()
            }
            onDismissCallBack?.invoke(this.isRefresh, getSelectData())
            // The flag is cleared so that the next showing starts without a commit.
            isRefresh = false
        }
        isShowOrDismiss = true
    }

    override fun onUserVisible() {
        if(isShowOrDismiss){
            // This is the copy that a later hide without commit restores.
            trueIndex = index
            onShowCallBack?.invoke()
        }
        isShowOrDismiss = false
    }
}
