/*
 * AspectJ around-closure. run reads the stored activity, view and join point in that order, calls
 * ServiceDetailActivity2.onClick_aroundBody0 with them, and returns null.
 */
package com.drasarex.asset.ui.serve

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ServiceDetailActivity2AjcClosure1(
    array: Array<Any>
) : AroundClosure(array) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        ServiceDetailActivity2.onClick_aroundBody0(state[0] as ServiceDetailActivity2, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
