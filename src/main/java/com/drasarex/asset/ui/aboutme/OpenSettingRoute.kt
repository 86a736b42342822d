package com.drasarex.asset.ui.aboutme

import android.view.View
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.setting.SettingActivity

internal object OpenSettingRoute : (View) -> Unit {
    override fun invoke(it: View) {
        // No extras; route's defaults give no callback and leave the postcard unchanged.
        val pairs = emptyArray<Pair<String, Any>>()
        // Any failure, including a class missing from RouterMap.MAP, is caught and only printed,
        // so the click then does nothing.
        try {
            // Look up the ARouter path registered for the target activity
            val path = RouterMap.MAP[SettingActivity::class.java.name]
                    ?: throw Throwable("class ${SettingActivity::class.java.name} has't ARouter")
            route(path, *pairs, requestCode = -1)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
