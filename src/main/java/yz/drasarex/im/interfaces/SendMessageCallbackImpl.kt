/*
 * A no-op SendMessageCallback that is open, so callers can override only the callbacks they need.
 */
package yz.drasarex.im.interfaces

import yz.drasarex.im.IMClient
import yz.drasarex.im.message.Message

/**
 * 不关心结果时使用的空回调。
 */
open class SendMessageCallbackImpl : SendMessageCallback {
    override fun onAttached(message: Message) {}

    override fun onSuccess(message: Message) {}

    override fun onError(message: Message, error: IMClient.ErrorCode) {}
}
