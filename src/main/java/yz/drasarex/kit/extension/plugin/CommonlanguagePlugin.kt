/*
 * Adds a panel button whose click asks YzIM to show the extension registered as "commonlanguage";
 * long presses are not consumed.
 */
package yz.drasarex.kit.extension.plugin

import android.view.View
import yz.drasarex.kit.R
import yz.drasarex.kit.YzIM

/**
 * 常用语
 */
class CommonlanguagePlugin : BasePlugin() {

    override val title: String get() {
        return "常用语"
    }

    override val icon: Int get() {
        return R.drawable.kit_selector_yz_plugin_common_language
    }

    override fun onClick(view: View) {
        YzIM.showExtension("commonlanguage")
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

}
