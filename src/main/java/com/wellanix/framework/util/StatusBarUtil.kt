/*
 * Turns SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on or off on the decor view. Below Android M it does
 * nothing, and a null activity does nothing. Only that one bit changes; other visibility flags are
 * kept. The color variant derives the mode from alpha and luminance.
 */
package com.wellanix.framework.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * 状态栏图标深浅
 */
object StatusBarUtil {

    /**
     * @param isLightMode true：浅色状态栏、深色图标；false：深色状态栏、浅色图标
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, isLightMode: Boolean) {
        activity ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (isLightMode) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * 按状态栏颜色选择图标深浅：浅色背景用深色图标。透明按深色处理
     */
    @JvmStatic
    fun setStatusBarLightModeByColor(activity: Activity?, @ColorInt color: Int) {
        // White, at luminance 1.0, gets dark icons. Mid grey 0x808080, at about 0.22, gets light
        // icons. Any colour with alpha 0 gets light icons too.
        val isLight = Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) >= 0.5
        setStatusBarLightMode(activity, isLight)
    }
}
