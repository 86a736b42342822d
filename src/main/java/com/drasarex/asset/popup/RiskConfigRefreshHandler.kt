/*
 * Handles an application-system config response: when the data carries a non-null risks list, it
 * clears the system and patent-type choices, refreshes the popup, then replaces the options under
 * the application-system key with the received risks.
 */
package com.drasarex.asset.popup

import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.config

internal class RiskConfigRefreshHandler(val popup:ServiceDetailSelectPopup):
    Function3<String, Request<config>, Boolean, Unit> {
    override fun invoke(p1: String, it: Request<config>, p3: Boolean) {
        it.dispose(data = {
            it.config.risks?.let { risks ->
                popup.dataLists.forEach {
                    if (it.key == "申请体系") {
                        // Patent types follow from the application system, so both choices are
                        // reset together.
                        popup.riskSelectDetail = null
                        popup.isSelectRisk = false
                        popup.patentSelectDetail = null
                        popup.isSelectPatent = false
                        // 刷新数据
                        popup.refreshData()
                        it.value.clear()
                        it.value.addAll(risks)
                    }
                }
            }
        })
    }
}
