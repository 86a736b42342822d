/*
 * Opens the discount picker for an order when the discount info view is clicked. onClick does not
 * run the body itself. It packs the listener, the view and a join point into a closure and passes
 * that to ClickAspect.aroundClick, and the closure's run calls onClickAroundBody0. The companion
 * builds the static join point once, when the class loads, so it exists before any click.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.Order
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.DiscountSelectActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class DiscoutnInfoClickListener(
    private val activity: PayPriceActivity, private val order: Order
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The click goes through ClickAspect, which then runs onClickAroundBody0
        val point = Factory.makeJP(joinPoint, this, this, view)
        val os = arrayOf<Any?>(this, view, point)
        ClickAspect.aspectOf().aroundClick(DiscoutnInfoClickListenerAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var joinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        /** Builds the static join point describing onClick for ClickAspect. */
        private fun preClinit() {
            val factory: Factory = Factory("PayPriceActivity.kt", DiscoutnInfoClickListener::class.java)
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.aboutme.order.PayPriceActivity\$initDiscoutnInfo\$1", "android.view.View", "view", "", "void"), 374)
        }

        fun onClickAroundBody0(inv: DiscoutnInfoClickListener, view: View?, joinPoint: JoinPoint) {
            // The whole discount list of the order is sent as JSON under the key discount.
            val discountPair = "discount" to GsonUtils.toJson(inv.order.discounts)
            var selectNum = 0
            // With no current discount the selected index stays 0. A discount that is not in the
            // list gets -1 from indexOf.
            if (inv.activity.discount != null) {
                selectNum = inv.order.discounts.orEmpty().indexOf(inv.activity.discount!!)
            }
            val pairs = arrayOf(discountPair, "selectNum" to selectNum)
            try {
                // A class with no RouterMap entry throws here. The catch only prints the stack
                // trace, so that click then opens nothing.
                val path = RouterMap.MAP[DiscountSelectActivity::class.java.name]
                    ?: throw Throwable("class " + DiscountSelectActivity::class.java.name + " has't ARouter")
                route(path, *pairs, requestCode = 1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
