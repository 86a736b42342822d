/*
 * Lets the aspect run the collect click body: run ignores its args parameter and hands the stored
 * listener, view and join point to collectClickListener.onClick_aroundBody0.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class CollectClickClosure (args: Array<out Any?>) :AroundClosure(args)  {
    override fun run(args: Array<out Any?>?): Any? {
        // Casts follow collectClickListener.onClick's packing order: listener, view, join point.
        collectClickListener.onClick_aroundBody0(state[0] as collectClickListener,state[1] as View?,state[2] as JoinPoint)
        return null
    }
}
