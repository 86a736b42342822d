package com.wellanix.framework.util

/**
 * 框架配置
 */
object Config {
    /** 应用名，用作日志标签 */
    @JvmField
    var APP_NAME: String = ""
}
