/*
 * Checks each ARouter navigation and blocks routes whose extra flags include
 * RouteExtras.CHECK_LOGIN while UserConfig reports no login. In that case it opens LoginActivity
 * from the current top activity and reports an interrupt; otherwise it lets the postcard continue.
 */
package com.drasarex.asset.mananger.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.drasarex.asset.mananger.router.RouteExtras
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.utils.UserConfig

/**
 * 登录拦截：路由的 extra 带 RouteExtras.CHECK_LOGIN 且未登录时，中断跳转并打开登录页
 */
@Interceptor(priority = Int.MAX_VALUE, name = "login")
class LoginInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // The infix and binds tighter than !=, so this reads (extra and CHECK_LOGIN) != 0; for
        // example, extra 0 never triggers the check, whatever the login state.
        if (postcard.extra and RouteExtras.CHECK_LOGIN != 0 && !UserConfig.isLogin()) {
            // With no top activity the login page is skipped, but the route is still interrupted.
            ActivityUtils.getTopActivity()?.let { LoginActivity.startActivity(it) }
            callback.onInterrupt(RuntimeException("need login: ${postcard.path}"))
        } else {
            callback.onContinue(postcard)
        }
    }
}
