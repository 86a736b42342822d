/*
 * Stores listener, view and join point in that order; run casts each slot back and calls
 * InterBrandBuyClickListener.onClickAroundBody0, returning null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class InterBrandBuyClickListenerAjcClosure1(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        InterBrandBuyClickListener.onClickAroundBody0(state[0] as InterBrandBuyClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
