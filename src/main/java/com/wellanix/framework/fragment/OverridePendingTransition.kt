package com.wellanix.framework.fragment

/**
 *
 * 功能描述：默认支持跳转动画
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OverridePendingTransition
