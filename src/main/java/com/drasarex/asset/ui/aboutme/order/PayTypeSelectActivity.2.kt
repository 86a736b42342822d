/*
 * Sends an order payment as a POST to api/order/pay and passes the raw response text, plus its
 * Gson-parsed Request<PaySuccess>, to onResult on the main thread. Repeat calls are detected
 * through NetManager.disposableMap, keyed by lifecycle, path and parameter names. While an earlier
 * call with the same key is still running, a new call returns at once. A loading dialog is shown
 * and recorded in NetManager.dialogMap before subscribing, and it is dismissed on completion or
 * error.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog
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
import com.drasarex.asset.bean.PaySuccess
import com.drasarex.asset.bean.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type

fun pay(
        orderSn: String,
        payment:Int,
        payType:Int,
        discount:String?="",
        password:String="",
        pay_token:String="",
        onResult: (result:String,ret: Request<PaySuccess>, fromCache: Boolean) -> Unit
) {
    // LinkedHashMap keeps insertion order, so the key lists the names order_sn, payment, pay_type
    // first, then any optional ones.
    val params: MutableMap<String, String> = LinkedHashMap()
    params["order_sn"] = orderSn
    params["payment"] = payment.toString()
    params["pay_type"] = payType.toString()
    // Optional fields are sent only when non-empty, and a null discount is skipped too. Each field
    // added also changes the duplicate key.
    if (!discount.isNullOrEmpty())
        params["discount_code"] = discount
    if (password.isNotEmpty())
        params["paypass"] = password
    if (pay_token.isNotEmpty())
        params["pay_token"] = pay_token

    val method = Method.POST
    val loadingType = LoadingType.GENERAL
    val headers: MutableMap<String, String> = LinkedHashMap()
    val onEnd: (() -> Unit)? = null
    val onError: ((e: Throwable) -> Unit)? = null
    // With STOP_LATER, a repeat call is dropped instead of cancelling the one in flight.
    val requestType = RequestType.STOP_LATER
    val api: BaseAPI? = null
    val lifecycle: Lifecycle? = null
    val isString = Request::class.java.simpleName == "String"
    val token: Type = object : TypeToken<Request<PaySuccess>>() {}.type
    val url = joinNetUrl("api/order/pay")
    val dialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
    // Identifies the request by lifecycle, path and parameter names to detect duplicates
    val key = "$lifecycle&api/order/pay&" + params.keys.joinToString("_") { it }

    var cancelledPrevious = false
    when (requestType) {
        RequestType.STOP_LATER -> {
            // With a null lifecycle and a password, the key is
            // "null&api/order/pay&order_sn_payment_pay_type_paypass". Values are not part of it,
            // so a payment for another order with the same fields is also filtered while the first
            // one runs.
            val previous = NetManager.disposableMap[key]?.get()
            if (previous != null && !previous.isDisposed) {
                loge("请求网络：过滤重复请求($key)")
                // This returns before any dialog is shown or request is made, so onResult is never
                // called for the dropped call.
                return
            }
        }
        RequestType.STOP_BEFORE -> {
            val previous = NetManager.disposableMap[key]?.get()
            if (previous != null && !previous.isDisposed) {
                loge("请求网络：取消未完成请求,开始新的请求($key)")
                previous.dispose()
                cancelledPrevious = true
            }
        }
        else -> {
        }
    }

    if (RequestType.STOP_BEFORE == requestType && cancelledPrevious) {
        // Only show a new loading dialog if the cancelled request's one is no longer visible
        if (dialog != null) {
            if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(dialog)
                LoadingDialogUtil.showDialog(dialog)
            }
        }
    } else if (dialog != null) {
        // A weak reference keeps the map from holding the dialog alive.
        NetManager.dialogMap[key] = WeakReference(dialog)
        LoadingDialogUtil.showDialog(dialog)
    }

    val onComplete = Action {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

    val disposable: Disposable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                // The raw text is paired with the parsed object so that onResult receives both.
                // fromCache is always false here.
                if (!isString) it to GsonUtils.fromJson<Request<PaySuccess>>(it, token)
                else it to (it as Request<PaySuccess>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(Consumer { pair ->
                onResult(pair.first, pair.second, false)
            }, Consumer { e: Throwable ->
                loge(e.message)
                e.printStackTrace()
                // onError is null in this function, so the error always becomes a toast.
                if (onError == null) {
                    val message = when {
                        e is HttpException -> "服务暂不可用"
                        e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> e.message + ""
                    }
                    toast(message)
                } else {
                    onError(e)
                }
                // RxJava does not call onComplete after an error, so the dialog must be dismissed
                // here explicitly.
                onComplete.run()
            }, onComplete)

    if (RequestType.NO_PROCESSING != requestType) {
        // The entry is never removed. Once the stream ends, the disposable reports isDisposed, so
        // later calls with this key go ahead.
        NetManager.disposableMap[key] = WeakReference(disposable)
    }
}
