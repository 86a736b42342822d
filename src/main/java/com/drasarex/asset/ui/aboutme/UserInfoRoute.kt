/*
 * Holds a no-argument function object that opens the user info screen via the route path mapped to
 * UserInfoActivity's class name.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.userInfo.UserInfoActivity

internal object UserInfoRoute : () -> Unit {
    override fun invoke() {
        val pairs = arrayOf<Pair<String, Any?>>()
        try {
            val path = RouterMap.MAP[UserInfoActivity::class.java.name]
                ?: throw Throwable("class " + UserInfoActivity::class.java.name + " has't ARouter")
            route(path, *pairs, requestCode = -1)
        } catch (e: Throwable) {
            // Failures are only printed, so the caller never sees them.
            e.printStackTrace()
        }
    }
}
