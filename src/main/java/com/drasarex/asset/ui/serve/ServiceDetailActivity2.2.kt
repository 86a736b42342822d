/*
 * Provides three top-level helpers for a service detail screen: one toggles a collapsible
 * section's height and arrow rotation, and two send POST requests through the shared network
 * layer. Both request helpers follow the same sequence: build a parameter map, derive a key
 * string, consult NetManager.disposableMap to drop a call whose key still has a live subscription,
 * optionally show a loading dialog recorded in NetManager.dialogMap, then subscribe on the io
 * scheduler, parse the JSON into Request<T> and deliver it on the main thread. The key maps are
 * shared across calls and hold weak references only.
 */
package com.drasarex.asset.ui.serve

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.config
import com.drasarex.asset.utils.UserConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import retrofit2.HttpException

/**
 * 点击展开/收起说明
 */
fun clickExplain(llGroup: LinearLayout, imgArrows: ImageView, isExpand: Boolean, minHeight: Int) {
    val height: Int
    val rotation: Float

    // Expanded means the group wraps its content and the arrow turns to 180 degrees; collapsed
    // means the height is minHeight in pixels and the arrow returns to 0.
    if (isExpand) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        rotation = 180f
    } else {
        height = minHeight
        rotation = 0f
    }

    imgArrows.animate().rotation(rotation).start()
    // Assigning layoutParams back, rather than only changing their height, makes the view request
    // a new layout so the new height takes effect.
    llGroup.layoutParams = llGroup.layoutParams.apply { this.height = height }

}

/**
 * 请求接口选项信息
 */
fun requestSelectData(options: String, orderId: String? = null, country: String? = null, risks: String? = null, onResult: (source: String, data: Request<config>, isCache: Boolean) -> Unit) {
    // Null or blank optional arguments are left out rather than sent as empty values; mutableMapOf
    // keeps insertion order, and the dedup key below depends on that order.
    val params = mutableMapOf<String, String>()
    params["options"] = options
    if (!country.isNullOrBlank()) {
        params["country"] = country
    }
    if (!risks.isNullOrBlank()) {
        params["risks"] = risks
    }
    if (!orderId.isNullOrBlank()) {
        params["id"] = orderId
    }

    val headers = mutableMapOf<String, String>()
    val onEnd: (() -> Unit)? = null
    val onError: ((Throwable) -> Unit)? = null
    val requestType = RequestType.STOP_LATER
    val api: BaseAPI? = null
    val lifecycle: Lifecycle? = null
    // Request's simple name is "Request", so this is false and the map step parses the body with
    // Gson.
    val isString = Request::class.java.simpleName == "String"
    val token: Type = object : TypeToken<Request<config>>() {}.type
    val url = joinNetUrl("api/public/case/options")
    val dialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
    // key used to detect duplicate requests
    val key = "$lifecycle&api/public/case/options&" + params.keys.joinToString("_") { "$it=${params[it]}" }

    // The key holds the literal "null" for the absent lifecycle, then each param as name=value
    // joined by underscores. For example, options=a and country=CN give
    // "null&api/public/case/options&options=a_country=CN", while the same options with another
    // country give a different key.
    var cancelledBefore = false
    // With STOP_LATER the new call is abandoned while an undisposed subscription is stored under
    // the key. A finished subscription reports isDisposed, and a collected WeakReference yields
    // null, so either case lets the call through. STOP_BEFORE instead disposes the old
    // subscription and continues.
    when (requestType) {
        RequestType.STOP_LATER -> {
            val running = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                loge("请求网络：过滤重复请求($key)")
                return
            }
        }
        RequestType.STOP_BEFORE -> {
            val running = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                loge("请求网络：取消未完成请求,开始新的请求($key)")
                running.dispose()
                cancelledBefore = true
            }
        }
        else -> {
        }
    }
    // After a cancel, a dialog is shown only if the one recorded for this key is not already
    // visible, which avoids stacking a second loader; otherwise any non-null dialog is shown and
    // recorded.
    if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
        if (dialog != null) {
            if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(dialog)
                LoadingDialogUtil.showDialog(dialog)
            }
        }
    } else if (dialog != null) {
        NetManager.dialogMap[key] = WeakReference(dialog)
        LoadingDialogUtil.showDialog(dialog)
    }

    // Shared finisher that dismisses the dialog and runs onEnd. It is passed as the completion
    // callback and also called at the end of the error handler, because completion does not fire
    // after an error.
    val action = Action {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
    // Emits the raw response string; the pair keeps that source text next to the parsed Request so
    // onResult receives both, with isCache always false here.
    val disposable = whenMethod(Method.POST, url, params, 0, headers, api)
        .subscribeOn(Schedulers.io())
        .map {
            if (!isString) Pair(it, GsonUtils.fromJson<Request<config>>(it, token))
            else Pair(it, it as Request<config>)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
        .subscribe({ pair ->
            onResult(pair.first, pair.second, false)
        }, { e ->
            loge(e.message)
            e.printStackTrace()
            // Without an onError callback, the user gets a toast: HTTP errors and IO or no-network
            // failures each map to a fixed message, and anything else shows the exception's
            // message.
            if (onError == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onError(e)
            }
            action.run()
        }, action)
    // Stored after subscribing so that later calls with the same key can find this request;
    // NO_PROCESSING requests are never tracked.
    if (RequestType.NO_PROCESSING != requestType) {
        NetManager.disposableMap[key] = WeakReference(disposable)
    }


}

/**
 * 申请服务
 */
fun buy(
    serviceId: String, staffId: String, number: String = "1", country: String = "", risk: String = "",
    service: String = "", hy: String = "",
    hx: String = "", zy: String = "", gl: String = "",
    onResult: (source: String, data: Request<AddOrderResult>, isCache: Boolean) -> Unit
) {

    // All request work runs inside the checkLogin block, so nothing is sent unless that block is
    // invoked.
    UserConfig.checkLogin {
        val body = mutableMapOf<String, String>()
        body["id"] = serviceId
        body["staff_id"] = staffId

        // A fixed client value is sent with every order; number defaults to "1", and the other
        // optional fields are included only when non-empty.
        body["client"] = "3"

        if (number.isNotEmpty()) {
            body["number"] = number
        }
        if (country.isNotEmpty()) {
            body["country"] = country
        }
        if (risk.isNotEmpty()) {
            body["risk"] = risk
        }
        if (service.isNotEmpty()) {
            body["serivce"] = service
        }
        if (hy.isNotEmpty()) {
            body["hy"] = hy
        }
        if (zy.isNotEmpty()) {
            body["zy"] = zy
        }
        if (gl.isNotEmpty()) {
            body["gl"] = gl
        }

        val headers = mutableMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = null
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<AddOrderResult>>() {}.type
        val url = joinNetUrl("api/order/add_case_order")
        // Uses LoadingType.GENERAL where requestSelectData uses NONE; the dialog steps below run
        // only if a non-null dialog is returned.
        val dialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // key used to detect duplicate requests
        val key = "$lifecycle&api/order/add_case_order&" + body.keys.joinToString("_") { it }

        // This key lists only field names, not values. For example, id, staff_id, client and
        // number give "null&api/order/add_case_order&id_staff_id_client_number", so while the
        // first order is pending, a second one with the same fields but other ids is filtered as a
        // duplicate.
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // The labelled return leaves only the checkLogin lambda, dropping this
                    // duplicate order before any dialog is shown.
                    return@checkLogin
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (dialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(dialog)
                    LoadingDialogUtil.showDialog(dialog)
                }
            }
        } else if (dialog != null) {
            NetManager.dialogMap[key] = WeakReference(dialog)
            LoadingDialogUtil.showDialog(dialog)
        }

        val action = Action {
            LoadingDialogUtil.dimssDialog(dialog)
            onEnd?.invoke()
        }
        // The body map is sent as the POST parameters; parsing, dispatch to the main thread and
        // error handling match requestSelectData.
        val disposable = whenMethod(Method.POST, url, body, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) Pair(it, GsonUtils.fromJson<Request<AddOrderResult>>(it, token))
                else Pair(it, it as Request<AddOrderResult>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe({ pair ->
                onResult(pair.first, pair.second, false)
            }, { e ->
                loge(e.message)
                e.printStackTrace()
                if (onError == null) {
                    val message = when {
                        e is HttpException -> "服务暂不可用"
                        e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> "${e.message}"
                    }
                    toast(message)
                } else {
                    onError(e)
                }
                // Dismisses the loader after a failure, since the completion callback will not
                // run.
                action.run()
            }, action)
        if (RequestType.NO_PROCESSING != requestType) {
            // Because only a weak reference is kept, this map never keeps the subscription alive;
            // an entry that has been collected counts as not running.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
