/*
 * Shows a brand detail response in InterBrandTransferActivity: the request is passed to dispose
 * with error and empty-state handlers, and its success block binds detail and staff, stores the
 * response, then fills the worker, collect, price, recommendation, history and banner sections.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.R
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.net.GeneralApiUtil

class RequestDataHandler(val activity: InterBrandTransferActivity) : Function3<String, Request<DealBrandDeailGroup>, Boolean, Unit> {

    override fun invoke(source: String, data: Request<DealBrandDeailGroup>, flag: Boolean) {
        data.dispose(
            RequestDataShowErrorStatus(this),
            RequestDataShowEmptyStatus(this),
            {
                activity.run {

                    binding.bean = it.detail
                    binding.worker = it.staff

                    dataDetail = it

                    initWorkerData(it)
                    // The collect flag is stored on the activity before showCollectState reads it,
                    // so the icon matches the response.
                    isCollect = it.is_collect
                    showCollectState(isCollect, findViewById(R.id.tv_brand_collect))
                    initpriceData(it)
                    initRecommend(it.recommend)
                    GeneralApiUtil.addHistory(lifecycle, it.detail.id, it.detail.solesn, "1")
                    initBannerData(it.detail)
                    initExplain()

                }
            }
        )
    }
}
