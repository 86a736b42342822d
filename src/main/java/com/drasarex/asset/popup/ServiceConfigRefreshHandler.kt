/*
 * Handles a patent-type config response: when the data carries a non-null service list, it clears
 * the patent-type choice, refreshes the popup, then replaces the options under the patent-type
 * key.
 */
package com.drasarex.asset.popup

import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.config

internal class ServiceConfigRefreshHandler(private val popup: ServiceDetailSelectPopup):
    Function3<String, Request<config>, Boolean, Unit> {
    override fun invoke(p1: String, it: Request<config>, p3: Boolean) {
        it.dispose(data = {
            it.config.serivces?.let { its ->
                popup.dataLists.forEach {
                    if (it.key == "专利类型") {
                        popup.patentSelectDetail = null
                        popup.isSelectPatent = false
                        popup.refreshData()
                        it.value.clear()
                        it.value.addAll(its)
                    }
                }
            }
        })
    }
}
