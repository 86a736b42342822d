/*
 * Shows a list of SelectDetailData as pill-shaped text chips in a wrapping RecyclerView and tracks
 * a single selection. The init block attaches the lazily built adapter, a FlexboxLayoutManager and
 * transparent spacing decorations. refreshData replaces the list and clears the selection. A tap
 * on a chip whose hide is not 1 stores it in selectData and selected, then redraws the old and new
 * rows. callBack passes popDataType and selectData to the ServiceDetailSelectPopup, and
 * getSelectDatas returns the same selectData.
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

class ServicePopUpOtherHelper(val context:Context, oneRecycler: RecyclerView,val serviceDetailSelectPopup: ServiceDetailSelectPopup){

    /**
     * Type tag set by refreshData and passed back unchanged by callBack.
     */
    var popDataType = 0
    var selectData:SelectDetailData? = null

    val oneData = arrayListOf<SelectDetailData>()
    /**
     * Adapter position of the selected chip, or -1 when nothing is selected; each bind compares
     * its position with it to choose the style.
     */
    var selected = -1


    /**
     * Built on first access from init; it holds oneData itself, so changes to that list show only
     * after a notify call.
     */
    val oneAdapter: RecyclerAdapter<SelectDetailData> by lazy {
        object : RecyclerAdapter<SelectDetailData>(R.layout.item_service_pop, oneData) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: SelectDetailData, position: Int) {
                viewHoder.setTextString(R.id.tv_service_detail_item, item.name)
                val tv_service_detail_item = viewHoder.getView(R.id.tv_service_detail_item) as TextView
                val isSelect = position == selected
                setTvStatus(tv_service_detail_item, isSelect,context,item.hide)
                viewHoder.setItemViewClick(R.id.tv_service_detail_item, object : ItemClick {
                    override fun itemclick(clickPosition: Int) {
                        // hidden items cannot be selected
                        if (item.hide == 1) return
                        selectData = item
                        val oldSelect = selected
                        selected = clickPosition
                        // Both rows are redrawn so the old chip loses the orange style and the new
                        // one gains it; tapping the already selected chip just redraws it, still
                        // selected.
                        notifyItemChanged(oldSelect)
                        notifyItemChanged(selected)
                    }
                })
            }
        }
    }


    fun setTvStatus(tv:TextView,isSelect: Boolean,context:Context,isHide:Int){
        val resource = context.resources
        // Selection is checked before hide, so a selected chip is orange whatever its hide value;
        // otherwise hide 1 gives gray9 text and any other value gray3.
        val textColor = resource.getColor(if (isSelect)R.color.font_orange_1 else if (isHide == 1)R.color.font_gray9 else R.color.font_gray3,null)
        val solidColor = resource.getColor(if (isSelect)R.color.font_orange_2 else R.color.font_grayf0,null)
        // Unselected chips use the same colour for stroke and fill, so their 1dp border blends
        // into the background.
        val storkColor = resource.getColor(if (isSelect)R.color.font_orange_1 else R.color.font_grayf0,null)
        // A new drawable with 15dp corners is built on every bind.
        val bg = DrawableCreator.Builder()
            .setCornersRadius(context.dip(15))
            .setSolidColor(solidColor)
            .setStrokeWidth(context.dip(1))
            .setStrokeColor(storkColor)
            .build()

        tv.textColor = textColor
        tv.backgroundDrawable = bg
    }


    init {
        oneRecycler.adapter = oneAdapter
        val flexboxLayoutManager = FlexboxLayoutManager(oneRecycler.context)
        oneRecycler.layoutManager = flexboxLayoutManager
        (oneRecycler.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        // transparent drawable used as spacing between the flex items
        val decoration = DrawableCreator.Builder()
            .setSolidColor(Color.TRANSPARENT)
            .setSizeWidth(oneRecycler.context.dip(10))
            .setSizeHeight(oneRecycler.context.dip(15))
            .build()
        // The same drawable serves as both dividers: the vertical one offsets by its 15dp height
        // below items and the horizontal one by its 10dp width to their right.
        val dividerItemDecoration = DividerItemDecoration(oneRecycler.context,DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(decoration)
        oneRecycler.addItemDecoration(dividerItemDecoration)
        val dividerItemDecorationHorizontal = DividerItemDecoration(oneRecycler.context,DividerItemDecoration.HORIZONTAL)
        dividerItemDecorationHorizontal.setDrawable(decoration)
        oneRecycler.addItemDecoration(dividerItemDecorationHorizontal)
    }

    public fun refreshData(data: ArrayList<SelectDetailData>,type: Int){
        popDataType = type
        // selectData and selected are cleared together, so callBack cannot report an item from the
        // previous list.
        selectData = null
        oneData.clear()
        oneData.addAll(data)
        selected = -1
        oneAdapter.notifyDataSetChanged()
    }

    public fun callBack(){
        // data is null when nothing has been tapped since the last refreshData.
        serviceDetailSelectPopup.notifcationRefresh(popDataType, data = selectData)
    }

    public fun getSelectDatas():SelectDetailData?{
        return selectData
    }

}
