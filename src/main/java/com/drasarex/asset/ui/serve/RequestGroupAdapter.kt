package com.drasarex.asset.ui.serve

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.ApplyStep
import org.jetbrains.anko.dip

/**
 * The provider is kept so binding can read the activity's resources.
 */
class RequestGroupAdapter internal constructor(internal val provider: RequestGroupAdapterProvider, layout: Int, list: List<ApplyStep>): RecyclerAdapter<ApplyStep>(layout, list) {

    override fun bindViewHolder(hoder: ViewHoder?, data: ApplyStep?, position: Int) {

        // Joins the step's name and remarks. With Kotlin's nullable plus, a null part appears as
        // the text null, not as an empty string.
        val result = data?.name.plus(data?.remarks)
        // Only text holding a full-width opening parenthesis gets styled. For example, name
        // "Submit" with remarks "（3 days）" gives "Submit（3 days）", and everything from index 6 to
        // the end turns gray and 12dp.
        if (result.contains("（")){
            val spannableString = SpannableString(result)
            val colorSpan = ForegroundColorSpan(provider.activity.resources.getColor(R.color.font_gray9, null))
            val sizeSpan = AbsoluteSizeSpan(provider.activity.dip(12))
            // Both spans start at the first full-width parenthesis, so any text after a second one
            // stays inside the same styled run.
            spannableString.setSpan(colorSpan,result.indexOf("（"),spannableString.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(sizeSpan,result.indexOf("（"),spannableString.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hoder!!.getView<TextView>(R.id.tv_flow).text = spannableString
        }else {
            hoder?.setTextString(R.id.tv_flow, result)
        }
    }
}
