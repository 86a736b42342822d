/*
 * Builds a two-level choice panel for a popup. At the top is a flexbox list of top-level entries.
 * Below it, inside a vertical LinearLayout, each child group of the chosen entry that has items
 * gets one bold title and one flexbox list of chips. The constructor shows the first entry as
 * chosen and builds its groups. Tapping another top-level chip clears the old choices, removes the
 * groups tracked in res and builds the new entry's groups. Group chips toggle in and out of
 * selects, which begins with the chosen top-level entry, and callBack hands that list to the
 * popup.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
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

class ServicePopUpHangyeHelper {
    val context: Context
    /**
     * Container that receives each group's title TextView directly followed by its RecyclerView;
     * removal in oneAdapter relies on that pairing.
     */
    val linear: LinearLayout
    /**
     * Read only in the constructor; the top-level list itself is shown from oneData.
     */
    val datas: ArrayList<SelectDetailData>
    val serviceDetailSelectPopup: ServiceDetailSelectPopup

    constructor(
        context: Context,
        oneRecycler: RecyclerView,
        linear: LinearLayout,
        datas: ArrayList<SelectDetailData>,
        serviceDetailSelectPopup: ServiceDetailSelectPopup
    ) {
        this.context = context
        this.linear = linear
        this.datas = datas
        this.serviceDetailSelectPopup = serviceDetailSelectPopup
        // Runs after the property initializers, so oneData, selects and res already exist here.
        oneData.addAll(datas)
        // datas must hold at least one entry, or datas[0] throws. The first entry starts as the
        // choice, matching selected = 0, so its chip is drawn highlighted.
        selects.add(datas[0])
        val lists = datas[0].lists
        if (lists != null) {
            for (i in lists) {
                val itemLists = i.lists
                // A group with null or empty lists gets neither a title nor a list.
                if (itemLists == null || itemLists.isEmpty()) {
                    continue
                }
                addItem(linear, i.name, itemLists)
            }
        }
        oneRecycler.adapter = oneAdapter
        oneRecycler.layoutManager = FlexboxLayoutManager(oneRecycler.context)
        (oneRecycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // One transparent 10dp by 15dp drawable serves as spacer for both decorations. The
        // vertical divider adds its 15dp height below each chip and the horizontal one adds its
        // 10dp width beside it, giving gaps without visible lines.
        DrawableCreator.Builder().setSolidColor(Color.TRANSPARENT)
            .setSizeWidth(oneRecycler.context.dip(10))
            .setSizeHeight(oneRecycler.context.dip(15))
            .build().apply {
                DividerItemDecoration(oneRecycler.context, DividerItemDecoration.VERTICAL).also {
                    it.setDrawable(this)
                }.also {
                    oneRecycler.addItemDecoration(it)
                }
                DividerItemDecoration(oneRecycler.context, DividerItemDecoration.HORIZONTAL).also {
                    it.setDrawable(this)
                }.also {
                    oneRecycler.addItemDecoration(it)
                }
            }

    }

    private fun addItem(linear: LinearLayout, title: String, data: List<SelectDetailData>) {
        val tv = TextView(context).apply {
            // Only the displayed text gets the suffix; the tag set below keeps the raw title,
            // which the checks in the adapter compare against.
            text = if (title == "包含分类")
                title.plus("(仅供查看)")
            else title
            setTextColor(resources.getColor(R.color.font_gray3, null))
            textSize = 14f
            val layout = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.dip(27)
                marginStart = context.dip(16)
            }
            layoutParams = layout
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        linear.addView(tv)

        val recycler = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = context.dip(16)
                topMargin = context.dip(20)
            }
            // The tag marks which group this list belongs to, both for the read-only check and for
            // the type written into chosen items.
            tag = title
        }
        val adapter = object : RecyclerAdapter<SelectDetailData>(R.layout.item_service_pop, data) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: SelectDetailData, i: Int) {
                viewHoder.setTextString(R.id.tv_service_detail_item, item.name)
                val itemTv = viewHoder.getView(R.id.tv_service_detail_item) as TextView
                // Chips of the read-only group are never restyled, so they keep the item layout's
                // own look.
                if (recycler.tag != "包含分类")
                    setTvStatus(itemTv, item.isSelect, recycler.context)
                viewHoder.setItemViewClick(R.id.tv_service_detail_item, object : ItemClick {
                    override fun itemclick(i: Int) {
                        if (recycler.tag == "包含分类") return
                        // Records the group title on the item so a consumer of selects can tell
                        // which group it came from.
                        item.type = recycler.tag.toString()
                        item.isSelect = !item.isSelect
                        if (item.isSelect) {
                            selects.add(item)
                        } else {
                            selects.remove(item)
                        }
                        // Rebinds just this chip so setTvStatus repaints it with the new isSelect.
                        notifyItemChanged(i)
                    }
                })
            }
        }
        // Tracked so a later top-level choice can find and remove this list and its title.
        res.add(recycler)
        recycler.adapter = adapter
        recycler.layoutManager = FlexboxLayoutManager(recycler.context)
        (recycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        DrawableCreator.Builder().setSolidColor(Color.TRANSPARENT)
            .setSizeWidth(recycler.context.dip(24))
            .setSizeHeight(recycler.context.dip(16))
            .build().apply {
                DividerItemDecoration(recycler.context, DividerItemDecoration.VERTICAL).also {
                    it.setDrawable(this)
                }.also {
                    recycler.addItemDecoration(it)
                }
                DividerItemDecoration(recycler.context, DividerItemDecoration.HORIZONTAL).also {
                    it.setDrawable(this)
                }.also {
                    recycler.addItemDecoration(it)
                }
            }

        linear.addView(recycler)
    }

    val oneData = arrayListOf<SelectDetailData>()
    /**
     * Created on first access, which happens when the constructor assigns it to oneRecycler.
     */
    val oneAdapter: RecyclerAdapter<SelectDetailData> by lazy {
        object : RecyclerAdapter<SelectDetailData>(R.layout.item_service_pop, oneData) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: SelectDetailData, position: Int) {
                viewHoder.setTextString(R.id.tv_service_detail_item, item.name)
                val itemTv = viewHoder.getView(R.id.tv_service_detail_item) as TextView
                // Highlight follows the selected position, not the item's isSelect flag.
                setTvStatus(itemTv, position == selected, itemTv.context)
                viewHoder.setItemViewClick(R.id.tv_service_detail_item, object : ItemClick {
                    override fun itemclick(position: Int) {
                        // Resets every previously chosen object, including items of the groups
                        // about to be removed, before selects is rebuilt around the new entry.
                        // Tapping the already chosen entry also does this and rebuilds its groups.
                        selects.forEach {
                            it.isSelect = false
                            it.type = ""
                        }
                        selects.clear()
                        selects.add(item)
                        val lists = item.lists
                        // The old sections and their titles are removed, and the non-empty sections
                        // of the new entry are built again, so each title matches its RecyclerView.
                        // Read through the helper, as the constructor sets linear after this initializer.
                        val linear = this@ServicePopUpHangyeHelper.let { it.linear }
                        res.forEach {
                            val index = linear.indexOfChild(it)
                            linear.removeView(it)
                            // The title sits just before its list, so after the list at index is
                            // removed the title is still at index - 1. For example, with the title
                            // at 3 and the list at 4, view 4 goes, then view 3.
                            linear.removeViewAt(index - 1)
                        }
                        res.clear()
                        if (lists != null) {
                            for (s in lists) {
                                val itemLists = s.lists
                                if (itemLists == null || itemLists.isEmpty()) {
                                    continue
                                }
                                addItem(linear, s.name, itemLists)
                            }
                        }
                        // The old position is kept so both the previously and newly chosen chips
                        // rebind; if they are the same, that row is simply notified twice.
                        val dpos = selected
                        selected = position
                        notifyItemChanged(dpos)
                        notifyItemChanged(selected)
                    }
                })
            }
        }
    }
    /**
     * Position in oneData of the highlighted top-level entry.
     */
    var selected = 0
    /**
     * Holds the chosen top-level entry first, then group items in the order they were toggled on.
     */
    var selects = arrayListOf<SelectDetailData>()


    /**
     * @param tv 需要设置选中状态的文本
     * @param isSelect 是否选中
     * @param context 上下文
     */
    fun setTvStatus(
        tv: TextView,
        isSelect: Boolean,
        context: Context
    ) {
        // Despite its name this is the text colour: font_orange_1 when selected, font_gray3
        // otherwise. The fill switches between font_orange_2 and font_grayf0, and the stroke
        // between font_orange_1 and font_grayf0.
        val bg_color = context.resources.getColor(
            if (isSelect) R.color.font_orange_1 else R.color.font_gray3, null
        )
        val solid_color = context.resources.getColor(
            if (isSelect) R.color.font_orange_2 else R.color.font_grayf0, null
        )
        val strike_color =
            context.resources.getColor(
                if (isSelect) R.color.font_orange_1 else R.color.font_grayf0, null
            )
        // A new rounded drawable with a 15dp corner radius and a 1dp stroke is built on every
        // call, so each chip owns its own background.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(context.dip(15))
            .setSolidColor(solid_color)
            .setStrokeWidth(context.dip(1))
            .setStrokeColor(strike_color).build()
        tv.textColor = bg_color
        tv.backgroundDrawable = drawable

    }

    /*创建一个三级目录*/
    val adapters = arrayListOf<RecyclerAdapter<SelectDetailData>>()
    /**
     * Filled by addItem and emptied by the top-level click after the views are removed.
     */
    val res = arrayListOf<RecyclerView>()

    /*把选中的数据回传给弹窗*/
    fun callBack() {
        // The popup receives the live selects list together with the code 4.
        serviceDetailSelectPopup.notifcationRefresh(4, getSelectDatas())
    }

    /**
     * Returns the same list instance, not a copy, so later toggles also change what the caller
     * holds.
     */
    fun getSelectDatas(): ArrayList<SelectDetailData> {
        return selects
    }

}
