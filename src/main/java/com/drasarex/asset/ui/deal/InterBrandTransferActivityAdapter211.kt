/*
 * Binds one recommended-brand list row. Its price button opens a QQ contact for the row's staff,
 * and tapping the row reopens InterBrandTransferActivity for that row's solesn.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.DealBrandRecommendData
import com.drasarex.asset.databinding.ItemListInterBrandRecommondBinding
import com.drasarex.asset.mananger.router.route
import org.jetbrains.anko.sdk27.coroutines.onClick

internal object InterBrandTransferActivityAdapter211 : (ItemListInterBrandRecommondBinding, Int, DealBrandRecommendData) -> Unit {
    override fun invoke(itemBinding: ItemListInterBrandRecommondBinding, index: Int, data: DealBrandRecommendData) {
        itemBinding.tvGetprice.setOnClickListener(InterBrandTransferActivityPriceClickListener(data))

        // Passing solesn under this key lets the autowired injector fill it in.
        itemBinding.root.onClick {
            route<InterBrandTransferActivity>("solesn" to data.solesn)
        }
    }


}
