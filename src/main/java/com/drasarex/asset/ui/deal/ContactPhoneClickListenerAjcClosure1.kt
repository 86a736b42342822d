/*
 * Carries the listener, clicked view and join point, in that order, and on run casts each slot
 * back to call onClickAroundBody0, returning null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ContactPhoneClickListenerAjcClosure1(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        ContactPhoneClickListener.onClickAroundBody0(state[0] as ContactPhoneClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
