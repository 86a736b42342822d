/*
 * Message send callback whose attach, success and error hooks all do nothing, so sends through it
 * give no feedback.
 */
package com.drasarex.asset.ui.deal

import yz.drasarex.im.IMClient
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.Message

//消息发送回调
internal class BrandTransferActivityContactQQCallback : SendMessageCallback {
    override fun onAttached(message: Message) {

    }

    override fun onSuccess(message: Message) {

    }

    override fun onError(message: Message, code: IMClient.ErrorCode) {

    }


}
