/*
 * Switches the launcher entry between two SplashActivity component names. It disables every one
 * that is not already disabled, then enables the one whose suffix after "_" equals iconTag. An
 * unknown tag does nothing, and a target that is already explicitly enabled returns before any
 * change. A target still in its default state is disabled and re-enabled like the rest.
 */
package com.drasarex.asset.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object ChangeLuncherUtils {

    fun changeLuncher(context: Context, iconTag: String = "normal") {
        val list = arrayListOf(context.packageName+".ui.SplashActivity_normal",context.packageName+".ui.SplashActivity_newYearDay")

        val currentIcon: String = list.find {
            if (it.split("_")[1] == iconTag) return@find true
            return@find false
        } ?: ""

        if (currentIcon.isEmpty()) return
        when(getIconMod(context,currentIcon)){
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED ->{return}
        }
        list.forEach {
            if (getIconMod(context,it) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED){
                changeIconMod(context,it,PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
            }
        }
        changeIconMod(context,currentIcon,PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
    }

    private fun getIconMod(context: Context,name:String):Int{
       return context.packageManager.getComponentEnabledSetting(ComponentName(context,name))
    }

    private fun changeIconMod(context: Context,cls:String,mod:Int){
        context.packageManager.setComponentEnabledSetting(ComponentName(context,cls),mod,1)
    }
}
