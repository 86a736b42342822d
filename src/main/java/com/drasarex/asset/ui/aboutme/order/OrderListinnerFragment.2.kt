/*
 * Fetches order details from the server and shows them in popups. showInfo asks for an order's
 * receipt list and paperSendInfo for its certificate address data, both through the private
 * request helper. request builds a key from the lifecycle, URL and parameters. It uses that key
 * with NetManager's shared maps to drop or cancel repeat calls and to track the loading dialog. It
 * then runs the call and Gson parsing on an IO thread and hands the raw body and parsed Request to
 * onResult on the main thread.
 */
package com.drasarex.asset.ui.aboutme.order

import android.content.Context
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
import com.drasarex.asset.bean.AssetDepartmentReturnInfo
import com.drasarex.asset.bean.OrderCertificate
import com.drasarex.asset.bean.Request
import com.drasarex.asset.popup.AssetReturnInfoPopup
import com.drasarex.asset.popup.CertificateInfoPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import retrofit2.HttpException

/**
 * Sends the order number with type "2" and logs the raw body. Inside it.dispose it opens
 * AssetReturnInfoPopup with a mutable copy of the returned list.
 */
fun showInfo(orderSn: String, context: Context) {
    request<List<AssetDepartmentReturnInfo>>(
        Method.POST,
        "api/order/receipt",
        map = mutableMapOf("order_sn" to orderSn, "type" to "2"),
        onResult = { source, it, _ ->
            loge(source)
            it.dispose {
                AssetReturnInfoPopup(context, it.toMutableList()).showPopupWindow()
            }
        },
        lifecycle = null
    )
}


/**
 * The given lifecycle goes only to CertificateInfoPopup. The request itself runs with a null
 * lifecycle, so its duplicate key starts with "null".
 */
fun paperSendInfo(orderSn: String, context: Context, lifecycle: Lifecycle) {
    request<OrderCertificate>(
        Method.POST,
        "api/order/orderAddress",
        map = mutableMapOf("order_sn" to orderSn),
        onResult = { source, it, _ ->
            loge(source)
            it.dispose {
                CertificateInfoPopup(context, lifecycle, it).showPopupWindow()
            }
        },
        lifecycle = null
    )
}

/**
 * Reified T lets the TypeToken below capture the concrete Request<T> at each call site. By default
 * a call gets the general loading dialog, no extra headers and STOP_LATER filtering.
 */
private inline fun <reified T> request(
    method: Method,
    url: String,
    map: MutableMap<String, Any>,
    noinline onResult: (String, Request<T>, Boolean) -> Unit,
    loadingType: LoadingType = LoadingType.GENERAL,
    headers: MutableMap<String, String> = mutableMapOf(),
    noinline onEnd: (() -> Unit)? = null,
    noinline onError: ((Throwable) -> Unit)? = null,
    requestType: RequestType = RequestType.STOP_LATER,
    api: BaseAPI? = null,
    lifecycle: Lifecycle? = null
) {
    val isString = Request::class.java.simpleName == "String"
    // The anonymous subclass keeps the full generic type, so Gson builds T itself rather than a
    // generic map.
    val token: Type = object : TypeToken<Request<T>>() {}.type
    val fullUrl = joinNetUrl(url)
    val dialog = LoadingDialogUtil.getLoadingDialog(loadingType)
    // Identifies the request for duplicate filtering and dialog reuse
    val key = "$lifecycle&$url&" + map.entries.joinToString("_") { "${it.key}=${it.value}" }
    // With a null lifecycle, showInfo's key is "null&api/order/receipt&order_sn=<sn>_type=2". Map
    // values are part of it, so calls for different orders get distinct keys.
    var cancelledPrevious = false
    when (requestType) {
        // An unfinished request under the same key wins, and this call returns before showing a
        // dialog or subscribing. Entries are weak references, so a collected or disposed one
        // counts as absent.
        RequestType.STOP_LATER -> {
            val previous = NetManager.disposableMap[key]?.get()
            if (previous != null && !previous.isDisposed) {
                loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                return
            }
        }
        // Here the newer call wins. Disposing the pending subscription stops its callbacks, and
        // the flag steers the dialog handling below.
        RequestType.STOP_BEFORE -> {
            val previous = NetManager.disposableMap[key]?.get()
            if (previous != null && !previous.isDisposed) {
                loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                previous.dispose()
                cancelledPrevious = true
            }
        }
        else -> {
        }
    }
    if (RequestType.STOP_BEFORE == requestType && cancelledPrevious) {
        // Keep the dialog of the cancelled request if it is still showing
        if (dialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
            NetManager.dialogMap[key] = WeakReference(dialog)
            LoadingDialogUtil.showDialog(dialog)
        }
    } else if (dialog != null) {
        NetManager.dialogMap[key] = WeakReference(dialog)
        LoadingDialogUtil.showDialog(dialog)
    }
    // Used as the completion callback and also run after the error path, so either outcome
    // dismisses this dialog and calls onEnd.
    val onCompleteCall = Action {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
    val disposable = whenMethod(method, fullUrl, map, 0, headers, api)
        .subscribeOn(Schedulers.io())
        .map {
            if (!isString) it to GsonUtils.fromJson<Request<T>>(it, token)
            else it to (it as Any as Request<T>)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
        .subscribe(Consumer { pair ->
            onResult(pair.first, pair.second, false)
        }, Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // A supplied onError replaces the toast entirely. Otherwise a socket timeout, being an
            // IOException, shares a message with NoNetworkException, HTTP error statuses get
            // another, and anything else shows its own message.
            if (onError == null) {
                toast(
                    when (e) {
                        is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                        is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                        else -> "${e.message}"
                    }
                )
            } else {
                onError(e)
            }
            onCompleteCall.run()
        }, onCompleteCall)
    // NO_PROCESSING calls are never recorded, so later calls cannot filter or cancel them. Every
    // other type overwrites the entry for its key.
    if (RequestType.NO_PROCESSING != requestType) {
        NetManager.disposableMap[key] = WeakReference(disposable)
    }
}
