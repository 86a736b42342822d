/*
 * Typing-indicator content tagged "typing" that carries no payload; both its preview and its
 * encoded form are empty.
 */
package yz.drasarex.im.message

import yz.drasarex.im.annotation.MessageTag

@MessageTag(value = "typing")
class TypingMessageContent(string: String = "") : MessageContent(string) {
    override fun msgShortShow(): String {
        return ""
    }

    override fun getMessageTag(): String {
        return "typing"
    }

    override fun encode(): String? {
        return ""
    }
}
