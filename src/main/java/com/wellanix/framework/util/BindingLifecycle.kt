/*
 * Wraps an Observable so that each subscription is tied to a Lifecycle. The wrapping observer
 * registers itself on the main thread once subscribed, and ON_DESTROY disposes the upstream and
 * stops further events. An AtomicReference holds the upstream Disposable, and its DISPOSED marker
 * also serves as the terminated flag read by isDisposed. Every event path checks that flag. The
 * lifecycle observer is removed on dispose, error and completion, always on the main thread, where
 * Lifecycle expects observers to be added and removed.
 */
package com.wellanix.framework.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * 绑定生命周期：[lifecycle] 到达 ON_DESTROY 时取消订阅（不再回调任何事件）
 */
fun <T> Observable<T>.bindingLifecycle(lifecycle: Lifecycle): Observable<T> =
    LifecycleObservable(this, lifecycle)

/**
 * 绑定 [owner] 的生命周期，见 [bindingLifecycle]
 */
fun <T> Observable<T>.bindingLifecycle(owner: LifecycleOwner): Observable<T> =
    bindingLifecycle(owner.lifecycle)

private class LifecycleObservable<T>(
    private val source: Observable<T>,
    private val lifecycle: Lifecycle
) : Observable<T>() {
    // Each subscribe creates a fresh observer, so every subscriber is bound and disposed
    // separately.
    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(LifecycleObserver(observer, lifecycle))
    }
}

private class LifecycleObserver<T>(
    private val downstream: Observer<in T>,
    private val lifecycle: Lifecycle
) : Observer<T>, Disposable, LifecycleEventObserver {
    private val upstream = AtomicReference<Disposable>()

    override fun onSubscribe(d: Disposable) {
        // setOnce accepts only the first Disposable and disposes any later one, so
        // downstream.onSubscribe runs once.
        if (DisposableHelper.setOnce(upstream, d)) {
            downstream.onSubscribe(this)
            // From a background thread this block runs later, by which time the stream may already
            // be disposed; hence the check. A lifecycle that is already DESTROYED would never
            // deliver ON_DESTROY, so disposal happens at once.
            onMainThread {
                if (isDisposed) return@onMainThread
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    dispose()
                } else {
                    lifecycle.addObserver(this)
                }
            }
        }
    }

    override fun onNext(t: T) {
        if (!isDisposed) downstream.onNext(t)
    }

    override fun onError(e: Throwable) {
        if (isDisposed) return
        // Marks the stream terminated without disposing an upstream that has already finished on
        // its own. Later events are then dropped, and isDisposed reports true.
        upstream.lazySet(DisposableHelper.DISPOSED)
        unbind()
        downstream.onError(e)
    }

    override fun onComplete() {
        if (isDisposed) return
        upstream.lazySet(DisposableHelper.DISPOSED)
        unbind()
        downstream.onComplete()
    }

    /**
     * Safe to repeat: disposing an already disposed reference does nothing, and removing an absent
     * observer does nothing either.
     */
    override fun dispose() {
        DisposableHelper.dispose(upstream)
        unbind()
    }

    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose()
        }
    }

    private fun unbind() {
        onMainThread { lifecycle.removeObserver(this) }
    }

    private fun onMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            // A Handler on the main looper; posts run in the order they were made.
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
