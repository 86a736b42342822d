/*
 * Base MultiType binder for conversation-list rows whose items extend MessageListItemBean.
 * MultiType calls the two-argument onBindViewHolder, which forwards to the subclass's
 * three-argument version together with the binder's single default click handler. Subclasses can
 * also use shared helpers for the time text, the unread badge and the header image.
 */
package yz.drasarex.kit.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import yz.drasarex.kit.util.DateUtils
import yz.drasarex.kit.util.UnifiedControlUtils

abstract class BaseMessageListBinder<T : BaseMessageListBinder.MessageListItemBean, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    /**
     * 默认点击事件
     */
    private val defaultClickEvent: OnPortraitItemClick<T> = DefaultClickEvent<T>()


    /**
     * Every bind from this binder passes the same defaultClickEvent instance, which is created
     * once per binder.
     */
    override fun onBindViewHolder(holder: VH, item: T) {
        onBindViewHolder(holder, item, defaultClickEvent)
    }

    abstract fun onBindViewHolder(holder: VH, item: T, clickEvent: OnPortraitItemClick<T>)

    /**
     * 格式化时间
     */
    fun formatTime(timestamp: Any?): String = DateUtils.msgListDateFormat(timestamp)

    /**
     * 处理未读数量显示
     */
    fun handleUnreadCount(view: TextView, count: Int) {
        // A count of zero or below hides the badge. For example, 5 shows "5" and 150 is capped to
        // "99+".
        if (count > 0) {
            view.visibility = View.VISIBLE
            view.text = if (count > 99) "99+" else count.toString()
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * [UnifiedControlUtils.handleHeaderImage]
     */
    fun handleHeaderImage(headView: ImageView, headSource: Any?, title: String?) =
            UnifiedControlUtils.handleHeaderImage(headView, headSource, title)

    /**
     * 会话列表默认列表项点击事件
     */
    interface OnPortraitItemClick<T> {
        // All four callbacks default to doing nothing. The two long-click ones return false, so
        // the long press is not consumed.
        fun onPortraitItemClick(view: View, position: Int, data: T) {}
        fun onPortraitItemLongClick(view: View, position: Int, data: T): Boolean = false
        fun onConversationClick(view: View, position: Int, data: T) {}
        fun onConversationLongClick(view: View, position: Int, data: T): Boolean = false
    }


    /**
     * Every field is mutable and starts empty or zero. headSource is untyped and suits the Any?
     * parameter of handleHeaderImage.
     */
    open class MessageListItemBean {
        var targetId: String = ""
        var headSource: Any? = null
        var name: String = ""
        var time: Long = 0
        var content: String = ""
        var count: Int = 0
    }
}
