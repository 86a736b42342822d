/*
 * Result callback for a Request<Any> whose empty body discards every response.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.Request

object CopyrightTransferActivityAddConsultLog1 : (String, Request<Any>, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Request<Any>, p3: Boolean) {
    }
}
