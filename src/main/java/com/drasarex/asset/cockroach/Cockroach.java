/*
 * Installs crash capture once. Other threads' uncaught exceptions go to
 * onUncaughtExceptionHappened. Main-thread exceptions reach onBandageExceptionHappened, and the
 * loop then resumes.
 */
package com.drasarex.asset.cockroach;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 异常拦截：主线程的消息循环放进 try/catch 中反复 Looper.loop()，主线程抛出的异常交给
 * onBandageExceptionHappened 后继续循环，不会退出应用；其它线程的异常经默认的
 * UncaughtExceptionHandler 交给 onUncaughtExceptionHappened。
 */
public final class Cockroach {

    private static boolean installed;

    private Cockroach() {
    }

    public static synchronized void install(Context context, final ExceptionHandler handler) {
        // A null handler is ignored without setting installed, so a later call can still install.
        if (installed || handler == null) return;
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(handler::onUncaughtExceptionHappened);
        new Handler(Looper.getMainLooper()).post(() -> loopMain(handler));
    }

    /**
     * 在主线程的一条消息里接管消息循环：之后的消息都在这里的 try/catch 中处理
     */
    static void loopMain(ExceptionHandler handler) {
        while (true) {
            try {
                // Runs the remaining main-thread messages nested inside the posted one; a throw
                // unwinds to here and looping restarts.
                Looper.loop();
                return; // 循环已退出
            } catch (Throwable e) {
                handler.onBandageExceptionHappened(e);
            }
        }
    }
}
