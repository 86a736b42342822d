/*
 * Pull-to-refresh listener that loads another page only when the stored notice count is a multiple
 * of 10; otherwise it just ends the refresh.
 */
package com.drasarex.asset.ui.feedback

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class FeedBackDetailActivityOnRefreshListener(
    private val layout: SmartRefreshLayout,
    private val activity: FeedBackDetailActivity
) :
    OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // For example, 0, 10 or 20 items call loadData, while 23 items end the refresh with no
        // request.
        if (activity.list.size % 10 == 0)
            activity.loadData()
        else layout.finishRefresh()
    }
}
