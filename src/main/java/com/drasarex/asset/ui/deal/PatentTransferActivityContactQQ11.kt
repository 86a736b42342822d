/*
 * Send-message callback whose error, success and attach hooks all do nothing, so every send
 * outcome is ignored.
 */
package com.drasarex.asset.ui.deal

import yz.drasarex.im.IMClient
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.Message

class PatentTransferActivityContactQQ11 internal constructor(): SendMessageCallback {

    override fun onError(message: Message, error: IMClient.ErrorCode) {

    }

    override fun onSuccess(message: Message) {

    }

    override fun onAttached(message: Message) {
    }
}
