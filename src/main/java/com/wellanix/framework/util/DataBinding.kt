/*
 * Inflates a binding with no parent and attachToParent false, so the caller must attach
 * binding.root itself. Setting lifecycleOwner lets LiveData in the layout update only while that
 * owner is active.
 */
@file:JvmName("DataBindingKt")

package com.wellanix.framework.util

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * 用布局id创建DataBinding(不加到任何父布局)，生命周期为当前页面
 */
fun <T : ViewDataBinding> Activity.getDataBinding(@LayoutRes layoutId: Int): T {
    val binding = DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false)
    // A plain Activity that is not a LifecycleOwner gets no owner, so LiveData expressions in its
    // layout are not observed.
    if (this is LifecycleOwner) binding.lifecycleOwner = this
    return binding
}

fun <T : ViewDataBinding> Fragment.getDataBinding(@LayoutRes layoutId: Int): T {
    val binding = DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false)
    // The fragment itself, not its view lifecycle owner, becomes the owner.
    binding.lifecycleOwner = this
    return binding
}
