/*
 * Builds the list adapter for the activity's requestPersonDatas and shows each step's name and
 * remarks in one text view. When the joined text contains a full-width opening parenthesis,
 * everything from that mark to the end is drawn smaller and gray. Otherwise the plain text is set.
 */
package com.drasarex.asset.ui.serve

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.ApplyStep
import org.jetbrains.anko.dip

internal class RequestPersonAdapterProvider(
        private val activity: ServiceDetailActivity2
) : Function0<RecyclerAdapter<ApplyStep>> {
    override fun invoke(): RecyclerAdapter<ApplyStep> {
        return object : RecyclerAdapter<ApplyStep>(R.layout.item_service_request, activity.requestPersonDatas) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: ApplyStep, position: Int) {
                // The two parts are joined with no separator. For example, name "Submit" and
                // remarks "（2 days）" give "Submit（2 days）".
                val stringBuilder = item.name + item.remarks
                if (stringBuilder.contains("（")) {
                    val spannableString = SpannableString(stringBuilder)
                    val colorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.font_gray9, null))
                    // The size is 12 dp converted to pixels for the activity's screen density.
                    val sizeSpan = AbsoluteSizeSpan(activity.dip(12))
                    // Both spans cover the same range, from the first full-width parenthesis to
                    // the end of the text. In the example above, that range is the tail "（2
                    // days）".
                    spannableString.setSpan(
                            colorSpan,
                            spannableString.indexOf("（"),
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                            sizeSpan,
                            spannableString.indexOf("（"),
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewHoder.getView<TextView>(R.id.tv_flow).text = spannableString
                } else {
                    viewHoder.setTextString(R.id.tv_flow, stringBuilder)
                }
            }
        }
    }
}
