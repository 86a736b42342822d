package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class CollectClickListenerAjcClosure1(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // The casts assume the listener, view, join point order built in onClick.
        CollectClickListener.onClickAroundBody0(state[0] as CollectClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
