/*
 * Binds the conversation-list row for system notices, reusing the shared message list row layout.
 * BaseMessageListBinder supplies the helpers for the header image, time and unread count. The
 * OnPortraitItemClick callback receives clicks and long presses on the portrait, plus long presses
 * on the whole row. A plain tap on the row instead opens SystemNoticeActivity directly.
 */
package yz.drasarex.kit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import yz.drasarex.kit.R
import yz.drasarex.kit.ui.Activity.SystemNoticeActivity
import yz.drasarex.kit.view.RoundImageView

class SystemNoticeMessageListBinder : BaseMessageListBinder<SystemNoticeMessageListBinder.SystemNoticeMessageListItem, SystemNoticeMessageListBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: SystemNoticeMessageListItem, clickEvent: OnPortraitItemClick<SystemNoticeMessageListItem>) {


        // The header is a RoundImageView, cast to ImageView for the base helper, which receives
        // the item's name along with the image source.
        handleHeaderImage(holder.header as ImageView,item.headSource,item.name)

        //消息内容
        holder.content.text = item.content
        //名字
        holder.name.text = item.name
        //时间
        holder.time.text = formatTime(item.time)
        //未读消息数
        handleUnreadCount(holder.count,item.count)
        //点击头像
        holder.header.setOnClickListener {
            // adapterPosition is read when the click happens rather than at bind time, so the
            // reported position stays current after rows shift.
            clickEvent.onPortraitItemClick(it, holder.adapterPosition, item)
        }
        //长按头像
        holder.header.setOnLongClickListener { v ->
            return@setOnLongClickListener clickEvent.onPortraitItemLongClick(
                v,
                holder.adapterPosition,
                item
            )
        }
        //点整item
        holder.itemView.setOnClickListener {
            // The notice screen opens only when the view's context is an Activity; with any other
            // context the tap does nothing.
            val activity = it?.context as? Activity
            activity?.let { act ->
                SystemNoticeActivity.startSysNoticeAct(act, ArrayList())
            }
        }
        //长按整个item
        holder.itemView.setOnLongClickListener { v ->
            return@setOnLongClickListener clickEvent.onConversationLongClick(
                v,
                holder.adapterPosition,
                item
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.kit_item_message_list, parent, false)
        return ViewHolder(root)
    }

    /**
     * A distinct subclass with no members of its own, carrying only what MessageListItemBean
     * provides.
     */
    class SystemNoticeMessageListItem : MessageListItemBean()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: RoundImageView = itemView.findViewById(R.id.chatter_head)
        val name: TextView = itemView.findViewById(R.id.chatter_name)
        val content: TextView = itemView.findViewById(R.id.message_content)
        val time: TextView = itemView.findViewById(R.id.message_time)
        val count: TextView = itemView.findViewById(R.id.message_count)

    }



}
