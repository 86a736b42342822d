package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class InterBrandContactQqClickListenerAjcClosure1(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // The casts rely on the order listener, view, join point set by
        // InterBrandContactQqClickListener.onClick.
        InterBrandContactQqClickListener.onClickAroundBody0(state[0] as InterBrandContactQqClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
