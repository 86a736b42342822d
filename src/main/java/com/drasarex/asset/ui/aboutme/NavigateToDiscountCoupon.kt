/*
 * Resolves the discount-coupon screen's registered path from its fully qualified class name, then
 * routes to it, swallowing errors.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route

/**
 * Opens [DiscountCouponActivity] through its ARouter path.
 */
fun navigateToDiscountCoupon() {
    try {
        val path = RouterMap.MAP[DiscountCouponActivity::class.java.name]
        if (path == null) {
            // This is thrown only to reach the catch below, so nothing is routed.
            throw Throwable("class ${DiscountCouponActivity::class.java.name} has't ARouter")
        } else {
            route(path)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
