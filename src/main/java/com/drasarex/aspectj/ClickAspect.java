/*
 * Drops repeated clicks. The around advice matches executions of OnClickListener.onClick and finds
 * the first View argument. It skips the call when that view's last executed click was under 500 ms
 * ago. The time is kept on the view itself, so each view has its own window, and one shared
 * instance serves all views through aspectOf.
 */
package com.drasarex.aspectj;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 点击防抖：同一个 View 两次点击间隔小于 {@link #CLICK_INTERVAL} 毫秒时，后一次不执行。
 * 上次点击时间记在 View 的 tag(R.id.click_time) 上。织入后的 onClick 通过 aspectOf().aroundClick 调用。
 */
@Aspect
public class ClickAspect {

    private static final long CLICK_INTERVAL = 500;

    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    view = (View) arg;
                    break;
                }
            }
        }
        // A click with no View argument always proceeds.
        if (view != null) {
            long now = SystemClock.elapsedRealtime();
            Object last = view.getTag(R.id.click_time);
            // Example: executed clicks at 1000 and 1300 ms give 300 < 500, so the second is
            // dropped; the tag is not updated, so the next window still counts from 1000.
            if (last instanceof Long && now - (Long) last < CLICK_INTERVAL) {
                return;
            }
            view.setTag(R.id.click_time, now);
        }
        joinPoint.proceed();
    }
}
