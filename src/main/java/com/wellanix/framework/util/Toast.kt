/*
 * Shows a short toast through the application context from any thread, posting to the main looper
 * when called off it.
 */
@file:JvmName("ToastKt")

package com.wellanix.framework.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.wellanix.framework.BaseApplication

/**
 * 弹出短提示，可在任意线程调用；空内容不提示
 */
fun toast(msg: Any?) {
    val text = msg?.toString()
    // Only null or empty text is skipped; whitespace-only text is still shown.
    if (text.isNullOrEmpty()) return
    val show = { Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/**
 * 把自己作为内容弹出提示，如 "保存成功".toast()
 */
@JvmName("toastSelf")
fun Any?.toast() = toast(this)

fun showToast(msg: String?) = toast(msg)
