/*
 * Plain-text content: the constructor string is the text itself, returned unchanged by both encode
 * and msgShortShow, with tag "text".
 */
package yz.drasarex.im.message

import yz.drasarex.im.annotation.MessageTag

@MessageTag(value = "text")
class TextMessageContent(string: String) : MessageContent(string) {
    private val messageTag = "text"

    var text = ""

    init {
        text = string
    }

    override fun msgShortShow(): String {
        return text
    }

    override fun encode(): String {
        return text
    }

    override fun getMessageTag(): String {
        return messageTag
    }
}
