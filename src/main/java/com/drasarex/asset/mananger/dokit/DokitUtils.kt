/*
 * Decides whether the linked DoraemonKit build is a no-op one, and installs the app's custom kits.
 */
package com.drasarex.asset.mananger.dokit

import android.app.Application
import com.didichuxing.doraemonkit.DoraemonKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.drasarex.asset.mananger.dokit.envSwitch.EnvSwitchKit
import com.drasarex.asset.mananger.dokit.idcard.IdCardKit
import com.drasarex.asset.mananger.dokit.routeJump.RouterJumpKit
import com.drasarex.asset.mananger.dokit.routerLook.RouterLookKit

object DokitUtils {

    // 正式包直接判断为noop，不开启dokit
    val isNoOp: Boolean
        get() {
            // Reflects over DoraemonKit's declared fields; a build with none, or without one named
            // APPLICATION, counts as no-op.
            val fields = DoraemonKit::class.java.declaredFields
            if (fields.size == 0) return true

            // 没有DoraemonKit.APPLICATION字段时判断为正式包
            val index = fields.indexOfFirst { it.name == "APPLICATION" }
            return index < 0
        }

    fun initKit(application: Application) {
        // 注册自定义的Kit
        val kits: MutableList<AbstractKit> = ArrayList()
        kits.add(EnvSwitchKit())
        kits.add(RouterJumpKit())
        kits.add(RouterLookKit())
        kits.add(IdCardKit())


        // install receives the application and the four kits in the order they were added.
        DoraemonKit.install(application, kits)
    }

}
