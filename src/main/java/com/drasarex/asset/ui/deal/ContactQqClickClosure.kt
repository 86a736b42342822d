package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ContactQqClickClosure(args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        // Casts follow the packing order in inlineAskClickListener.onClick: listener, view, join
        // point.
        inlineAskClickListener.onClick_aroundBody0(state[0] as inlineAskClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
