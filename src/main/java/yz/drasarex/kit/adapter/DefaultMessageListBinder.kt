/*
 * Binds conversation rows in a RecyclerView. onCreateViewHolder inflates the row layout into a
 * ViewHolder that caches its five child views, and onBindViewHolder fills them from a
 * DefaultMessageListItem using the base class's helpers for the avatar, time and unread count.
 * Clicks and long clicks on the avatar and on the whole row go to the OnPortraitItemClick
 * callback, with the holder's position and the bound item.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import yz.drasarex.kit.R
import yz.drasarex.kit.view.RoundImageView

/**
 * 默认会话列表绑定
 */
class DefaultMessageListBinder :
    BaseMessageListBinder<DefaultMessageListBinder.DefaultMessageListItem, DefaultMessageListBinder.ViewHolder>() {

    /**
     * attachToRoot is false, so the RecyclerView attaches the row itself and parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.kit_item_message_list, parent, false))

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: DefaultMessageListItem,
        clickEvent: OnPortraitItemClick<DefaultMessageListItem>
    ) {
        handleHeaderImage(holder.header, item.headSource, item.name)
        holder.content.text = item.content
        holder.name.text = item.name
        holder.time.text = formatTime(item.time)
        handleUnreadCount(holder.count, item.count)

        // The position is read when the click happens, not at bind time, so it follows later
        // moves; it can be NO_POSITION (-1) if the row was removed.
        holder.header.setOnClickListener {
            clickEvent.onPortraitItemClick(
                it,
                holder.adapterPosition,
                item
            )
        }
        // The lambda returns the callback's Boolean, which tells the view whether the long click
        // was consumed.
        holder.header.setOnLongClickListener {
            clickEvent.onPortraitItemLongClick(
                it,
                holder.adapterPosition,
                item
            )
        }
        holder.itemView.setOnClickListener {
            clickEvent.onConversationClick(
                it,
                holder.adapterPosition,
                item
            )
        }
        holder.itemView.setOnLongClickListener {
            clickEvent.onConversationLongClick(
                it,
                holder.adapterPosition,
                item
            )
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: RoundImageView = itemView.findViewById(R.id.chatter_head)
        val name: TextView = itemView.findViewById(R.id.chatter_name)
        val content: TextView = itemView.findViewById(R.id.message_content)
        val time: TextView = itemView.findViewById(R.id.message_time)
        val count: TextView = itemView.findViewById(R.id.message_count)
    }

    /**
     * Adds nothing to MessageListItemBean; it only gives this binder a concrete item type.
     */
    class DefaultMessageListItem : MessageListItemBean()


}
