/*
 * Does nothing with the message, request and flag it receives.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.bean.Request

object ServiceDetailActivity2AddConsultLog1:(String, Request<Any>, Boolean) -> Unit{
    override fun invoke(p1: String, p2: Request<Any>, p3: Boolean) {
    }

}
