/*
 * Handles the result of the request that loads a patent transfer's detail page. It passes the
 * response to dispose with three lambdas, and the source string and hasMore flag are never read.
 * On data, the third lambda fills the activity's binding, its collect state and its page sections
 * from one payload, then records a history entry.
 */
package com.drasarex.asset.ui.deal

import android.widget.TextView

import com.drasarex.asset.R
import com.drasarex.asset.bean.DealPatentDetailGroupData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.net.GeneralApiUtil

class PatentTransferRequestCallback(private  val activity:PatentTransferActivity) :
        (String, Request<DealPatentDetailGroupData>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<DealPatentDetailGroupData>, hasMore: Boolean) {
        data.dispose(
                {  activity.sm.showErrorStatus() },
                {  activity.sm.showEmptyStatus() },
                {
                     activity.binding.bean = it.detail
                     activity.binding.worker=it.staff
                     activity.initWorkerData(it)
                     // The activity's isCollect must be stored before it is read back on the next
                     // line, because the collect TextView is drawn from that copy.
                     activity.isCollect = it.is_collect
                    var isCollect = activity.isCollect
                    var view = activity.findViewById<TextView>(R.id.tv_patent_collect)
                    showCollectState(isCollect,view)
                     activity.collectId = it.collect_id
                    activity.initpriceData(it.detail)
                     activity.initExplain()
                    activity.initRecommend(it.recommend)
                    GeneralApiUtil.addHistory(activity.lifecycle,it.detail.id,it.detail.solesn,"3")


                }
        )
    }
}
