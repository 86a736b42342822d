package yz.drasarex.kit.interfaces

/**
 *非本地消息列表刷新 接口
 *
 */
interface MessageListRefreshListener {
    /**
     * 消息列表刷新
     */
    fun onMessageListRefresh()
}
