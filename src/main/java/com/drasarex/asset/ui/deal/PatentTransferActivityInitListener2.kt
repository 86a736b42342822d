/*
 * Click handler that toggles the activity's isExpand flag, then passes the explanation panel, the
 * arrow, the new state and 92dp in pixels to clickExplain.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.drasarex.asset.R
import com.drasarex.asset.ui.serve.clickExplain
import org.jetbrains.anko.dip

internal class PatentTransferActivityInitListener2(activity: PatentTransferActivity): View.OnClickListener {
    private val activity = activity
    override fun onClick(v: View?) {
        // The flag is flipped before the call, so clickExplain gets the new state: false becomes
        // true, and true is passed.
        activity.isExpand = !activity.isExpand
        clickExplain(activity.findViewById<LinearLayout>(R.id.ll_explain),activity.findViewById<ImageView>(R.id.img_arrows_bottom),activity.isExpand,activity.dip(92))
    }
}
