/*
 * Routes screen navigation through ARouter by path, by class, or from a URI-like string.
 * Class-based calls look up the class name in the generated RouterMap.MAP and then forward to the
 * path-based route. The path-based calls build a Postcard, attach params as a Bundle, pass it
 * through the optional function hook, and navigate from the current top activity. routeFromUri
 * also turns http links into the web page route. The extension functions only forward to these
 * calls.
 */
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
import kotlin.reflect.KClass

/**
 * Reified form of the class lookup; an unregistered class only prints the Throwable and does not
 * navigate.
 */
inline fun <reified T> route(
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    noinline function: (Postcard) -> Postcard = RouterKtRoute1
) {
    try {
        val path = RouterMap.MAP[T::class.java.name]
            ?: throw Throwable("class " + T::class.java.name + " has't ARouter")
        route(path, *params, callback = callback, requestCode = requestCode, function = function)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun route(
    routePath: String?,
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) {
    try {
        // A null or blank path returns silently, with no toast.
        if (routePath.isNullOrBlank()) return
        loge(routePath)
        // bundleOf throws on value types a Bundle cannot hold; that exception, and any thrown
        // during navigation, lands in the catch below and shows the toast.
        ARouter.getInstance().build(routePath)
            .with(bundleOf(*params))
            .let(function)
            .navigation(ActivityUtils.getTopActivity(), requestCode, callback)
    } catch (e: Exception) {
        e.printStackTrace()
        toast("请下载最新APP")
    }
}

fun routeFromUri(
    routePath: String?,
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) {
    if (routePath.isNullOrBlank()) return
    val finalPath = if (routePath.startsWith("http")) {
        // This lookup sits outside the try, so a missing web route throws to the caller rather
        // than showing the toast.
        val webPath = RouterMap.MAP[WebActivity::class.java.name]
            ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
        "$webPath?url=${Uri.encode(routePath)}"
    } else {
        routePath
    }
    loge(routePath)
    try {
        // The path is appended straight after the fixed scheme and host, so it needs a leading "/"
        // to form a valid URI.
        ARouter.getInstance().build(Uri.parse("yz://r.app.example$finalPath"))
            .with(bundleOf(*params))
            .let(function)
            .navigation(ActivityUtils.getTopActivity(), requestCode, callback)
    } catch (e: Exception) {
        e.printStackTrace()
        toast("请下载最新APP")
    }
}

/**
 * 按类跳转：在 RouterMap 中查出类的路径再 route；类未注册时只打印异常
 */
fun route(
    clazz: Class<*>,
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) {
    try {
        val path = RouterMap.MAP[clazz.name]
            ?: throw Throwable("class " + clazz.name + " has't ARouter")
        route(path, *params, callback = callback, requestCode = requestCode, function = function)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * The JvmName gives this extension a distinct JVM name from route(clazz: Class<*>, ...), which
 * would otherwise compile to the same static signature.
 */
@JvmName("routeClass")
fun Class<*>.route(
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) = route(this, *params, callback = callback, requestCode = requestCode, function = function)

fun KClass<*>.route(
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) = route(this.java, *params, callback = callback, requestCode = requestCode, function = function)

/**
 * This extension needs its own JvmName to stay apart from route(routePath: String?, ...) on the
 * JVM.
 */
@JvmName("routePath")
fun String?.route(
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) = route(this, *params, callback = callback, requestCode = requestCode, function = function)

@JvmName("routeFromUriPath")
fun String?.routeFromUri(
    vararg params: Pair<String, Any?>,
    callback: NavigationCallback? = null,
    requestCode: Int = -1,
    function: (Postcard) -> Postcard = RouterKtRoute1,
) = routeFromUri(this, *params, callback = callback, requestCode = requestCode, function = function)

/**
 * 默认的 postcard 处理：原样返回
 */
object RouterKtRoute1 : (Postcard) -> Postcard {
    override fun invoke(postcard: Postcard): Postcard = postcard
}
