/*
 * Keeps one process-wide send-message callback in the companion; the internal setter replaces any
 * earlier one, and the field may be null until set.
 */
package yz.drasarex.kit.interfaces

import java.lang.reflect.InvocationTargetException
import yz.drasarex.im.message.Message

class ConversationManager {
    interface OnSendMessageCallBack {
        /**
         * Reflection exceptions thrown by an implementation are declared so Java callers must
         * handle them.
         */
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun onSendMsg(message: Message)
    }

    companion object {
        var onSendMessageCallBack: OnSendMessageCallBack? = null

        internal fun setOnSendMessageCallBack(onSendMessageCallBack: OnSendMessageCallBack) {
            Companion.onSendMessageCallBack = onSendMessageCallBack
        }
    }
}
