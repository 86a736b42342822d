/*
 * Drives a two-level picker built from two RecyclerViews: a type list taken from data, and a
 * detail list filled from the chosen type's lists. The init block loads the first type's options,
 * then gives each list a Flexbox layout and transparent spacing dividers. Tapping a type rewrites
 * countTypeTv, swaps the detail options in place and moves the type highlight. Tapping a detail
 * stores it in selectData and moves the detail highlight. callBack sends selectData to
 * serviceDetailSelectPopup, and getSelectDatas returns it.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.flexbox.FlexboxLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.SelectDetailData

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class ServicePopUpCountryHelper(
    val context: Context,
    countTypeRecycler: RecyclerView,
    countDetailRecycler: RecyclerView,
    val countTypeTv: TextView,
    val data: ArrayList<SelectDetailData>,
    val serviceDetailSelectPopup: ServiceDetailSelectPopup
) {

    /**
     * Position of the highlighted type row; it starts at 0 to match init, which loads the first
     * type's options.
     */
    var countTypeSelect: Int = 0
    /**
     * Last clicked detail position, kept only so that row can be refreshed later; whether a detail
     * row is highlighted depends on selectData, not on this index.
     */
    var countDetailSelect: Int = 0
    /**
     * Stays null until a detail is tapped, and is not cleared when the type changes.
     */
    var selectData: SelectDetailData? = null

    var countDetailList: ArrayList<SelectDetailData> = arrayListOf()
    /**
     * Replaced by data in init before the lazy adapter is first read, so the adapter is built
     * around data and not this empty list.
     */
    var countTypeList: ArrayList<SelectDetailData> = arrayListOf()

    val countDetailAdapter: RecyclerAdapter<SelectDetailData> by lazy {
        object : RecyclerAdapter<SelectDetailData>(R.layout.item_service_pop, countDetailList) {
            override fun bindViewHolder(
                viewHoder: ViewHoder,
                item: SelectDetailData,
                position: Int
            ) {
                viewHoder.setTextString(R.id.tv_service_detail_item, item.name)
                val tv = viewHoder.getView(R.id.tv_service_detail_item) as TextView
                // Rows are highlighted by comparing against selectData, so a recycled row gets the
                // right look whatever its position.
                setTvStatus(tv, selectData == item, context)
                viewHoder.setItemViewClick(
                    R.id.tv_service_detail_item,
                    object : RecyclerAdapter.ItemClick {
                        override fun itemclick(clickPosition: Int) {
                            selectData = item
                            // Refreshes the old row, then the new one: with 2 selected and row 5
                            // clicked, rows 2 and 5 are redrawn. The first click also refreshes
                            // row 0, since the index starts there.
                            var cs = countDetailSelect
                            countDetailSelect = clickPosition
                            notifyItemChanged(cs)
                            cs = countDetailSelect
                            notifyItemChanged(cs)
                        }
                    })
            }
        }
    }

    val countTypeListAdapter: RecyclerAdapter<SelectDetailData> by lazy {
        object : RecyclerAdapter<SelectDetailData>(R.layout.item_service_pop, countTypeList) {
            override fun bindViewHolder(
                viewHoder: ViewHoder,
                item: SelectDetailData,
                position: Int
            ) {
                viewHoder.setTextString(R.id.tv_service_detail_item, item.name)
                val tv = viewHoder.getView(R.id.tv_service_detail_item) as TextView
                // Type rows are highlighted by position, unlike detail rows.
                setTvStatus(tv, position == countTypeSelect, context)
                viewHoder.setItemViewClick(
                    R.id.tv_service_detail_item,
                    object : RecyclerAdapter.ItemClick {
                        override fun itemclick(clickPosition: Int) {
                            countTypeTv.text = item.name
                            // Switching the type replaces the detail options with the type's sub list
                            item.lists?.apply {
                                countDetailList.clear()
                                countDetailList.addAll(this)
                                countDetailAdapter.notifyDataSetChanged()

                            }
                            var cs = countTypeSelect
                            countTypeSelect = clickPosition
                            notifyItemChanged(cs)
                            cs = countTypeSelect
                            notifyItemChanged(cs)
                        }
                    })
            }
        }
    }

    /**
     * Builds a fresh rounded drawable on every bind: orange text, fill and stroke when selected,
     * gray otherwise. The unselected stroke matches its fill, so no border shows.
     */
    fun setTvStatus(tv: TextView, isSelect: Boolean, context: Context) {
        val resource = context.resources
        val tvColor = if (isSelect) R.color.font_orange_1 else R.color.font_gray3
        val bgColor = if (isSelect) R.color.font_orange_2 else R.color.font_grayf0
        val strokeColor = if (isSelect) R.color.font_orange_1 else R.color.font_grayf0
        val tvBg = DrawableCreator.Builder()
            .setCornersRadius(context.dip(15))
            .setSolidColor(resource.getColor(bgColor, null))
            .setStrokeWidth(context.dip(1))
            .setStrokeColor(resource.getColor(strokeColor, null))
            .build()
        tv.textColor = resource.getColor(tvColor, null)
        tv.backgroundDrawable = tvBg

    }

    init {
        this.countTypeList = data
        // data must hold at least one element, or indexing 0 throws.
        countTypeList[0].lists?.apply {
            countDetailList.addAll(this)
        }
        // This first read of the lazy adapter happens after countTypeList was set to data.
        countTypeRecycler.adapter = countTypeListAdapter
        countTypeRecycler.layoutManager = FlexboxLayoutManager(countTypeRecycler.context)
        (countTypeRecycler.itemAnimator as? SimpleItemAnimator)?.apply {
            // Turning off change animations stops notifyItemChanged from cross-fading rows on
            // every selection.
            supportsChangeAnimations = false
        }
        // DividerItemDecoration uses the drawable's height as the gap for vertical orientation and
        // its width for horizontal, so items get 15dp between rows and 10dp between columns.
        val itemDecorationd = DrawableCreator.Builder().setSolidColor(Color.TRANSPARENT)
            .setSizeWidth(countTypeRecycler.context.dip(10))
            .setSizeHeight(countTypeRecycler.context.dip(15)).build()

        val itemDecorationV = DividerItemDecoration(countTypeRecycler.context, RecyclerView.VERTICAL)
        itemDecorationV.setDrawable(itemDecorationd)
        countTypeRecycler.addItemDecoration(itemDecorationV)

        val itemDecorationH = DividerItemDecoration(countTypeRecycler.context, RecyclerView.HORIZONTAL)
        itemDecorationH.setDrawable(itemDecorationd)
        countTypeRecycler.addItemDecoration(itemDecorationH)

        countDetailRecycler.adapter = countDetailAdapter
        countDetailRecycler.layoutManager = FlexboxLayoutManager(countDetailRecycler.context)
        (countDetailRecycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // Same spacing setup as the type list, repeated for the detail list.
        val itemDecorationd2 = DrawableCreator.Builder().setSolidColor(Color.TRANSPARENT)
            .setSizeWidth(countDetailRecycler.context.dip(10))
            .setSizeHeight(countDetailRecycler.context.dip(15)).build()
        val itemDecorationV2 = DividerItemDecoration(countDetailRecycler.context, RecyclerView.VERTICAL)
        itemDecorationV2.setDrawable(itemDecorationd2)
        countDetailRecycler.addItemDecoration(itemDecorationV2)

        val itemDecorationH2 = DividerItemDecoration(countDetailRecycler.context, RecyclerView.HORIZONTAL)
        itemDecorationH2.setDrawable(itemDecorationd2)
        countDetailRecycler.addItemDecoration(itemDecorationH2)
    }

    fun callBack() {
        // Sends code 1 together with selectData, which is still null if no detail was tapped.
        serviceDetailSelectPopup.notifcationRefresh(1, data = selectData)
    }

    fun getSelectDatas(): SelectDetailData? {
        return selectData
    }
}
