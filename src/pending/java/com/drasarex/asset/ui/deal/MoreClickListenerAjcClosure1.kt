/*
 * Holds listener, view and join point in that order; run casts them back, calls
 * MoreClickListener.onClickAroundBody0 and returns null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MoreClickListenerAjcClosure1(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        MoreClickListener.onClickAroundBody0(state[0] as MoreClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
