package com.wellanix.framework.net

/**
 * 相同 key（生命周期&地址&参数名）的请求未完成时如何处理
 */
enum class RequestType {
    /** 丢弃新的请求，保留正在进行的请求 */
    STOP_LATER,

    /** 取消正在进行的请求，重新发起新的请求 */
    STOP_BEFORE,

    /** 不做处理，每次都发起请求 */
    NO_PROCESSING
}
