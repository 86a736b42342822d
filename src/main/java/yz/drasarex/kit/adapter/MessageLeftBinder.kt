/*
 * Binds incoming chat messages, shown on the left, into RecyclerView rows. Each row has an avatar,
 * a time label and a frame for the message body. For each message type, IMKit supplies a content
 * adapter that builds and fills the body view. That adapter and the inner holder it creates are
 * cached on the row's ViewHolder, so a recycled row reuses them while the type stays the same.
 * After the body is bound, the row sets its time and avatar, then attaches click handlers that
 * forward to listeners held on DrasarexContext.
 */
package yz.drasarex.kit.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils

import me.drakeet.multitype.ItemViewBinder

import yz.drasarex.im.bean.ImUserBean
import yz.drasarex.im.message.ImMsgType
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.kit.R
import yz.drasarex.kit.DrasarexContext
import yz.drasarex.kit.YzDiyUserInfo
import yz.drasarex.kit.bean.ConversationBean
import yz.drasarex.kit.util.UnifiedControlUtils

/**
 * 消息界面、左侧消息视图工厂
 */
class MessageLeftBinder
/**
 * 初始化构造器
 */
    (val userInfo: YzDiyUserInfo) : ItemViewBinder<Message, MessageLeftBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.kit_item_chat_message_left, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Message) {
        //区分适配器,避免错位现象
        if (holder.contentAdapter == null
            || holder.contentAdapter!!.getMessageAdapterTag() != item.msgType
        ) {
            // The adapter is swapped only when the cached tag differs from msgType; a null msgType
            // is looked up as an empty string.
            holder.contentAdapter = IMKit.getInstantiationMessageAdapter(item.msgType ?: "")
            // Clears the previous type's body view first; otherwise the new view would be added
            // next to the stale one.
            holder.content.removeAllViews()
            holder.contentHolder = holder.contentAdapter!!
                .onCreateViewLeft(
                    LayoutInflater.from(holder.content.context),
                    holder.content
                )
        }
        // Covers a cached adapter whose inner holder was never created, so the bind below always
        // has a holder.
        if (holder.contentHolder == null) {
            holder.content.removeAllViews()
            holder.contentHolder = holder.contentAdapter!!
                .onCreateViewLeft(
                    LayoutInflater.from(holder.content.context),
                    holder.content
                )
        }

        // The content adapter receives the row's current adapter position along with the inner
        // holder.
        holder.contentAdapter!!.onBindViewLeftFromViewHolder(holder.contentHolder!!, item, holder.adapterPosition)
        // sendTime is treated as seconds and scaled to milliseconds, e.g. 90 becomes 90000, then
        // formatted as hours and minutes.
        holder.time.text = TimeUtils.millis2String(item.sendTime * 1000, "HH:mm")
        // The avatar always comes from the constructor's userInfo, never from the message itself.
        UnifiedControlUtils.handleHeaderImage(holder.header, userInfo.avatar, userInfo.name)
        bindViewClickEvent(holder, item)
    }

    /**
     * 绑定各个view中的点击事件
     */
    private fun bindViewClickEvent(holder: ViewHolder, message: Message) {
        //头像点击事件
        val userPortraitClick = View.OnClickListener { v ->
            val listener = DrasarexContext.instance!!.mConversationClickListener
            listener?.onUserPortraitClick(
                v.context,
                ConversationBean.ConversationType.PRIVATE,
                ImUserBean("", "", "0", "", "", "0", ""),
                ""
            )
        }
        //头像长按事件
        val userPortraitLongClick = View.OnLongClickListener { v ->
            val listener = DrasarexContext.instance!!.mConversationClickListener
            listener?.onUserPortraitLongClick(
                v.context,
                ConversationBean.ConversationType.PRIVATE,
                ImUserBean("", "", "0", "", "", "0", ""),
                ""
            )
            // Returning true consumes the long press, so no click fires after it.
            true
        }
        //消息点击事件
        val messageClick = View.OnClickListener { v ->
            val listener = DrasarexContext.instance!!.mConversationClickListener
            if (null != listener) {
                // If the app's listener reports the click as handled, the built-in image handling
                // below is skipped.
                if (listener.onMessageClick(v.context, v, message)) return@OnClickListener
            }
            if (!TextUtils.isEmpty(message.msgType) && ImMsgType.imageMsg.value == message.msgType) {
                val mOnBinderViewlargeListener = DrasarexContext.instance!!.mOnBinderViewlargeListener
                if (null != mOnBinderViewlargeListener) {
                    // This relies on image-type messages always carrying ImageMessageContent; any
                    // other content type would throw here.
                    val img = message.content as ImageMessageContent
                    mOnBinderViewlargeListener.onBinderViewlarge(img)
                }
            }
        }
        //消息长按事件
        val messageLongClick = View.OnLongClickListener { v ->
            val listener = DrasarexContext.instance!!.mConversationClickListener
            listener?.onMessageLongClick(v.context, v, message)
            true
        }

        // Listeners are reattached on every bind because recycled rows must capture the message
        // now shown.
        holder.header.setOnClickListener(userPortraitClick)
        holder.header.setOnLongClickListener(userPortraitLongClick)

        holder.content.setOnClickListener(messageClick)
        holder.content.setOnLongClickListener(messageLongClick)
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val header: ImageView = itemView.findViewById(R.id.user_head_left)
        val content: FrameLayout = itemView.findViewById(R.id.message_content)
        val time: TextView = itemView.findViewById(R.id.time_left)

        var contentAdapter: BaseMessageAdapter<out androidx.recyclerview.widget.RecyclerView.ViewHolder>? = null
        var contentHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
    }
}
