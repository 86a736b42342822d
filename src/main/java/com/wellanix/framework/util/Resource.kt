/*
 * Resolves colors and dp values through whatever Context the receiver can supply, falling back to
 * the application context. Density is read afresh on every conversion.
 */
@file:JvmName("ResourceKt")

package com.wellanix.framework.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.wellanix.framework.BaseApplication

/**
 * A detached Fragment has no context and uses the application one; null and every other type do as
 * well.
 */
private fun Any?.contextOrApp(): Context = when (this) {
    is Context -> this
    is Fragment -> context ?: BaseApplication.getAppContext()
    is View -> context
    else -> BaseApplication.getAppContext()
}

/**
 * 取颜色值。Context/Fragment/View用自己的Context，其它对象用全局Context
 */
@ColorInt
fun Any?.color(@ColorRes id: Int): Int = ContextCompat.getColor(contextOrApp(), id)

@ColorInt
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * When the application context cannot be read, the system resources' display density is used
 * instead.
 */
private fun density(): Float = try {
    BaseApplication.getAppContext().resources.displayMetrics.density
} catch (e: Throwable) {
    Resources.getSystem().displayMetrics.density
}

/**
 * dp转px，如 12.dp
 */
val Number.dp: Float
    /**
     * Not rounded: at density 2.75, 12.dp is 33.0 px. The JvmName keeps the getter from clashing
     * with getDp(Number) on the JVM.
     */
    @JvmName("numberDp") get() = toFloat() * density()

/**
 * dp转px，如 getDp(12)
 */
fun getDp(value: Number): Float = value.dp

/**
 * dp转px，如 12.getDp()
 */
@JvmName("numberGetDp")
fun Number.getDp(): Float = dp
