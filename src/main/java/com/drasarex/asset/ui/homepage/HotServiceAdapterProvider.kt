/*
 * Creates an adapter for hot service items, using the service goods item layout and starting with
 * an empty list. Tapping an item routes through ARouter to the service detail screen and passes
 * the item's id as typeId. Any route failure is printed and swallowed, including a target class
 * absent from RouterMap, so the tap then does nothing.
 */
package com.drasarex.asset.ui.homepage

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.wellanix.framework.adapter.BaseAdapter
import com.drasarex.asset.R
import com.drasarex.asset.bean.HotServiceBean
import com.drasarex.asset.databinding.ItemServiceGoodsBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.serve.ServiceDetailActivity2
import org.jetbrains.anko.sdk27.coroutines.onClick

object HotServiceAdapterProvider : () -> BaseAdapter<HotServiceBean, ItemServiceGoodsBinding> {
    override fun invoke(): BaseAdapter<HotServiceBean, ItemServiceGoodsBinding> {
        // Each invocation returns a new adapter, so callers never share an item list.
        return BaseAdapter<HotServiceBean, ItemServiceGoodsBinding>(R.layout.item_service_goods, arrayListOf()).apply {

            onBind { itemBingding, _, data ->
                itemBingding.root.onClick {
                    val pairs = arrayOf("typeId" to data.id)
                    val callback: NavigationCallback? = null
                    // The identity function hands the postcard on unchanged.
                    val postcard: (Postcard) -> Postcard = { it }
                    try {
                        // Resolve the ARouter path registered for the target activity
                        val path = RouterMap.MAP[ServiceDetailActivity2::class.java.name]
                            ?: throw Throwable("class " + ServiceDetailActivity2::class.java.name + " has't ARouter")
                        route(path, *pairs, callback = callback, requestCode = -1, function = postcard)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
