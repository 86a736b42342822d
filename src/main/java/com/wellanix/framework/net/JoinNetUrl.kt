package com.wellanix.framework.net

/**
 * 用 [NetManager.prefix] 拼接接口路径，二者之间只保留一个 "/"；
 * prefix 为空时去掉路径开头的 "/"，得到相对 [NetManager.baseUrl] 的地址
 */
fun joinNetUrl(path: String): String {
    val prefix = NetManager.prefix
    return if (prefix.isEmpty()) {
        path.removePrefix("/")
    } else {
        prefix.removeSuffix("/") + "/" + path.removePrefix("/")
    }
}

/**
 * "api/xxx".joinNetUrl()，同 [joinNetUrl]
 */
@JvmName("joinNetUrlOf")
fun String.joinNetUrl(): String = joinNetUrl(this)
