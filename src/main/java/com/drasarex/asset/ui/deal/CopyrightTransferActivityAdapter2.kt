/*
 * Each call builds a new adapter over the activity's current recommendData, using the
 * item_deal_patent row layout.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.R

class CopyrightTransferActivityAdapter2(private val outer:CopyrightTransferActivity):()-> CopyrightTransferActivityAdapter21 {
    override fun invoke(): CopyrightTransferActivityAdapter21 {
        return CopyrightTransferActivityAdapter21(this, R.layout.item_deal_patent,outer.recommendData)

    }


}
