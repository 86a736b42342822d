/*
 * Single-bit flags (bits 27 to 30) for route checks, distinct so they can be OR-combined.
 */
package com.drasarex.asset.mananger.router

object RouteExtras {

    const val CHECK_CERTIFICATION = 536870912//检查认证
    const val CHECK_LOGIN = 1073741824      //检查登录
    const val CHECK_SIGN_PERMISSION = 134217728 //检查签名权限
    const val CHECK_CAMERA_PERMISSION = 268435456 // 检证相机权限
    const val DEFAULT = Int.MIN_VALUE

}
