/*
 * Around closure that runs the click body of the initWorkerData$2 listener when ClickAspect's
 * advice proceeds.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class `PatentTransferActivity$initWorkerData$2$AjcClosure1`(os: Array<Any?>) : AroundClosure(os) {

    override fun run(args: Array<Any?>): Any? {
        // The state order must match the array the listener builds (listener, view, join point);
        // args is not used.
        val state = this.state
        val two = state[0] as `PatentTransferActivity$initWorkerData$2`
        val three = state[1] as View?
        val four = state[2] as JoinPoint
        `PatentTransferActivity$initWorkerData$2`.onClick_aroundBody0(two, three, four)
        return null
    }
}
