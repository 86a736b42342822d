/*
 * Opens a QQ contact for the row's staff member; when staff is null, null is passed as the QQ
 * number.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.asset.bean.DealBrandRecommendData

internal class InterBrandTransferActivityPriceClickListener(private val data: DealBrandRecommendData) : View.OnClickListener {

    override fun onClick(it: View?) {
        Util.contactFromQq(data.staff?.qq)
    }

}
