/*
 * Handles a tap on a recommended service by opening ServiceDetailActivity2 again through ARouter,
 * with the tapped item's id as typeId. A missing route entry throws inside the try, is printed,
 * and nothing opens.
 */
package com.drasarex.asset.ui.serve

import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.adapter.AdapterClick
import com.drasarex.asset.bean.ServiceRecommend
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route

class RecommendItemClick: AdapterClick<ServiceRecommend?>(){

    override fun Click(view: View, position: Int, t: ServiceRecommend?) {
        // A null item sends typeId as null instead of skipping navigation.
        val params = arrayOf<Pair<String, Any?>>("typeId" to t?.id)
        val callback: NavigationCallback? = null
        val init: (Postcard) -> Postcard = { postcard -> postcard }
        try {
            // ARouter path registered for the target activity
            val path = RouterMap.MAP[ServiceDetailActivity2::class.java.name]
                ?: throw Throwable("class " + ServiceDetailActivity2::class.java.name + " has't ARouter")
            route(path, *params, callback = callback, requestCode = -1, function = init)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
