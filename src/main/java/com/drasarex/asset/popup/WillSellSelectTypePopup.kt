/*
 * Shows a bottom-anchored popup that lists the entries of a supplied map as tappable rows under
 * the given title. The constructor copies each map entry into types, and the lazily built adapter
 * binds that list. Tapping a row dismisses the popup and posts a WillSellSelectType wrapping that
 * row's SimpleKeyValue on the default EventBus, so the caller hears of the choice only by
 * subscribing. The back view just dismisses and posts nothing.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.SimpleKeyValue
import com.drasarex.asset.bean.WillSellSelectType

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.BasePopupWindow

class WillSellSelectTypePopup(context: Context, val title: String, typeData: Map<String, String>) : BasePopupWindow(context) {


    /**
     * Adapter backing list, filled once in init in the map's iteration order.
     */
    val types = ArrayList<SimpleKeyValue>()

    val adapter: RecyclerAdapter<SimpleKeyValue> by lazy {
        object : RecyclerAdapter<SimpleKeyValue>(R.layout.item_will_sell_type_select, types) {
            override fun bindViewHolder(viewHoder: ViewHoder?, item: SimpleKeyValue, position: Int) {
                viewHoder?.setTextString(R.id.cb_type, item.name)
                // Dismiss runs before the post, so subscribers see the popup already closing.
                viewHoder?.setItemViewClick(R.id.cb_type) {
                    dismiss()
                    EventBus.getDefault().post(WillSellSelectType(item))
                }
            }
        }
    }

    init {
        popupGravity = Gravity.BOTTOM
        val tv_type_title = findViewById<TextView>(R.id.tv_type_title)
        val tv_back = findViewById<TextView>(R.id.tv_back)
        val rv_type_select = findViewById<RecyclerView>(R.id.rv_type_select)
        tv_type_title.text = title
        tv_back.setOnClickListener { dismiss() }
        // Each entry key goes in first and its value second, so duplicate values still give
        // separate rows.
        typeData.entries.forEach {
            types.add(SimpleKeyValue(it.key, it.value))
        }
        rv_type_select.adapter = adapter
        rv_type_select.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_will_sell_select_type)
    }
}
