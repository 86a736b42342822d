package yz.drasarex.im.interfaces

import yz.drasarex.im.IMClient
import yz.drasarex.im.message.Message

/**
 * 发送消息回调: onAttached 表示消息已入库/交给 socket, onSuccess 为服务端回执, onError 为失败。
 */
interface SendMessageCallback {
    fun onAttached(message: Message)

    fun onSuccess(message: Message)

    fun onError(message: Message, error: IMClient.ErrorCode)
}
