/*
 * Shows a DateTimeMessage as a timestamp row in a multitype list, formatting its time with
 * DateUtils.chatListDateFormat.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import yz.drasarex.kit.R
import yz.drasarex.kit.bean.DateTimeMessage
import yz.drasarex.kit.util.DateUtils

class DateTimeBinder : ItemViewBinder<DateTimeMessage, DateTimeBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: DateTimeMessage) {
        // Text is set on every bind, so a reused holder shows the current item's time.
        holder.dateTime.text = DateUtils.chatListDateFormat(item.time)
    }

    /**
     * 获取视图布局
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.kit_item_date_time_message_list, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binds only set text.
         */
        val dateTime: TextView = itemView.findViewById(R.id.chat_date_time)

    }
}
