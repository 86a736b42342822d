/*
 * Binds each CommonLanguageBean to a row showing its text, folds text longer than one line to one
 * line behind an expand button, and on a row tap reports the position and text to
 * onSelectItemCallback and to CommonWordsManager's callback.
 */
package yz.drasarex.kit.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import yz.drasarex.kit.R
import yz.drasarex.kit.base.BaseRecyclerAdpater
import yz.drasarex.kit.base.BaseViewHolder
import yz.drasarex.kit.bean.CommonLanguageBean
import yz.drasarex.kit.interfaces.CommonWordsManager

class CommonListFragmentAdapter(var context: Context, datas: ArrayList<CommonLanguageBean>) : BaseRecyclerAdpater<CommonLanguageBean>(datas) {
    override fun setLayoutId(): Int {
        return R.layout.kit_item_common_language_list_fr
    }

    /**
     * Optional listener given the row's adapter position and text; while null, taps reach only
     * CommonWordsManager.
     */
    var onSelectItemCallback: ((position: Int, content: String) -> Unit)? = null

    override fun bindItemData(holder: RecyclerView.ViewHolder, position: Int, itemData: CommonLanguageBean) {
        holder as BaseViewHolder
        val openBtn = holder.getTextView(R.id.open_btn)
        val content = holder.getTextView(R.id.common_language_content)
        content.text = itemData.content
        // Hidden until folding is decided, then shown again 100 ms later by the postDelayed below.
        content.visibility = View.INVISIBLE
        // lineCount is only valid after layout, so the check runs in a posted task; e.g. three
        // lines show the button, set a 26dp right margin and cut to one line.
        content.post {
            kotlin.run {
                if (content.lineCount > 1) {
                    openBtn.visibility = View.VISIBLE
                    val params = content.layoutParams as RelativeLayout.LayoutParams
                    params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.kit_dp_26)
                    content.maxLines = 1
                } else {
                    openBtn.visibility = View.GONE
                    content.maxLines = Int.MAX_VALUE
                }
            }
        }
        content.postDelayed({ content.visibility = View.VISIBLE }, 100)
        openBtn.setOnClickListener {
            content.maxLines = Int.MAX_VALUE
            val params = content.layoutParams as RelativeLayout.LayoutParams
            // The button is gone once expanded, so the margin drops to 12dp.
            params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.kit_dp_12)
            it.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, not at bind; null content is sent as an empty
            // string.
            onSelectItemCallback?.invoke((holder).adapterPosition, itemData.content ?: "")
            CommonWordsManager.onCommonWordsCallBack?.onCommonWords((holder).adapterPosition, itemData.content ?: "")
        }
    }
}
