package yz.drasarex.im.interfaces

/**
 * socket 连接状态, 均在主线程回调。
 */
interface OnSocketLinkStateListener {
    /** 连接成功 (收到 opened 通知) */
    fun onSocketLinkSuccess()

    /** 连接失败或断开 */
    fun onSocketLinkError()

    /** 没有设置 GetIMTokenCallback */
    fun onCallbackStatusError()

    /** GetIMTokenCallback 没有给出可用的 token */
    fun onParamsStatusError()
}
