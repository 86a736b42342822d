/*
 * Carries ContactMobileClick's state into ClickAspect. When the advice proceeds, run casts state
 * entries 0 to 2 back and calls onClick_aroundBody0, returning null.
 */
package com.drasarex.asset.ui.serve

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ContactMobileClosure(args: Array<Any?>): AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {

        val state = this.state

        ContactMobileClick.onClick_aroundBody0(state[0] as ContactMobileClick, state[1] as View?, state[2] as JoinPoint)

        return null
    }
}
