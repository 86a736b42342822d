/*
 * Extensions for click throttling and for finding the checked RadioButton's position.
 */
@file:JvmName("ViewExtKt")

package com.wellanix.framework.util

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * 防连点：与上次点击间隔不到interval毫秒的点击被忽略
 */
fun View.onFastClick(interval: Long = 500L, block: (View) -> Unit) {
    // Each onFastClick call captures its own timer, and 0 lets the first click through.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With 500: clicks at 0, 300 and 600 ms run, skip, then run; skipped clicks leave the
        // timer unchanged.
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}

/**
 * 选中的RadioButton在组内RadioButton中的序号(从0开始)，没有选中时为-1
 */
fun RadioGroup.getCheckOrder(): Int {
    // Only direct RadioButton children are counted, so other views between them do not shift the
    // order.
    var order = 0
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is RadioButton) {
            if (child.id == checkedRadioButtonId) return order
            order++
        }
    }
    return -1
}
