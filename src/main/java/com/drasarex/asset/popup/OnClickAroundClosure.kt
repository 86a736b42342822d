/*
 * Runs an intercepted click: the state array holds the popup, the clicked view and the join point,
 * passed in that order to onClick_aroundBody0.
 */
package com.drasarex.asset.popup

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class OnClickAroundClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<out Any>?): Any? {
        val state = state
        ServiceDetailSelectPopup.onClick_aroundBody0(
            state[0] as ServiceDetailSelectPopup,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }

}
