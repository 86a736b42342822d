package com.wellanix.framework.fragment

/**
 * 功能描述：关闭懒加载。BaseFragment默认在第一次对用户可见时才调用onInitView，
 * 有此注解的Fragment在视图创建后立即调用
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoLazyFragment
