/*
 * A bottom-anchored single-choice list that shows datas in a RecyclerView, marking the selected
 * row with a checked icon. Tapping a row stores its index, refreshes the old and new rows, and
 * dismisses. onDismiss then reports the index and the item, cast to T, to onResult. Because the
 * report happens on any dismissal, the back button also reports a selection if one exists.
 * defShowPopupWindow can change the selection before showing.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellanix.framework.adapter.BaseAdapter
import com.drasarex.asset.R
import com.drasarex.asset.databinding.ItemGeneralSingleBinding

import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.sdk27.coroutines.onClick

import razerdp.basepopup.BasePopupWindow

@Suppress("UNCHECKED_CAST")
class GeneralSinglePopup<T : GeneralSingle>(context: Context,
                                            title: String,
                                            datas: ArrayList<GeneralSingle>,
                                            defaultSelect: Int = -1) : BasePopupWindow(context) {

    /**
     * A value of -1 means nothing is selected, and onDismiss then skips onResult.
     */
    private var selectIndex = -1
    /**
     * Created lazily on first use, which happens when init assigns it to the RecyclerView.
     */
    private val apt by lazy {
        BaseAdapter<GeneralSingle, ItemGeneralSingleBinding>(R.layout.item_general_single, datas).apply {
            // Both branches set the icon, tint and text colour, so a recycled row never keeps a
            // previous row's look.
            onBind { itemBingding, i, data ->
                if (selectIndex == i) {
                    itemBingding.itemGeneralSingleRadio.apply {
                        setImageResource(R.drawable.icon_checked)
                        imageTintList = ColorStateList.valueOf(resources.getColor(R.color.font_gray3))
                    }
                    itemBingding.itemGeneralSingleText.apply {
                        setTextColorResource(R.color.font_gray3)
                    }
                } else {
                    itemBingding.itemGeneralSingleRadio.apply {
                        setImageResource(R.drawable.icon_unchecked)
                        imageTintList = null
                    }
                    itemBingding.itemGeneralSingleText.apply {
                        setTextColorResource(R.color.font_gray9)
                    }
                }
                // Example: with row 0 selected, tapping row 2 refreshes rows 0 and 2. Tapping the
                // already selected row skips the refresh but still dismisses.
                itemBingding.root.onClick {
                    val oldIndex = selectIndex
                    selectIndex = i
                    if (oldIndex != selectIndex) {
                        notifyItemChanged(oldIndex)
                        notifyItemChanged(selectIndex)
                    }
                    dismiss()
                }
            }
        }
    }
    var onResult: ((Int, T) -> Unit)? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        // The default of -1 starts with nothing selected.
        selectIndex = defaultSelect
        findViewById<TextView>(R.id.popGeneralSingleTitle).apply {
            text = title
        }
        // Back only dismisses, but onDismiss still reports any existing selection.
        findViewById<View>(R.id.popGeneralSingleBack).onClick {
            dismiss()
        }

        findViewById<RecyclerView>(R.id.popGeneralSingleRv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = apt
        }
    }

    fun defShowPopupWindow(def : Int?) {
        // Example: with 3 items, def 2 passes because 3 >= 3, while def 3 is ignored and the
        // earlier selection stays. A null def also keeps the current selection.
        if (def != null && apt.itemCount >= def + 1) {
            selectIndex = def
            // The whole list is rebound because the previously highlighted row is not tracked
            // here.
            apt.notifyDataSetChanged()
        }
        showPopupWindow()
    }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.pop_general_single)

    override fun onDismiss() {
        if (selectIndex != -1)
            // datas holds GeneralSingle, so the item is cast unchecked to T. The result is
            // delivered before super.onDismiss runs.
            onResult?.invoke(selectIndex, apt.datas[selectIndex] as T)
        super.onDismiss()
    }
}
