/*
 * Packs a QQ-contact listener, its view and join point as state; run unpacks them when the click
 * advice proceeds and calls the contact body.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ContactQqAjcClosure(`object`: Array<Any?>) : AroundClosure(`object`) {

    override fun run(args: Array<Any?>): Any? {
        // Slots 0, 1 and 2 must follow the order that ContactQqClickListener.onClick packs them
        // in.
        val state: Array<Any> = (this.state)
        val listener: ContactQqClickListener = state[0] as ContactQqClickListener
        val view: View = state[1] as View
        val joinPoint: JoinPoint = state[2] as JoinPoint
        ContactQqClickListener.onClickAroundBody(listener, view, joinPoint)
        return null
    }
}
