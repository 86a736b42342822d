/*
 * A callback that opens the discount coupon screen through ARouter with no extras and then
 * dismisses the home ad popup.
 */
package com.drasarex.asset.ui.homepage

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.popup.HomeAdPopup
import com.drasarex.asset.ui.aboutme.DiscountCouponActivity

class OpenDiscountCouponAction(private val popup: HomeAdPopup) : () -> Unit {
    override fun invoke() = openDiscountCoupon()

    private fun openDiscountCoupon() {
        // The empty pair array sends no extras to the target screen.
        val pairs = arrayOf<Pair<String, Any>>()
        val callback: NavigationCallback? = null
        val postcard: (Postcard) -> Postcard = { it }
        try {
            // Resolve the ARouter path registered for the target activity
            val path = RouterMap.MAP[DiscountCouponActivity::class.java.name]
                ?: throw Throwable("class " + DiscountCouponActivity::class.java.name + " has't ARouter")
            route(path, *pairs, callback = callback, requestCode = -1, function = postcard)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Dismissal comes after the try/catch, so the popup closes even when the route lookup or
        // the navigation throws.
        popup.dismiss()
    }
}
