/*
 * Navigates to the PriceConditionActivity screen, using the route path the router map holds for
 * that class name.
 */
package com.drasarex.asset.ui.aboutme

import android.view.View
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onPriceConditionClick(view: View) {
    val pairs = arrayOf<Pair<String, Any?>>()
    try {
        // A null lookup becomes a throwable, so the catch below logs it instead of routing.
        val path = RouterMap.MAP[PriceConditionActivity::class.java.name]
            ?: throw Throwable("class " + PriceConditionActivity::class.java.name + " has't ARouter")
        route(path, *pairs, requestCode = -1)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
