/*
 * Send-message callback whose success, error and attached handlers all do nothing, so the outcome
 * of a sent message is ignored.
 */
package com.drasarex.asset.ui.deal

import yz.drasarex.im.IMClient
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.Message

class InterBrandTransferActivityContactQq11 internal constructor() : SendMessageCallback {
    override fun onSuccess(message: Message) {
    }

    override fun onError(message: Message, error: IMClient.ErrorCode) {
    }

    override fun onAttached(message: Message) {
    }
}
