/*
 * Shows a list of common-phrase beans. Tapping a row sends the phrase text to the
 * OnItemClickListener. A long press opens a delete popup anchored to the row. Clicking that popup
 * sends the holder's current adapter position to onDeleteClickListener and closes the popup. The
 * popup opens below the row when the row's top is in the top 20% of the screen, and above it
 * otherwise, with a matching background.
 */
package yz.drasarex.kit.adapter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

import yz.drasarex.im.until.Utils
import yz.drasarex.kit.R
import yz.drasarex.kit.base.BaseRecyclerAdpater
import yz.drasarex.kit.base.BaseViewHolder
import yz.drasarex.kit.bean.CommonLanguageBean
import yz.drasarex.kit.interfaces.OnDeleteClickListener
import yz.drasarex.kit.util.OnItemClickListener

class CommonLanguageListAdapter(var cxt: Activity, datas: ArrayList<CommonLanguageBean>, val fm: FragmentManager)
    : BaseRecyclerAdpater<CommonLanguageBean>(datas) {

    private var onItemClickListener: OnItemClickListener? = null
    var onDeleteClickListener: OnDeleteClickListener? =null

    override fun setLayoutId(): Int = R.layout.kit_item_common_language_list

    override fun bindItemData(holder: RecyclerView.ViewHolder, position: Int, itemData: CommonLanguageBean) {
        val viewHolder = holder as BaseViewHolder
        viewHolder.getTextView(R.id.content).text = itemData.content
        // The listener uses the position captured at bind time. A null content is sent as an empty
        // string.
        holder.itemView.setOnClickListener {
            //点击
            onItemClickListener?.itemClick(it, position, itemData.content ?: "")
        }
        // Returning true consumes the long press, so no click is also delivered.
        holder.itemView.setOnLongClickListener {
            //长按
            runDelete(it, viewHolder)
            true
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    private fun runDelete(it: View, holder: RecyclerView.ViewHolder) {
        // The layout is inflated with no parent, so the PopupWindow's WRAP_CONTENT size decides
        // its dimensions.
        var view = LayoutInflater.from(cxt).inflate(R.layout.kit_layout_popupwindown, null, false)
        var view1 = view.findViewById<TextView>(R.id.delete_tv)
        val screenHeight = ScreenUtils.getScreenHeight() //获取屏幕的高度
        val i = IntArray(2)
        it.getLocationOnScreen(i)
        // The last argument makes the popup focusable, so it takes input focus while it is shown.
        val window = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT
                , WindowManager.LayoutParams.WRAP_CONTENT, true)
        window.contentView = view
        // Example: on a 2000 px tall screen the limit is 400. A row whose top is at y=300 gets the
        // downward popup, and one at y=900 gets the upward popup.
        if (i[1] < screenHeight * 0.2) {
            //向下开启Popupwindown
            view1.background = cxt.getDrawable(R.drawable.kit_delete_popup_bg_up)
            view1.topPadding = Utils.dip2px(cxt, 8f)
            // The x offset is half the row width. The y offset is -(h - h), which is 0, so the
            // popup sits directly below the row.
            window.showAsDropDown(
                    it, //当前view的下方显示
                    holder.itemView.width / 2,
                    -(holder.itemView.height - holder.itemView.height),
                    Gravity.CENTER_HORIZONTAL
            )
        } else {
            //向上开启Popupwindown
            view1.background = cxt.getDrawable(R.drawable.kit_delete_popup_bg_down)
            view1.bottomPadding = Utils.dip2px(cxt, 13f)
            // The y offset is minus 1.5 row heights. For example, a 100 px row gives -150, which
            // lifts the popup 50 px above the row's top.
            window.showAsDropDown(
                    it, //当前view的下方显示
                    holder.itemView.width / 2,
                    -(holder.itemView.height + holder.itemView.height / 2),
                    Gravity.CENTER_HORIZONTAL
            )
        }



        view.setOnClickListener {
            // adapterPosition is read at click time, so it reflects any moves since binding. The
            // position captured in bindItemData does not.
            onDeleteClickListener?.onDeleteClick(it, holder.adapterPosition)
            window.dismiss()
        }

    }
}
