/*
 * Request callback that ignores its string and flag arguments and lets dispose hand the request's
 * config data to BuyDataConfigHandler.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.config
import kotlin.jvm.internal.Lambda

internal class BuyDataHandler(val activity: ServiceDetailActivity2): Lambda<Unit>(3), Function3<String, Request<config>, Boolean, Unit> {

    override fun invoke(p1: String, p2: Request<config>, p3: Boolean) {
        p2.dispose(
            data = BuyDataConfigHandler(this)
        )
    }
}
