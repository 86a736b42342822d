/*
 * Closure that ClickAspect runs to perform the actual explain click. It unpacks the stored
 * listener, view and join point by position, calls onClickBody and returns null.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

internal class BrandTransferActivityExplainClickClosure(parameters:Array<Any?>)
    :AroundClosure(parameters) {
    override fun run(args: Array<out Any>?): Any? {
        val seq = this.state
        BrandTransferActivityExplainClick.onClickBody(
            seq[0] as BrandTransferActivityExplainClick,
            seq[1] as View?, seq[2] as JoinPoint
        )
        return null
    }
}
