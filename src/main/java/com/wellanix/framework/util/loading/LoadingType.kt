package com.wellanix.framework.util.loading

/**
 * 请求时的加载框类型：NONE 不显示，GENERAL 通用加载框(CustomProgressDialog)
 */
enum class LoadingType {
    NONE,
    GENERAL
}
