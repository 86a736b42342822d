/*
 * Carries the listener, view and join point into ClickAspect's around advice. run unpacks state
 * slots 0, 1 and 2 in the order onClick stored them and calls InitListener2.onClick_aroundBody0.
 */
package com.drasarex.asset.ui.aboutme.order

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class OrderFinalPaymentActivityInitListener2AjcClosure1(array: Array<Any?>) : AroundClosure(array) {
    override fun run(args: Array<Any?>): Any? {
        var listener = this.state[0] as OrderFinalPaymentActivityInitListener2
        var view = this.state[1] as android.view.View
        var point = this.state[2] as JoinPoint
        OrderFinalPaymentActivityInitListener2.onClick_aroundBody0(listener, view, point)
        return null
    }
}
