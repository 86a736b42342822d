/*
 * Handles a tap on a trademark row: an expired item stops at a toast, and any other item is routed
 * to the brand transfer page with its solesn.
 */
package com.drasarex.asset.ui.aboutme.history

import android.view.View
import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.TrademarkBean
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.deal.BrandTransferActivity

/**
 * 商标项的点击监听。
 */
internal class TrademarkClickListener(private val data: TrademarkBean) : View.OnClickListener {
    override fun onClick(view: View) {
        // An expired item (isLoseEfficacy) only shows a toast; any other item opens the transfer page.
        if (data.isLoseEfficacy) {
            toast("商品已失效")
            return
        }
        try {
            // A class missing from RouterMap throws here, so the catch below only logs the error
            // and the tap does nothing.
            val path = RouterMap.MAP[BrandTransferActivity::class.java.name]
                ?: throw Throwable("class " + BrandTransferActivity::class.java.name + " has't ARouter")
            route(path, "solesn" to data.solesn, callback = null, requestCode = -1) { it }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
