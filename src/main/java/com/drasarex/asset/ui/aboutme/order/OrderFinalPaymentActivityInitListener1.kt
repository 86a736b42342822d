/*
 * Click listener for the refund button, routed through ClickAspect. onClick pairs a join point
 * from the shared static part with the listener and view and wraps them in an
 * InitListener1AjcClosure1 for aroundClick. The closure then calls onClick_aroundBody0, which asks
 * the activity to apply for a refund or cancel one.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import android.widget.TextView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class OrderFinalPaymentActivityInitListener1(private val activity: OrderFinalPaymentActivity) :
        View.OnClickListener {
        override fun onClick(it: View) {
            // 点击交给 ClickAspect 处理
            val point = Factory.makeJP(onClickStaticPart, this, this, it)
            ClickAspect.aspectOf().aroundClick(
                OrderFinalPaymentActivityInitListener1AjcClosure1(arrayOf<Any?>(this, it, point))
                    .linkClosureAndJoinPoint(69648)
            )
        }

    companion object {
        private val onClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("OrderFinalPaymentActivity.kt", OrderFinalPaymentActivityInitListener1::class.java)
            // The signature names the parameter it, the name that onClick declares.
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick",
                    "com.drasarex.asset.ui.aboutme.order.OrderFinalPaymentActivity\$initListener\$1",
                    "android.view.View", "it", "", "void"
                ),
                151
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: OrderFinalPaymentActivityInitListener1, view: View, point: JoinPoint) {
            val activity = listener.activity
            // The button label doubles as state: only the exact text 申请退款 passes true, and any
            // other text passes false. BackMoneyHandleLambda1 sets the label to 取消申请退款 when its
            // isBackMoney is true, so after such a success the next click sends false.
            activity.backMoneyHandle(activity.findViewById<TextView>(R.id.tv_request_back_money).text == "申请退款")
        }
    }
}
