/*
 * AspectJ closure for the help-URL click. run casts its stored listener, view and join point in
 * that order, passes them to onClick_aroundBody0, and returns null.
 */
package com.drasarex.asset.ui.serve

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ServiceDetailActivity2InitHintDataInlinedLetLambda1AjcClosure1(
    array: Array<Any>
) : AroundClosure(array) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        ServiceDetailActivity2InitHintDataInlinedLetLambda1.onClick_aroundBody0(state[0] as ServiceDetailActivity2InitHintDataInlinedLetLambda1, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
