/*
 * Toggles the activity's explanation section on click. It flips isExpand first, then passes the
 * new state, the section, its arrow icon and a 92dp height converted to pixels to clickExplain.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.drasarex.asset.R
import com.drasarex.asset.ui.serve.clickExplain
import org.jetbrains.anko.dip

internal class InterBrandTransferActivityInitListener1(private val activity: InterBrandTransferActivity) : View.OnClickListener {

    override fun onClick(it: View?) {
        activity.isExpand = !activity.isExpand
        val llExplain = activity.findViewById<LinearLayout>(R.id.ll_explain)
        val imgArrowsBottom = activity.findViewById<ImageView>(R.id.img_arrows_bottom)
        clickExplain(llExplain, imgArrowsBottom, activity.isExpand, activity.dip(92))
    }
}
