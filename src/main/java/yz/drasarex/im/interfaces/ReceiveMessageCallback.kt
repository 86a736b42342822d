package yz.drasarex.im.interfaces

import yz.drasarex.im.message.Message

/**
 * 接收消息回调, 在 IO 线程调用。
 */
interface ReceiveMessageCallback {
    /** 收到对方的消息或事件 */
    fun receive(message: Message)

    /** 自己在其他设备上发出的消息 */
    fun receiveOtherDevice(message: Message)
}
