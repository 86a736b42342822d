/*
 * Holds the listener, the clicked view and the join point so that ClickAspect's around-advice can
 * resume the click; run unpacks that saved state and calls onClickBody.
 */
package com.drasarex.asset.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpandClickClosure extends AroundClosure {
    public ExpandClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        ExpandClickListener.onClickBody((ExpandClickListener)state[0], (View)state[1], (JoinPoint)state[2]);//forward to original code
        return null;
    }
}
