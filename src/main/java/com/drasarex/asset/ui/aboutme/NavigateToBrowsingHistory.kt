/*
 * Finds the browsing-history screen's path by class name and passes it to route; every failure, a
 * missing entry included, is only printed.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.history.BrowsingHistoryActivity

/**
 * Opens [BrowsingHistoryActivity] through its ARouter path.
 */
fun navigateToBrowsingHistory() {
    try {
        val path = RouterMap.MAP[BrowsingHistoryActivity::class.java.name]
        // Null means no path is registered under this class name.
        if (path == null) {
            throw Throwable("class ${BrowsingHistoryActivity::class.java.name} has't ARouter")
        } else {
            route(path)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
