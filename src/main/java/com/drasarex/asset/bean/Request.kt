/*
 * Wraps a server reply as msg, an integer code and a payload of type T, and turns the code into
 * actions. Only code 2000 counts as success for isSuccess and success. dispose branches on the
 * code: 2000 hands over data or calls notData, 4000 ends the session and offers a new login, 4007
 * opens the login screen at once, and any other code runs err, which by default toasts msg when it
 * is not null.
 */
package com.drasarex.asset.bean

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ActivityUtils
import com.wellanix.framework.dialog.AlertDialogBuilder
import com.wellanix.framework.util.toast
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.utils.UserConfig
import org.greenrobot.eventbus.EventBus

data class Request<T>(
    var msg: String?,
    var code: Int,
    var data: T
) {
    fun isSuccess(): Boolean {
        return code == 2000
    }

    fun success(data: ((t: T) -> Unit) = {}) {
        if (isSuccess()) data(this.data)
    }

    fun dispose(
        err: (() -> Unit) = {
            msg?.let {
                toast(it)
            }
        },
        notData: (() -> Unit) = {},
        data: ((t: T) -> Unit) = {}
    ) {
        when (code) {
            2000 -> {
                // When T is nullable and the payload is null, notData runs instead of data.
                this.data?.let { data(it) } ?: notData()
            }
            // token过期
            4000 -> {
                // The logout event is posted and stored user data is cleared before the dialog
                // appears, so the session ends whichever button is pressed.
                EventBus.getDefault().post(LogoutEvent())
                UserConfig.clearData()

                AlertDialogBuilder(ActivityUtils.getTopActivity())
                    .setTitle("提示")
                    .setMessage("您的登录凭证已失效，请重新登录")
                    .setPositiveText("立即登录")
                    .setPositiveButton { dialog, which ->
                        LoginActivity.startActivity(ActivityUtils.getTopActivity(), type = 1)
                    }
                    .setNegativeText("暂不登录")
                    .setNegativeButton { dialog, which ->
                        val pairs = arrayOf<Pair<String, Any?>>()
                        val callback: NavigationCallback? = null
                        val postcard: (Postcard) -> Postcard = { it }
                        // Declining routes to the path RouterMap holds for MainActivity; a missing
                        // entry throws, and the catch only prints it.
                        try {
                            // 通过路由表查找主页路径
                            val path = RouterMap.MAP[MainActivity::class.java.name]
                                ?: throw Throwable("class ${MainActivity::class.java.name} has't ARouter")
                            route(path, *pairs, callback = callback, requestCode = -1, function = postcard)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    .show()
            }
            4007 -> {
                LoginActivity.startActivity(ActivityUtils.getTopActivity(), type = 1)
            }
            else -> err()
        }
    }

}
