package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BuyClickClosure(args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        // Casts follow BuyClickListener.onClick's packing order: listener, view, join point.
        BuyClickListener.onClick_aroundBody0(state[0] as BuyClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
