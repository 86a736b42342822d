package com.wellanix.framework.fragment

/**
 * 功能描述：BaseActivity/BaseFragment在onCreate时调用ARouter.getInstance().inject(this)，注入@Autowired参数
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterAutoInject
