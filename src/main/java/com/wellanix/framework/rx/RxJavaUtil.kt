/*
 * Maps a one-second interval's indices 0, 1, 2… to count minus the index, delivered on the main
 * thread.
 */
package com.wellanix.framework.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object RxJavaUtil {

    /**
     * 倒计时：立即发出 [count]，之后每秒减一，发出 0 后结束；在主线程回调
     */
    @JvmStatic
    fun countDown(count: Int): Observable<Int> {
        // take(count + 1) gives count + 1 values: for 3 it emits 3, 2, 1, 0 at 0–3 s, then
        // completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count.toLong() + 1)
            .map { count - it.toInt() }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
