/*
 * Declares a debug-panel kit that gives its base class an icon and a name resource. Its click and
 * app-init hooks run no visible work.
 */
package com.drasarex.asset.mananger.dokit.idcard

import android.content.Context

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.drasarex.asset.R

class IdCardKit : AbstractKit() {

    override fun getIcon(): Int = R.drawable.dokit_env_switch

    override fun getName(): Int = R.string.dokit_name_idcard

    override fun onClick(context: Context?) {

        if ("Online" == "Online") {
        }

    }

    override fun onAppInit(context: Context?) {

    }
}
