/*
 * Factory function that builds the list adapter over the activity's shared datas list with the
 * item_deal_brand row layout. It passes itself so rows can reach the activity.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.R

//提供item适配器
class BrandTransferActivityAdapterProvider(val activity: BrandTransferActivity) :
    () -> BrandTransferActivityAdapter {

    override fun invoke(): BrandTransferActivityAdapter {
        return BrandTransferActivityAdapter(
            this,
            R.layout.item_deal_brand,
            activity.datas
        )
    }

}
