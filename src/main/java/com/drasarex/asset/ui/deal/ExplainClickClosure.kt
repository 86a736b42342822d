/*
 * Forwards the explain click to ExplainClickListener.onClick_aroundBody0, with listener, view and
 * join point cast from state; run returns null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ExplainClickClosure(args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        ExplainClickListener.onClick_aroundBody0(state[0] as ExplainClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
