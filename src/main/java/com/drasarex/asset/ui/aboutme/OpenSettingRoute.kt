package com.drasarex.asset.ui.aboutme

import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.setting.SettingActivity

internal object OpenSettingRoute : (View) -> Unit {
    override fun invoke(it: View) {
        // No extras, no callback, and a postcard function that returns the card unchanged.
        val pairs = emptyArray<Pair<String, Any>>()
        val callback: NavigationCallback? = null
        val function: (Postcard) -> Postcard = { card -> card }
        // Any failure, including a class missing from RouterMap.MAP, is caught and only printed,
        // so the click then does nothing.
        try {
            // Look up the ARouter path registered for the target activity
            val path = RouterMap.MAP[SettingActivity::class.java.name]
                    ?: throw Throwable("class ${SettingActivity::class.java.name} has't ARouter")
            route(path, *pairs, callback = callback, requestCode = -1, function = function)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
