/*
 * Handles taps from message list rows: only a conversation click acts here, opening a private
 * conversation, while the portrait and long-click handlers defer to the interface's defaults.
 */
package yz.drasarex.kit.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View

import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean

class DefaultClickEvent<T> : BaseMessageListBinder.OnPortraitItemClick<T> {
    override fun onPortraitItemClick(view: View, position: Int, data: T) {
        super.onPortraitItemClick(view, position, data)
    }

    override fun onPortraitItemLongClick(view: View, position: Int, data: T): Boolean {
        return super.onPortraitItemLongClick(view, position, data)
    }

    override fun onConversationLongClick(view: View, position: Int, data: T): Boolean {
        return super.onConversationLongClick(view, position, data)
    }

    override fun onConversationClick(view: View, position: Int, data: T) {
        // A non-Activity context, or data that is not a MessageListItemBean, makes the click do
        // nothing.
        if (view?.context is Activity) {
            val activity = view.context as Activity
            if (data is BaseMessageListBinder.MessageListItemBean) {
                val bundle = Bundle()
                // A nonzero count adds the common-language action to the bundle, e.g. count 3
                // sends actions = [actions_open_common_language].
                if (data.count != 0) {
                    bundle.putStringArray("actions", arrayOf("actions_open_common_language"))
                }
                YzIM.startConversation(activity, ConversationBean.ConversationType.PRIVATE, data.targetId, data.name, bundle)
            }
        }
    }
}
