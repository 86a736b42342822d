/*
 * Acts as a three-argument callback that takes a Request of department return info and shows that
 * list in an AssetReturnInfoPopup over the given OrderFinalPaymentActivity.
 */
package com.drasarex.asset.ui.aboutme.order

import com.drasarex.asset.bean.AssetDepartmentReturnInfo
import com.drasarex.asset.bean.Request
import com.drasarex.asset.popup.AssetReturnInfoPopup

internal class ShowInfoResultHandler(private val activity: OrderFinalPaymentActivity) :
    (String, Request<List<AssetDepartmentReturnInfo>>, Boolean) -> Unit {
    override fun invoke(
        source: String,
        data: Request<List<AssetDepartmentReturnInfo>>,
        result: Boolean
    ) {
        data.dispose(
            data = {
                AssetReturnInfoPopup(activity, it.toMutableList()).showPopupWindow()
            }
        )
    }
}
