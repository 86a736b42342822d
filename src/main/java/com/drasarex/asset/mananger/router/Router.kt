package com.drasarex.asset.mananger.router

import android.net.Uri
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.ui.other.WebActivity

inline fun <reified T> route(
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    extend: Postcard.() -> Postcard = { this }
) {
    try {
        // Looks up the path by class name in the generated RouterMap; an unmapped class only
        // prints a stack trace, with no navigation or toast.
        val path = RouterMap.MAP[T::class.java.name]
            ?: throw Throwable("class " + T::class.java.name + " has't ARouter")
        route(path, *params, callback = callback, requestCode = requestCode, extend = extend)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun route(
    routePath: String?,
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    extend: Postcard.() -> Postcard = { this },
) {
    try {
        // A null or blank path is ignored silently.
        if (routePath.isNullOrBlank()) return
        loge(routePath)
        ARouter.getInstance().build(routePath)
            .with(bundleOf(*params))
            .extend()
            .navigation(ActivityUtils.getTopActivity(), requestCode, callback)
    } catch (e: Exception) {
        // Any failure in build or navigation shows the update-app toast.
        e.printStackTrace()
        toast("请下载最新APP")
    }
}

fun routeFromUri(
    routePath: String?,
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    extend: Postcard.() -> Postcard = { this },
) {
    if (routePath.isNullOrBlank()) return
    // Web links are wrapped in the WebActivity route and passed as its url parameter.
    val finalPath = if (routePath.startsWith("http")) {
        // This lookup sits outside the try, so a missing mapping throws to the caller.
        val webPath = RouterMap.MAP[WebActivity::class.java.name]
            ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
        "$webPath?url=$routePath"
    } else {
        routePath
    }
    loge(routePath)
    try {
        ARouter.getInstance().build(Uri.parse("yz://r.app.example$finalPath"))
            .with(bundleOf(*params))
            .extend()
            .navigation(ActivityUtils.getTopActivity(), requestCode, callback)
    } catch (e: Exception) {
        e.printStackTrace()
        toast("请下载最新APP")
    }
}
