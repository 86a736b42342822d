/*
 * Opens the recharge screen by mapping its class name to a registered path and routing there.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.myBankCard.RechargeActivity

/**
 * Opens [RechargeActivity] through its ARouter path.
 */
fun navigateToRecharge() {
    try {
        val path = RouterMap.MAP[RechargeActivity::class.java.name]
        if (path == null) {
            throw Throwable("class ${RechargeActivity::class.java.name} has't ARouter")
        } else {
            // This is reached only when the map has an entry for this class.
            route(path)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
