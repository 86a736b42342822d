/*
 * Closure that ClickAspect runs for BrandTransferActivityWorkerClick. It unpacks listener, view
 * and join point by position and calls onClickBody. Here the view is cast to a non-null View, so a
 * null view fails the cast.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

internal class BrandTransferActivityWorkerClickClosure(parameters:Array<Any?>)
    :AroundClosure(parameters) {
    override fun run(args: Array<out Any>?): Any? {
        val seq = this.state
        BrandTransferActivityWorkerClick.onClickBody(
            seq[0] as BrandTransferActivityWorkerClick,
            seq[1] as View, seq[2] as JoinPoint
        )
        return null
    }
}
