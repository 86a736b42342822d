/*
 * Fills message-list rows inflated from item_message with data from CustomMessageBean items. Each
 * holder looks up its six views when it is created, and each bind copies the bean's fields into
 * them and sets a click handler for the row. Clicking routes to a screen chosen by the item's
 * type.
 */
package com.drasarex.asset.im

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.widget.RoundImageView
import com.drasarex.asset.R
import com.drasarex.asset.bean.CustomMessageBean
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.message.CollectionDynamicActivity
import com.drasarex.asset.ui.message.NewsListActivity
import yz.drasarex.kit.adapter.BaseMessageListBinder
import yz.drasarex.kit.util.DateUtils

/**
 * 自定义消息Binder
 */
class CustomMessageListBinder :
    BaseMessageListBinder<CustomMessageBean, CustomMessageListBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: RoundImageView = itemView.findViewById(R.id.ivUserAvatar)
        val name: TextView = itemView.findViewById(R.id.tvName)
        val content: TextView = itemView.findViewById(R.id.tvContent)
        val flag: TextView = itemView.findViewById(R.id.tvFlag)
        val time: TextView = itemView.findViewById(R.id.tvDate)
        val count: TextView = itemView.findViewById(R.id.tvCount)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing the parent with attachToRoot false gives the row its layout params but leaves
        // attaching it to the RecyclerView.
        val view = inflater.inflate(R.layout.item_message, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: CustomMessageBean,
        clickEvent: OnPortraitItemClick<CustomMessageBean>
    ) {
        holder.name.text = item.name
        holder.content.text = item.content
        holder.header.setImageUrl(item.headSource)
        holder.flag.text = item.tip
        holder.time.text = DateUtils.msgListDateFormat(item.time)
        holder.count.text = item.count.toString()

        // Holders are recycled, so visibility is set both ways: a count of 3 shows "3", while 0 or
        // less hides the badge.
        holder.count.visibility = if (item.count > 0) View.VISIBLE else View.GONE

        // The listener is replaced on every bind so that it captures the current item. Types other
        // than 1 and 2 do nothing when clicked.
        holder.itemView.setOnClickListener {
            when (item.type) {
                1 -> {
                    route<CollectionDynamicActivity>()
                }

                2 -> {
                    route<NewsListActivity>("title" to item.name)
                }
            }
        }
    }
}
