/*
 * Fills BrandTransferActivity's views from a brand detail response, acting as a three-argument
 * function whose String and Boolean inputs are not read; only the response is used.
 */
package com.drasarex.asset.ui.deal

import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.net.GeneralApiUtil

class BrandTransferRequestCallback(private val activity: BrandTransferActivity) :
    Function3<String, Request<DealBrandDeailGroup>, Boolean, Unit> {
    override fun invoke(
        source: String,
        data: Request<DealBrandDeailGroup>,
        flag: Boolean
    ) {
        // Every UI update here runs inside the block passed to dispose; a failed or empty answer
        // shows the error or empty status instead.
        data.dispose({ activity.sm.showErrorStatus() }, { activity.sm.showEmptyStatus() }) {
            activity.binding.bean = it.detail
            activity.binding.worker = it.staff
            activity.dataDetail = it
            activity.initWorkerData(it)
            // The flag is kept on the activity and drawn at once, so the heart icon matches the
            // response's is_collect.
            activity.isCollect = it.is_collect
            showCollectState(activity.isCollect, activity.findViewById<TextView>(R.id.tv_brand_collect))
            activity.initpriceData(it)
            activity.initRecommend(it.recommend)
            // Records a view-history entry for this brand's id and solesn with the fixed argument
            // "1", tied to the activity's lifecycle.
            GeneralApiUtil.addHistory(activity.lifecycle, it.detail.id, it.detail.solesn, "1")
            activity.initBannerData(it.detail)
            activity.initExplain()
        }
    }

}
