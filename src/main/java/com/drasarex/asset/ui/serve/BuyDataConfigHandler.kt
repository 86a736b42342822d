/*
 * Receives the loaded config and stores its config list in activity.selectData, which
 * BuyButtonClick requires before opening the option popup.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.bean.config
import kotlin.jvm.internal.Lambda

internal class BuyDataConfigHandler(private val handler: BuyDataHandler): Lambda<Unit>(1), Function1<config, Unit> {

    override fun invoke(it: config) {
        handler.activity.selectData = it.config
    }
}
