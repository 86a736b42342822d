package com.wellanix.framework.fragment

/**
 * 功能描述：点击输入框以外的区域时收起软键盘
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HideSoftInput
