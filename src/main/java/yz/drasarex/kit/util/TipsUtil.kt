package yz.drasarex.kit.util

import com.blankj.utilcode.util.ToastUtils

/**
 * 短消息
 */
fun String.Toasts() = ToastUtils.showShort(this)

/**
 * 长消息
 */
fun String.Toastl() = ToastUtils.showLong(this)
