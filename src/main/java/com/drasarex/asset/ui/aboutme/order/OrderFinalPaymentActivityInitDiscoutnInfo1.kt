/*
 * Click listener that opens DiscountSelectActivity for an order's discounts, with the click routed
 * through ClickAspect. onClick builds a join point from the static part prepared once in the
 * companion init. It wraps the listener, the view and that join point in an
 * InitDiscoutnInfo1AjcClosure1 and hands the closure to aroundClick. When the closure runs, it
 * calls onClick_aroundBody0, which does the navigation.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.Order
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.DiscountSelectActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class OrderFinalPaymentActivityInitDiscoutnInfo1(
    private val activity: OrderFinalPaymentActivity,
    private val order: Order
) : View.OnClickListener {
        override fun onClick(view: View) {
            // 点击交给 ClickAspect 处理
            val point = Factory.makeJP(onClickStaticPart, this, this, view)
            ClickAspect.aspectOf().aroundClick(
                OrderFinalPaymentActivityInitDiscoutnInfo1AjcClosure1(arrayOf<Any?>(this, view, point))
                    .linkClosureAndJoinPoint(69648)
            )
        }

    companion object {
        private val onClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("OrderFinalPaymentActivity.kt", OrderFinalPaymentActivityInitDiscoutnInfo1::class.java)
            // Describes the onClick execution with its parameter named view; it is built once,
            // when the class is initialised, and shared by every click.
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick",
                    "com.drasarex.asset.ui.aboutme.order.OrderFinalPaymentActivity\$initDiscoutnInfo\$1",
                    "android.view.View", "view", "", "void"
                ),
                455
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: OrderFinalPaymentActivityInitDiscoutnInfo1, view: View, point: JoinPoint) {
                    val order = listener.order
                    val activity = listener.activity
                    // The discounts go as a JSON string, selectNum marks the current choice, and
                    // the screen is started with request code 1.
                    route<DiscountSelectActivity>(
                        "discount" to GsonUtils.toJson(order.discounts),
                        "selectNum" to if (activity.discountSelected != null) {
                            order.discounts.orEmpty().indexOf(activity.discountSelected!!)
                        } else {
                            0
                        },
                        requestCode = 1
                    )
        }
    }
}
