/*
 * Lets the aspect run the buy click body: run ignores its args parameter, forwards the stored
 * state to nowBuyClickListener.onClick_aroundBody0 and returns null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BuyClickClosure(args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        // Casts follow nowBuyClickListener.onClick's packing order: listener, view, join point.
        nowBuyClickListener.onClick_aroundBody0(state[0] as nowBuyClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
