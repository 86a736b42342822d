/*
 * Maps the will-sell screen's class name to its path and routes there, printing any failure.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route

/**
 * Opens [WillSellActivity] through its ARouter path.
 */
fun navigateToWillSell() {
    try {
        // The key is the fully qualified Java class name, package included.
        val path = RouterMap.MAP[WillSellActivity::class.java.name]
        if (path == null) {
            throw Throwable("class ${WillSellActivity::class.java.name} has't ARouter")
        } else {
            route(path)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
