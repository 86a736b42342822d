package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ContactQqClickClosure(args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        // Casts follow the packing order in ContactQqClickListener.onClick: listener, view, join
        // point.
        ContactQqClickListener.onClick_aroundBody0(state[0] as ContactQqClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
