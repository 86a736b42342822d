/*
 * Maps an Rx tick count to the time left, so with time 60, tick 0 gives 59 and tick 59 gives 0.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Function

internal class CountDownOfMinuteMapper(private val time: Long) : Function<Long, Long> {
    override fun apply(t: Long): Long {
        return time - t.toInt() - 1
    }
}
