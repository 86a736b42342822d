/*
 * Applies a parsed service-detail response to ServiceDetailActivity2. The Request's dispose call
 * chooses one of three branches: show an error status, show an empty status, or fill the page. The
 * fill branch sets the title, pricing, tabs, flow, materials and related sections, along with
 * recommendations and purchase controls. It then stores the collect flag, updates the collect
 * button from it, and finally records a history entry.
 */
package com.drasarex.asset.ui.serve

import android.widget.TextView
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceDetail2
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.ui.deal.showCollectState

internal class ServiceDetailResultHandler(private val activity: ServiceDetailActivity2) : Function3<String, Request<ServiceDetail2>, Boolean, Unit> {
    override fun invoke(source: String, data: Request<ServiceDetail2>, z: Boolean) {
        data.dispose({
            activity.sm.showErrorStatus()
        }, {
            activity.sm.showEmptyStatus()
        }, {
            it.detail.run {
                //设置标题
                activity.findViewById<SimpleTitleView>(R.id.stv_title).setTitleText(title)
                //费用信息
                activity.initDiscountInfo(it.detail)
                //指标tab栏
                activity.initHeaderData(it.header_list)
                // The same header list feeds both the header data and the tag list.
                activity.initTagList(it.header_list)
                //办理流程
                activity.initFlowData(it.procedure_list)
                //所需材料
                activity.initDocData(it.material_list)
                //关于城市展示回调
                activity.initAbout(it.about_list)
                //证件照要求
                activity.initCertificate(it.certificate_list)
                //注意事项
                activity.initHintData(it)


                activity.initRecommand(it.recommend)
                //初始化买，收藏，删除
                activity.initbuyData(it)
                //收藏
                activity.isCollect = it.is_collect

                //收藏状态
                showCollectState(activity.isCollect, activity.findViewById<TextView>(R.id.tv_service_detail_collect))

                // This runs last, after the page is filled. Inside run, id and staff_style are
                // read from the detail object.
                GeneralApiUtil.addHistory(activity.lifecycle, id, null, staff_style.toString())
            }
        })
    }
}
