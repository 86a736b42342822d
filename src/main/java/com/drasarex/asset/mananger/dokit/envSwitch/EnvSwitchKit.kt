/*
 * Registers the environment switch as a DoraemonKit tool with its icon and name; a click attaches
 * an EnvSwitchView floating panel through DokitViewManager.
 */
package com.drasarex.asset.mananger.dokit.envSwitch

import android.content.Context
import androidx.annotation.DrawableRes
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.didichuxing.doraemonkit.kit.core.DokitIntent
import com.didichuxing.doraemonkit.kit.core.DokitViewManager
import com.drasarex.asset.R

class EnvSwitchKit : AbstractKit() {

    @DrawableRes
    override fun getIcon(): Int {
        return R.drawable.dokit_env_switch
    }

    override fun getName(): Int {
        return R.string.dokit_name_env_switch
    }

    /**
     * Nothing is prepared at app start; the panel is created only on click.
     */
    override fun onAppInit(context: Context?) {
    }

    override fun onClick(context: Context?) {
        val intent = DokitIntent(EnvSwitchView::class.java)
        intent.mode = 1
        DokitViewManager.getInstance().attach(intent)
    }
}
