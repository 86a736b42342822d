/*
 * Navigates to the my-collect screen: the class name is the key into RouterMap.MAP, and a path
 * found there goes to route.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity

/**
 * Opens [MyCollectActivity] through its ARouter path.
 */
fun navigateToMyCollect() {
    try {
        val path = RouterMap.MAP[MyCollectActivity::class.java.name]
        if (path == null) {
            throw Throwable("class ${MyCollectActivity::class.java.name} has't ARouter")
        } else {
            route(path)
        }
    } catch (e: Throwable) {
        // Errors from the lookup or from route stop here, so the caller gets no signal.
        e.printStackTrace()
    }
}
