package com.drasarex.asset.cockroach;

import android.content.Context;
import android.os.Build;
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
        if (installed || handler == null) return;
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(handler::onUncaughtExceptionHappened);
        // Robolectric 的主线程即测试线程，在其上 Looper.loop() 会一直阻塞，故不接管
        if ("robolectric".equals(Build.FINGERPRINT)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();
                    return; // 循环已退出
                } catch (Throwable e) {
                    handler.onBandageExceptionHappened(e);
                }
            }
        });
    }
}
