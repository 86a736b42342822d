/*
 * Callback interface handed one MessageListItemBean from BaseMessageListBinder.
 */
package yz.drasarex.kit

import yz.drasarex.kit.adapter.BaseMessageListBinder

@Suppress("DEPRECATION")
interface SendMessageListItemMessageListener {
    fun sendMessageListItemMessage(message: BaseMessageListBinder.MessageListItemBean)
}
