/*
 * Unpacks the listener, the view and the join point from state slots 0 to 2 and calls the QQ
 * listener's body. run ignores args and returns null.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import org.aspectj.lang.JoinPoint

class StaffQqClickListenerAjcClosure1(inv: Array<Any?>) : org.aspectj.runtime.internal.AroundClosure(inv) {

    override fun run(args: Array<Any?>): Any? {
        val _this = this.state[0] as StaffQqClickListener
        val it = this.state[1] as View
        val thisJoinPoint = this.state[2] as JoinPoint
        StaffQqClickListener.onClickAroundBody0(_this, it, thisJoinPoint)
        return null
    }
}
