package com.drasarex.asset.ui.aboutme

import android.view.View
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.OrderListActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.openOrderList(it: View) {
    // No extras; route's defaults give no callback and leave the postcard unchanged.
    val pairs = emptyArray<Pair<String, Any>>()
    // Any failure, including a class missing from RouterMap.MAP, is caught and only printed, so
    // nothing opens.
    try {
        // Look up the ARouter path registered for the target activity
        val path = RouterMap.MAP[OrderListActivity::class.java.name]
                ?: throw Throwable("class ${OrderListActivity::class.java.name} has't ARouter")
        route(path, *pairs, requestCode = -1)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
