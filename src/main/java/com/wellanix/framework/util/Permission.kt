/*
 * Runs onGranted at once when every permission is already held. Otherwise it asks through
 * PermissionUtils and routes the result to the granted or denied lambda. On denial it can show a
 * toast that embeds tips. The vararg overload uses an empty tips value and always shows the toast.
 */
@file:JvmName("PermissionKt")

package com.wellanix.framework.util

import com.blankj.utilcode.util.PermissionUtils

/**
 * 申请权限：已全部授予时直接执行onGranted，否则向用户申请
 * @param tips 被拒绝时提示"请开启{tips}相关权限"
 * @param showTips 被拒绝时是否提示
 */
fun checkPermission(
    perms: Array<String>,
    tips: String = "",
    showTips: Boolean = true,
    onDenied: () -> Unit = {},
    onGranted: () -> Unit
) {
    if (PermissionUtils.isGranted(*perms)) {
        onGranted()
        return
    }
    // Local copies are needed because, inside the anonymous callback, onGranted() and onDenied()
    // would resolve to the callback's own methods and call themselves.
    val granted = onGranted
    val denied = onDenied
    PermissionUtils.permission(*perms)
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                granted()
            }

            override fun onDenied() {
                // With empty tips, the inserted part is simply blank.
                if (showTips) toast("请开启${tips}相关权限")
                denied()
            }
        })
        .request()
}

fun checkPermission(vararg perms: String, onGranted: () -> Unit) =
    checkPermission(arrayOf(*perms), "", true, {}, onGranted)
