package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class `PatentTransferActivity$initListener$4$AjcClosure1`(os: Array<Any?>) : AroundClosure(os) {

    /**
     * Reads back the listener, view and join point in the order onClick packed them; args is
     * unused and the result is always null.
     */
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        val two = state[0] as `PatentTransferActivity$initListener$4`
        val three = state[1] as View?
        val four = state[2] as JoinPoint
        `PatentTransferActivity$initListener$4`.onClick_aroundBody0(two, three, four)
        return null
    }
}
