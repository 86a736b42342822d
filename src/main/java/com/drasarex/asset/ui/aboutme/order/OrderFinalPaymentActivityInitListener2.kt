/*
 * Click listener that copies the patent number shown on the order page to the clipboard, routed
 * through ClickAspect. onClick builds a join point from the static part made once in the companion
 * init and wraps it, with the listener and view, in an InitListener2AjcClosure1 for aroundClick.
 * The closure calls onClick_aroundBody0, which does the copy.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import android.widget.TextView
import com.wellanix.framework.util.ClipboardUtils
import com.wellanix.framework.util.toast
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class OrderFinalPaymentActivityInitListener2(private val activity: OrderFinalPaymentActivity) :
        View.OnClickListener {
        override fun onClick(it: View) {
            // 点击交给 ClickAspect 处理
            val point = Factory.makeJP(onClickStaticPart, this, this, it)
            ClickAspect.aspectOf().aroundClick(
                OrderFinalPaymentActivityInitListener2AjcClosure1(arrayOf<Any?>(this, it, point))
                    .linkClosureAndJoinPoint(69648)
            )
        }

    companion object {
        private val onClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("OrderFinalPaymentActivity.kt", OrderFinalPaymentActivityInitListener2::class.java)
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick",
                    "com.drasarex.asset.ui.aboutme.order.OrderFinalPaymentActivity\$initListener\$2",
                    "android.view.View", "it", "", "void"
                ),
                154
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: OrderFinalPaymentActivityInitListener2, view: View, point: JoinPoint) {
            val text = listener.activity.findViewById<TextView>(R.id.tv_valid_time_value_patent).text
            // An empty label shows 未获取到数据 (no data) and copies nothing. Otherwise the whole text
            // is copied and 专利号已复制 (patent number copied) is shown.
            if (text.isEmpty()) {
                toast("未获取到数据")
            } else {
                ClipboardUtils.copyText(text)
                toast("专利号已复制")
            }
        }
    }
}
