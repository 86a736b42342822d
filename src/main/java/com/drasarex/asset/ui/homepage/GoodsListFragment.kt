/*
 * Shows a mixed list of trademark, patent, international-trademark and ad items in a vertical
 * RecyclerView built in code. The adapter is created lazily over mItems, and updateData fills that
 * same list in batches. Before a batch is added, updateData gives each PageStyle item a
 * pageStyleValue based on where it sits in a run of consecutive PageStyle items, and joins a run
 * that continues across batches. The binders pass that value to PageStyleHelper.usePageStyle3 on
 * every bind. Tapping a row routes to the matching transfer screen with the item's solesn, or to
 * the ad's url.
 */
package com.drasarex.asset.ui.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.fragment.NoLazyFragment
import com.wellanix.framework.util.Util
import com.drasarex.asset.R
import com.drasarex.asset.bean.AdvertiseBean
import com.drasarex.asset.bean.InterTrademarkBean
import com.drasarex.asset.bean.PageStyle
import com.drasarex.asset.bean.PatentBean
import com.drasarex.asset.bean.TrademarkBean
import com.drasarex.asset.databinding.ItemListAdBinding
import com.drasarex.asset.databinding.ItemListInterTrademarkBinding
import com.drasarex.asset.databinding.ItemListPatentBinding
import com.drasarex.asset.databinding.ItemListTrademarkBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.InterBrandTransferActivity
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.utils.PageStyleHelper
import com.drasarex.asset.widget.base.BaseAssetFragment
import me.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick

@NoLazyFragment
class GoodsListFragment : BaseAssetFragment() {

    /**
     * Shared with the adapter by reference; updateData changes it in place and then sends the
     * matching notify calls.
     */
    private val mItems = ArrayList<Any>()
    private val apt: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            /*商标*/
            register(TrademarkBean::class.java, BaseBinder<ItemListTrademarkBinding, TrademarkBean>(R.layout.item_list_trademark).apply {
                // Runs on every bind, so the row follows the latest pageStyleValue and the click
                // listener is set again each time the view is reused.
                setOnBind { binding, data, _ ->
                    PageStyleHelper.usePageStyle3(data.pageStyleValue, binding.root)
                    binding.root.onClick {
                        route<BrandTransferActivity>("solesn" to data.solesn)
                    }
                }
            })
            /*专利*/
            register(PatentBean::class.java, BaseBinder<ItemListPatentBinding, PatentBean>(R.layout.item_list_patent).apply {
                setOnBind { binding, data, _ ->
                    PageStyleHelper.usePageStyle3(data.pageStyleValue, binding.root)
                    binding.root.onClick {
                        route<PatentTransferActivity>("solesn" to data.solesn)
                    }
                }
            })
            /*国际商标*/
            register(InterTrademarkBean::class.java, BaseBinder<ItemListInterTrademarkBinding, InterTrademarkBean>(R.layout.item_list_inter_trademark).apply {
                setOnBind { binding, data, _ ->
                    PageStyleHelper.usePageStyle3(data.pageStyleValue, binding.root)
                    // The price button has its own listener, so tapping it contacts the staff QQ
                    // instead of opening the detail screen.
                    binding.tvGetprice.setOnClickListener {
                        Util.contactFromQq(data.staff.qq)
                    }
                    binding.root.onClick {
                        route<InterBrandTransferActivity>("solesn" to data.solesn)
                    }
                }
            })
            /*广告*/
            register(AdvertiseBean::class.java, BaseBinder<ItemListAdBinding, AdvertiseBean>(R.layout.item_list_ad).apply {
                // Ad rows get no page style; a tap hands the ad's url to routeFromUri.
                setOnBind { binding, data, _ ->
                    binding.root.onClick {
                        routeFromUri(data.url)
                    }
                }
            })
            items = mItems
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RecyclerView {
        // context!! throws if the fragment is not attached here. The 16dp bottom padding with
        // clipToPadding off leaves space below the last row while rows still scroll through it.
        return RecyclerView(context!!).apply {
            id = R.id.temp_1
            bottomPadding = dip(16)
            clipToPadding = false
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(context)
            // First access to apt, so the binders are built and registered here.
            adapter = apt
        }
    }

    /**
     * pageStyleValue codes by position in a run of PageStyle items: -1 first, 0 middle, 1 last, 2
     * a run of one. A run starting at index 0 begins with 0 instead. With isClear the list is
     * emptied first, so an empty list just clears the screen.
     */
    fun updateData(list: List<Any>, isClear: Boolean = true) {
        try {
            if (isClear) {
                mItems.clear()
                apt.notifyDataSetChanged()
            }
            if (list.isEmpty()) return
            var start = -1
            var end = -1
            var pageNumStart = -1
            // end is the current run length minus one, start the run's first index, pageNumStart
            // the last PageStyle index seen.
            for ((i, v) in list.withIndex()) {
                if (v is PageStyle) {
                    end++
                    if (end == 0) {
                        if (i == 0) v.pageStyleValue = 0
                        else v.pageStyleValue = -1
                        start = i
                    } else
                        v.pageStyleValue = 0
                    pageNumStart = i
                } else {
                    (list.getOrNull(pageNumStart) as? PageStyle)?.run {
                        // [P, P, X] gives start 0 and pageNumStart 1, so list[1] becomes 1; [X, P,
                        // X] gives start = pageNumStart = 1, so list[1] becomes 2. Before any
                        // PageStyle, getOrNull(-1) is null.
                        pageStyleValue = if (pageNumStart > start) 1 else 2
                    }
                    end = -1
                }
            }

            /*初始仅一页*/
            if (list.size == 1 && list.first() is PageStyle) {
                (list.first() as PageStyle).pageStyleValue = 2
            }
            /*判断最后是不是PageStyle*/
            if (list.lastOrNull() is PageStyle) {
                (list.last() as PageStyle).run {
                    // A trailing run has nothing after it to close it: -1 (lone item) becomes 2, 0
                    // becomes 1. A list holding one PageStyle was set to 2 above, which this
                    // leaves alone; otherwise its 0 would turn into 1.
                    when (pageStyleValue) {
                        -1 -> 2
                        0 -> 1
                        else -> null
                    }
                }?.let {
                    (list.last() as PageStyle).pageStyleValue = it
                }
            }
            // When stored items end with a PageStyle and the batch starts with one, they form one
            // run. The old end turns into a middle (1 to 0) or a start (2 to -1). The new first
            // item keeps 0 or turns from a lone 2 into the end, 1.
            if (mItems.isNotEmpty()
                && mItems.last() is PageStyle
                && list.isNotEmpty()
                && list.first() is PageStyle
            ) {
                (mItems.last() as PageStyle).run {
                    when (pageStyleValue) {
                        1 -> 0
                        2 -> -1
                        else -> null
                    }
                }?.let {
                    (mItems.last() as PageStyle).pageStyleValue = it
                }
                (list.first() as PageStyle).run {
                    when (pageStyleValue) {
                        0 -> 0
                        2 -> 1
                        else -> null
                    }
                }?.let {
                    (list.first() as PageStyle).pageStyleValue = it
                }
            }
            // Refreshes the old last item because the join step may have changed its value, then
            // reports the new ones as inserted.
            val positionStart = mItems.size
            mItems.addAll(list)
            if (positionStart > 0) apt.notifyItemChanged(positionStart - 1)
            apt.notifyItemRangeInserted(positionStart, list.size)
        } catch (e: java.lang.Exception) {
            // Any exception from the steps above is printed and not rethrown.
            e.printStackTrace()
        }
    }

}
