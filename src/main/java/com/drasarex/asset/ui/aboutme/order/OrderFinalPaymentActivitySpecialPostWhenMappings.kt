/*
 * Maps each RequestType constant to the number of a when branch.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.RequestType

// RequestType 到 when 分支序号的映射
object OrderFinalPaymentActivitySpecialPostWhenMappings {
    @JvmField
    val enumSwitchMapping1 = IntArray(RequestType.values().size)

    init {
        enumSwitchMapping1[RequestType.STOP_LATER.ordinal] = 1
        enumSwitchMapping1[RequestType.STOP_BEFORE.ordinal] = 2
        enumSwitchMapping1[RequestType.NO_PROCESSING.ordinal] = 3
    }
}
