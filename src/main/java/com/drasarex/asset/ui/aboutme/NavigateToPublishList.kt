/*
 * Routes to the publish-list screen through the path that RouterMap.MAP stores under its class
 * name; nothing is returned to the caller.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.publish.PublishListActivity

/**
 * Opens [PublishListActivity] through its ARouter path.
 */
fun navigateToPublishList() {
    try {
        val path = RouterMap.MAP[PublishListActivity::class.java.name]
        if (path == null) {
            // An unregistered screen ends in a printed stack trace instead of navigation.
            throw Throwable("class ${PublishListActivity::class.java.name} has't ARouter")
        } else {
            route(path)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
