/*
 * Sends the push registration ID and a token to /api/updateJpushId with a POST and does nothing
 * with the reply. Repeated calls are tracked through NetManager's shared maps under a key built
 * from the lifecycle, the path and the parameter names. While a request stored under the same key
 * is still running, a new call returns early. The response string is fetched on the IO scheduler
 * and parsed into Request, and the callbacks run on the main thread. The resulting disposable is
 * stored under the key so that later calls can see it.
 */
package com.drasarex.asset.mananger.push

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
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.Request

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

import retrofit2.HttpException

fun checkPushRegId(token:String, pushRegistrationID:String){
    val method = Method.POST
    val params = mutableMapOf("token" to token, "jpush_id" to pushRegistrationID)
    // The success callback ignores both the raw string and the parsed Request, so the server's
    // answer has no effect.
    val onResult: (String, Request<Any>, Boolean) -> Unit = { _, _, _ -> }
    val headers: Map<String, String> = LinkedHashMap<String, String>()
    val onEnd: (() -> Unit)? = null
    val onError: ((Throwable) -> Unit)? = null
    // With STOP_LATER, a running request with the same key wins and the new call is dropped.
    val requestType = RequestType.STOP_LATER
    val loadingType = LoadingType.NONE
    val api: BaseAPI? = null
    val lifecycle: Lifecycle? = null
    // The simple name of Request is "Request", not "String", so isString is false and the map step
    // below always parses the reply as JSON.
    val isString = Request::class.java.simpleName == "String"
    val type = object : TypeToken<Request<Any>>() {}.type
    val url = joinNetUrl("/api/updateJpushId")
    // The dialog may be null, and every use below either checks for null or passes it straight to
    // LoadingDialogUtil.
    val dialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
    // 同一请求的标识，用于去重和关联加载框
    val key = "$lifecycle&/api/updateJpushId&" + params.keys.joinToString("_") { it }

    // The key is "null&/api/updateJpushId&token_jpush_id" because lifecycle is null and only
    // parameter names are joined. Calls with different token values therefore share one key.
    var cancelledBefore = false
    when (requestType) {
        RequestType.STOP_LATER -> {
            // The map holds weak references, so a cleared or already-disposed entry counts as not
            // running and the request goes ahead.
            val running: Disposable? = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                "请求网络：过滤重复请求($key)".loge()
                return
            }
        }
        // Disposes the older request so that only the newest response is delivered.
        RequestType.STOP_BEFORE -> {
            val running: Disposable? = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                "请求网络：取消未完成请求,开始新的请求($key)".loge()
                running.dispose()
                cancelledBefore = true
            }
        }
        else -> {
        }
    }

    // An old dialog may still be showing under this key only after a cancellation, so a second
    // dialog is shown only if that one is gone.
    if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
        // 旧请求的加载框仍在显示时不再重复弹出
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

    // The raw response string is fetched on the IO scheduler, paired with its parsed Request, then
    // delivered on the main thread.
    val observable: Observable<Pair<String, Request<Any>>> = whenMethod(method, url, params, 0, headers, api)
        .subscribeOn(Schedulers.io())
        .map(Function<String, Pair<String, Request<Any>>> {
            // Under RxJava rules, a Gson exception thrown here reaches the error Consumer below.
            if (!isString) it to GsonUtils.fromJson<Request<Any>>(it, type)
            else it to ((it as Any) as Request<Any>)
        })
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())

    // Used both as the completion action and at the end of the error path, so the dialog is
    // dismissed and onEnd is invoked when the request ends either way.
    val onComplete = Action {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

    val disposable = observable.subscribe(Consumer<Pair<String, Request<Any>>> { pair ->
        onResult(pair.first, pair.second, false)
    }, Consumer<Throwable> { e ->
        e.message.loge()
        e.printStackTrace()
        // With no onError given, the error becomes a toast: HttpException shows the service text,
        // IOException or NoNetworkException shows the network text, and anything else shows its
        // message, where a null message prints as "null".
        if (onError == null) {
            val msg = when (e) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> e.message + ""
            }
            msg.toast()
        } else {
            onError(e)
        }
        // RxJava never calls onComplete after an error, so it is run here to dismiss the dialog.
        onComplete.run()
    }, onComplete)

    // Stores the subscription under the key so that the running-request check above finds it on
    // the next call.
    if (RequestType.NO_PROCESSING != requestType) {
        NetManager.disposableMap[key] = WeakReference(disposable)
    }
}
