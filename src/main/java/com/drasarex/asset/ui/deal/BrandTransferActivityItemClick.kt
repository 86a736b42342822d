/*
 * Row click handler that reopens BrandTransferActivity for the clicked item. It passes the item's
 * solesn through the router path registered for that class.
 */
package com.drasarex.asset.ui.deal

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.DealBrandRecommendData
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route

//点击跳转
internal class BrandTransferActivityItemClick(private val item: DealBrandRecommendData) :
    RecyclerAdapter.ItemClick {
    override fun itemclick(position: Int) {
        val callback: NavigationCallback? = null
        try {
            // Without a registered path this throws. The catch prints the stack trace, and the
            // click does nothing.
            val path = RouterMap.MAP[BrandTransferActivity::class.java.name]
                ?: throw Throwable("class " + BrandTransferActivity::class.java.name + " has't ARouter")
            route(path, "solesn" to item.solesn, callback = callback, requestCode = -1)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
