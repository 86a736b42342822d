/*
 * Forwards the more click to MoreClickListener.onClick_aroundBody0, casting listener, view and
 * join point from state in packing order; returns null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MoreClickClosure (args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        MoreClickListener.onClick_aroundBody0(state[0] as MoreClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
