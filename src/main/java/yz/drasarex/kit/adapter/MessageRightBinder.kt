/*
 * Binds a chat message sent by the local user into a right-aligned row for a multitype
 * RecyclerView list. Each row hosts a type-specific content view: a BaseMessageAdapter chosen by
 * the message type inflates it into the row's FrameLayout and fills it, while the binder itself
 * shows the send time, the local user's avatar and a send-status indicator. The status indicator
 * is reset on every bind and then set from Message.SentStatus; a SENDING message gets a rotation
 * animation whose end handler switches the indicator once the spin finishes. Portrait and content
 * clicks are passed to the listener held by DrasarexContext first, and a failed-icon click goes to
 * MessageResendListener.
 */
package yz.drasarex.kit.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils

import me.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.sdk27.coroutines.onClick

import yz.drasarex.im.bean.ImUserBean
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.kit.R
import yz.drasarex.kit.DrasarexContext
import yz.drasarex.kit.YzDiyUserInfo
import yz.drasarex.kit.bean.ConversationBean
import yz.drasarex.kit.util.UnifiedControlUtils

/**
 * Every row uses the single userInfo given here for its avatar and name, so this binder only fits
 * messages from the local user.
 */
class MessageRightBinder(val userInfo: YzDiyUserInfo, val messageResendListener: MessageResendListener) :
    ItemViewBinder<Message, MessageRightBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Message) {
        // The content adapter is swapped only when the holder has none or its tag differs from the
        // message type, so a recycled row that shows the same type keeps its inflated content
        // view.
        if(null == holder.contentAdapter || holder.contentAdapter!!.getMessageAdapterTag() != item.msgType){
            holder.contentAdapter = IMKit.getInstantiationMessageAdapter(item.msgType?:"") as BaseMessageAdapter<RecyclerView.ViewHolder>
            holder.content.removeAllViews()
            holder.contentHolder = holder.contentAdapter!!.onCreateViewRight(
                LayoutInflater.from(holder.content.context),
                holder.content
            )
        }
        // Covers a holder that has an adapter but no content holder: the content view is inflated
        // again without replacing the adapter.
        if(null== holder.contentHolder ){
            holder.content.removeAllViews()
            holder.contentHolder = holder.contentAdapter!!.onCreateViewRight(
                LayoutInflater.from(holder.content.context),
                holder.content
            )
        }
        //绑定数据
        holder.contentAdapter!!.onBindViewRightFromViewHolder(holder.contentHolder!!, item, holder.adapterPosition)
        //绑定时间
        holder.time.text = TimeUtils.millis2String(item.sendTime*1000L,"HH:mm")
        //绑定头像与名称
        UnifiedControlUtils.handleHeaderImage(holder.header, userInfo.avatar, userInfo.name)
        //设置回调事件
        bindViewClickEvent(holder, item)

        // 消息状态:已发送、已读、未读、发送中、失败
        // 消息状态:是否显示文本
        if (item.sentStatus == null) {
            // The status is resolved from the stored code once and written back to the item, so
            // later binds of the same message skip this lookup.
            item.sentStatus = Message.SentStatus.valueOf(item.sentStatusCode)
        }
        // Stop any spin left from an earlier bind of this holder so it cannot overwrite the state views.
        holder.sendingAnim?.cancel()
        // The previous animator is cancelled before anything else because its end listener closes
        // over the old holder state and would otherwise rewrite the indicator views after this
        // bind.
        holder.sendingAnim = null
        // Default state for the branches below: text shown, failed and sending icons hidden; the
        // SENT and READ branches rely on this and only set the text.
        holder.stateTv?.visibility = View.VISIBLE
        holder.stateFailedIv?.visibility = View.GONE
        // 消息状态:是否显示加载动画
        holder.stateSendingIv?.visibility = View.GONE

        // The listener is set again on every bind so that it captures the message currently shown
        // rather than the one from an earlier bind of this holder.
        holder.stateFailedIv?.onClick {
            messageResendListener.onMessageResend(item)
        }

        when (item.sentStatus) {
            Message.SentStatus.FAILED -> {
                holder.stateTv?.visibility = View.GONE
                holder.stateSendingIv?.visibility = View.GONE
                holder.stateFailedIv?.visibility = View.VISIBLE
            }

            Message.SentStatus.SENT, Message.SentStatus.SENT1, Message.SentStatus.RECEIVED -> {
                holder.stateTv?.text = "未读"
            }

            Message.SentStatus.READ -> {
                holder.stateTv?.text = "已读"
            }

            Message.SentStatus.SENDING -> {
                holder.stateTv?.visibility = View.GONE
                holder.stateSendingIv?.visibility = View.VISIBLE

                // One turn lasts 1000 ms and repeatCount 30 adds 30 repeats to the first run, so
                // the spin lasts 31 turns, about 31 seconds, unless a rebind cancels it.
                val rotaAnim = ObjectAnimator.ofFloat(holder.stateSendingIv, "rotation", 0f, 360f)
                rotaAnim.duration = 1000
                rotaAnim.interpolator = LinearInterpolator()
                rotaAnim.repeatCount = 30

                rotaAnim.addListener(object : AnimatorListenerAdapter() {
                    // onAnimationEnd is also called after cancel, so this flag lets the end
                    // handler tell a natural finish from a cancel done by a later bind.
                    private var canceled = false

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        canceled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (canceled) return
                        holder.stateTv?.visibility = View.GONE
                        holder.stateSendingIv?.visibility = View.GONE
                        // The status is read again when the spin ends, so a change made to the
                        // message during the spin decides what is shown.
                        if (item.sentStatus == Message.SentStatus.FAILED) {
                            holder.stateFailedIv?.visibility = View.VISIBLE
                        } else if (item.sentStatus == Message.SentStatus.SENDING) {
                            holder.stateFailedIv?.visibility = View.VISIBLE
                        } else {
                            holder.stateTv?.visibility = View.VISIBLE
                            if (item.sentStatus == Message.SentStatus.READ) {
                                holder.stateTv?.text = "已读"
                            } else {
                                holder.stateTv?.text = "未读"
                            }
                        }
                    }
                })

                // Stored on the holder so the next bind of this holder can cancel it.
                holder.sendingAnim = rotaAnim
                rotaAnim.start()
            }

            else -> {
                // Any other status hides all three indicator views.
                holder.stateTv?.visibility = View.GONE
                holder.stateSendingIv?.visibility = View.GONE
                holder.stateFailedIv?.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v: View = inflater.inflate(R.layout.kit_item_chat_message_right, parent, false)
        return ViewHolder(v)
    }

    /**
     * Builds four listeners for each bind; each asks DrasarexContext's mConversationClickListener
     * first and stops when it returns true.
     */
    private fun bindViewClickEvent(holder: ViewHolder, message: Message) {
        val onUserPortraitClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val resolver = DrasarexContext.instance.mConversationClickListener
                // The user bean passed to the portrait callback is built from fixed literals, not
                // from the userInfo held by this binder.
                resolver?.let {
                    if (it.onUserPortraitClick(
                            v.context,
                            ConversationBean.ConversationType.PRIVATE,
                            ImUserBean("", "", "0", "", "", "0", ""),
                            ""
                        )
                    ) {
                        return
                    }
                }
            }
        }

        val onUserPortraitLongClickListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val resolver = DrasarexContext.instance.mConversationClickListener
                resolver?.let {
                    val userInfo = ImUserBean("", "", "0", "", "", "0", "")
                    if (it.onUserPortraitLongClick(
                            v.context,
                            ConversationBean.ConversationType.PRIVATE,
                            userInfo,
                            ""
                        )
                    ) {
                        return true
                    }
                }
                // Returns true even when no listener handles it, so a long press on the avatar
                // never also fires its click listener.
                return true
            }
        }

        val onMessageClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val resolver = DrasarexContext.instance.mConversationClickListener
                resolver?.let {
                    if (it.onMessageClick(v.context, v, message)) {
                        return
                    }
                }

                // Only when no click listener has consumed the click does an image message go to
                // the large-image listener; its content is cast to ImageMessageContent on the
                // basis of the "image" type.
                if(!TextUtils.isEmpty(message.msgType) && "image" == message.msgType){
                    val onBinderViewlargeListener = DrasarexContext.instance.mOnBinderViewlargeListener
                    onBinderViewlargeListener?.let {
                        onBinderViewlargeListener.onBinderViewlarge(message.content as ImageMessageContent)
                    }
                }

            }
        }

        val onMessageLongClickListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val resolver = DrasarexContext.instance.mConversationClickListener
                resolver?.let {
                    if (it.onMessageLongClick(v.context, v, message)) {
                        return true
                    }
                }
                // As with the portrait, the long press is always consumed, so it never triggers
                // the content click as well.
                return true
            }
        }

        holder.header.setOnClickListener(onUserPortraitClickListener)
        holder.header.setOnLongClickListener(onUserPortraitLongClickListener)
        holder.content.setOnClickListener(onMessageClickListener)
        holder.content.setOnLongClickListener(onMessageLongClickListener)
    }

    interface MessageResendListener {
        fun onMessageResend(message: Message)
    }

    /**
     * Holds the row views plus the per-row content adapter, content holder and running animator
     * that onBindViewHolder reuses across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: ImageView
        val content: FrameLayout
        val time: TextView

        // 消息状态展示
        val stateTv: TextView?
        val stateFailedIv: ImageView?
        val stateSendingIv: ImageView?
        var contentAdapter:BaseMessageAdapter<RecyclerView.ViewHolder> ?=null
        /**
         * Content holder created by contentAdapter; it is valid only together with the adapter
         * that created it, so it is replaced whenever the adapter changes.
         */
        var contentHolder:RecyclerView.ViewHolder?=null
        var sendingAnim: ObjectAnimator? = null

        init {
            header = itemView.findViewById(R.id.user_head_right)
            content = itemView.findViewById(R.id.message_content)
            time = itemView.findViewById(R.id.time_right)

            // The three status views are nullable, so each use goes through a safe call and a
            // layout without these ids simply shows no status.
            stateTv = itemView.findViewById(R.id.msg_state_tv)
            stateFailedIv = itemView.findViewById(R.id.msg_state_failed)
            stateSendingIv = itemView.findViewById(R.id.msg_state_sending)
        }
    }
}
