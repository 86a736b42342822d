package com.wellanix.framework.fragment

/**
 * 功能描述：BaseActivity/BaseFragment在onCreate时注册EventBus，onDestroy时注销
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StartEvent
