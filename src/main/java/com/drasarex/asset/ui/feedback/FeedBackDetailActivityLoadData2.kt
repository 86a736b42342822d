/*
 * Handles a ticket detail response. On error it shows the error state. On success it ends the
 * pull-to-refresh and, on the first page only, records the ticket title, status, id and avatar.
 * When status is 3 it hides the evaluate bar and the input field, and then it rebuilds the shown
 * list from the notices gathered so far.
 */
package com.drasarex.asset.ui.feedback

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffDetailBean

class FeedBackDetailActivityLoadData2(private val activity: FeedBackDetailActivity) :
    (String, Request<StaffDetailBean>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<StaffDetailBean>, isCache: Boolean) {
        data.dispose({
            //错误
            activity.sm.showErrorStatus()
        }) {
            //请求成功
            activity.sm.showContextStatus()
            activity.findViewById<SmartRefreshLayout>(R.id.sfl_refresh_feed).finishRefresh()
            // On later pages, status, orderId and userHeadPic keep the values from the first load.
            if (activity.pageIndex <= 1)//只在第一页更新基础数据
            {
                activity.findViewById<RecyclerView>(R.id.rv_show_message)
                    .scrollToPosition(activity.datas.size - 1)
                activity.showTitleInfo(it.ticket_info)
                // parseInt throws NumberFormatException if ticket_state is not numeric, and status
                // decides the visibility just below.
                activity.status = Integer.parseInt(it.ticket_info.ticket_state)
                activity.orderId = it.ticket_info.id
                activity.userHeadPic = it.ticket_info.avatar
            }
            val llToevaluate = activity.findViewById<LinearLayout>(R.id.ll_toevaluate)
            llToevaluate.visibility = if (activity.status == 3) View.GONE else View.VISIBLE
            val inputMessage = activity.findViewById<TextView>(R.id.tv_feed_input)
            inputMessage.visibility = if (activity.status == 3) View.GONE else View.VISIBLE
            // datas is rebuilt from scratch each time, so the ticket info row is never added
            // twice.
            activity.datas.clear()
            if (it.notices.ticket_notices.isEmpty()) {
                if (activity.status == 3) {
                    activity.datas.add(it.ticket_info)
                }
                activity.datas.addAll(activity.list)
            } else {
                // Each fetched page is inserted before the earlier ones. For example, list [c, d]
                // plus page [a, b] becomes [a, b, c, d].
                activity.list.addAll(0, it.notices.ticket_notices)
                if (activity.status == 3) {
                    activity.datas.add(it.ticket_info)
                }
                activity.datas.addAll(activity.list)
                // pageIndex only moves on when notices arrived, so a page that came back empty is
                // asked for again on the next refresh.
                activity.pageIndex++
            }
            activity.findViewById<RecyclerView>(R.id.rv_show_message)
                .scrollToPosition(activity.apt.itemCount - 1)
            activity.apt.notifyDataSetChanged()

        }
    }
}
