/*
 * Packs a buy-click listener, its view and join point as state; run unpacks them when the click
 * advice proceeds and runs the buy body.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BuyAjcClosure(`object`: Array<Any?>) : AroundClosure(`object`) {

    override fun run(args: Array<Any?>): Any? {
        // Slots 0, 1 and 2 must follow the order that BuyClickListener.onClick packs them in.
        val state: Array<Any> = (this.state)
        val listener: BuyClickListener = state[0] as BuyClickListener
        val view: View = state[1] as View
        val joinPoint: JoinPoint = state[2] as JoinPoint
        BuyClickListener.onClickAroundBody(listener, view, joinPoint)
        return null
    }
}
