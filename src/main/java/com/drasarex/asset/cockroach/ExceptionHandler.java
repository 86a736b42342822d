package com.drasarex.asset.cockroach;

/**
 * Cockroach 捕获到异常时的回调
 */
public abstract class ExceptionHandler {

    /**
     * 子线程（或 Cockroach 接管主线程之前的主线程）未捕获的异常；该线程随后结束
     */
    public abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 主线程消息处理中抛出的异常；已被拦下，主线程继续处理后面的消息
     */
    public abstract void onBandageExceptionHappened(Throwable throwable);
}
