/*
 * Handles a tap on a service row: an expired item stops at a toast, and any other item opens the
 * service detail page with a numeric typeId.
 */
package com.drasarex.asset.ui.aboutme.history

import android.view.View
import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.ServiceDetailData
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.serve.ServiceDetailActivity2

/**
 * 服务项的点击监听。
 */
internal class ServiceClickListener(private val data: ServiceDetailData) : View.OnClickListener {
    override fun onClick(view: View) {
        // An expired item (isLoseEfficacy) only shows a toast; any other item opens the detail page.
        if (data.isLoseEfficacy) {
            toast("商品已失效")
            return
        }
        // Because id is a string, "12" gives typeId 12, while a null or non-numeric id such as
        // "abc" falls back to 0.
        val typeId = data.id?.toIntOrNull() ?: 0
        try {
            // A missing router path throws and is only logged, so nothing opens.
            val path = RouterMap.MAP[ServiceDetailActivity2::class.java.name]
                ?: throw Throwable("class " + ServiceDetailActivity2::class.java.name + " has't ARouter")
            route(path, "typeId" to typeId, callback = null, requestCode = -1) { it }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
