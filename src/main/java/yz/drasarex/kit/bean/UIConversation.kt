/*
 * Wraps an optional Chat with a PRIVATE conversation type and a preset targetId.
 */
package yz.drasarex.kit.bean

import yz.drasarex.im.bean.Chat

class UIConversation(var c: Chat? = null) {
    var conversationType = ConversationBean.ConversationType.PRIVATE
    var targetId="9527"
}
