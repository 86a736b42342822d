/*
 * Carries the click state into ClickAspect and, when run, unpacks it and calls the listener's
 * body.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import org.aspectj.lang.JoinPoint

class DiscoutnInfoClickListenerAjcClosure1(inv: Array<Any?>) : org.aspectj.runtime.internal.AroundClosure(inv) {

    override fun run(args: Array<Any?>): Any? {
        // The state slots must match onClick's array: the listener, then the view, then the join
        // point. Any other order fails these casts.
        val _this = this.state[0] as DiscoutnInfoClickListener
        val view = this.state[1] as View?
        val thisJoinPoint = this.state[2] as JoinPoint
        DiscoutnInfoClickListener.onClickAroundBody0(_this, view, thisJoinPoint)
        return null
    }
}
