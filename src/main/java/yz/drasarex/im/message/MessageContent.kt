/*
 * Base for message payloads: each subclass supplies its tag, preview text and encoded form.
 */
package yz.drasarex.im.message

import java.io.Serializable

abstract class MessageContent(string: String) : Serializable {
    abstract fun getMessageTag(): String

    abstract fun msgShortShow(): String

    abstract fun encode(): String?
}
