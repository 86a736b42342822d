/*
 * Implements SendMessageCallback with empty onError, onAttached and onSuccess, so a send that uses
 * it reacts to no outcome.
 */
package com.drasarex.asset.ui.deal

import yz.drasarex.im.IMClient
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.Message

class ContactQqMessageCallback : SendMessageCallback {
    override fun onError(message: Message, error: IMClient.ErrorCode) {
    }

    override fun onAttached(message: Message) {

    }

    override fun onSuccess(message: Message) {
    }

}
