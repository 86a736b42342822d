/*
 * Single-method callback, usable as a lambda, receiving each filled entity.
 */
package com.wellanix.framework.net

/**
 * 收到一次请求的信息
 */
fun interface HttpInfoCatchListener {
    fun onInfoCaught(entity: HttpInfoEntity)
}
