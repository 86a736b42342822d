/*
 * Renders a system notice entry in a multitype RecyclerView list. onCreateViewHolder inflates the
 * notice row layout, and ViewHolder caches its four views. onBindViewHolder then fills the time,
 * title and content from a NoticeListBean.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import yz.drasarex.im.bean.NoticeListBean
import yz.drasarex.kit.R
import yz.drasarex.kit.util.DateUtils

class SysNoticeBinder : ItemViewBinder<NoticeListBean, SysNoticeBinder.ViewHolder>() {

    override fun onBindViewHolder(holder:ViewHolder, item:NoticeListBean) {
        // A null timestamp leaves the time text empty.
        holder.time.text = ""
        item.timestamp?.let {
            holder.time.text= DateUtils.chatListDateFormat(it.toLong())
        }
        // Title and content are set on every bind because a recycled holder still shows the
        // previous item's text.
        holder.title.text=item.title
        holder.content.text=item.content
        holder.lookDetail.setOnClickListener {

        }
    }

    override fun onCreateViewHolder(inflater:LayoutInflater, parent:ViewGroup):ViewHolder {
        val root=inflater.inflate(R.layout.kit_item_sys_notice_normal,parent,false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView:View):
    RecyclerView.ViewHolder(itemView){
        /**
         * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
         * created, not later when it is bound.
         */
        val time:TextView=itemView.findViewById<TextView>(R.id.sys_push_time)!!
        val title:TextView=itemView.findViewById<TextView>(R.id.sys_message_title)!!
        val content:TextView=itemView.findViewById<TextView>(R.id.sys_message_content)!!
        val lookDetail:RelativeLayout=itemView.findViewById<RelativeLayout>(R.id.look_detail_container)!!
    }
}
