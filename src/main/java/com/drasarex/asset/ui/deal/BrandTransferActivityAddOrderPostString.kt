/*
 * Identity mapping that returns the response string unchanged.
 */
package com.drasarex.asset.ui.deal

//购买商品或服务
internal object BrandTransferActivityAddOrderPostString : (String) -> String {
    override fun invoke(response: String) = response
}
