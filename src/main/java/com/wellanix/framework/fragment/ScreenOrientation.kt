package com.wellanix.framework.fragment

import android.content.pm.ActivityInfo

/**
 * 功能描述：页面方向，value为ActivityInfo.SCREEN_ORIENTATION_*。没有此注解的BaseActivity固定竖屏
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenOrientation(val value: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
