/*
 * Runs a phone-verification flow: showCaptchaDialog fetches a ticket from api/getTicket, opens
 * SwipeCaptchaActivity through showSwipCaptcha with that ticket as appid, and once setSuccessValue
 * hands back ticket and randstr, posts them to api/sendSms through sendSpecialAccount for type
 * "1020" or sendVerification for any other type. The three request methods share one pattern. Each
 * builds a key from the lifecycle, the path and the parameter names, and drops the call if
 * NetManager.disposableMap still holds a live disposable for that key. Otherwise it shows a
 * loading dialog registered in NetManager.dialogMap, runs the request on the io scheduler with
 * Gson parsing, delivers results on the main thread, and stores the new disposable under the key.
 */
package com.drasarex.asset.utils

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.Request
import com.drasarex.asset.ui.other.SwipeCaptchaActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.startActivity
import retrofit2.HttpException

/**
 * Holds only the most recent captcha callback; each showSwipCaptcha call replaces it, and it is
 * cleared when it fires.
 */
object SmsHelper {
    /**
     * The stored lambda from showCaptchaDialog captures lifecycle, phone, type and successCall, so
     * they stay reachable until setSuccessValue consumes it or a later showSwipCaptcha replaces
     * it.
     */
    private var success: ((ticket: String, mAppid: String, randstr: String) -> Unit)? = null

    /**
     * Needs a non-null lifecycle, which forms part of the duplicate-request key and is passed on
     * to the send step; successCall is forwarded unchanged and only runs inside the final sms
     * response's data.success block.
     */
    fun showCaptchaDialog(
        lifecycle: Lifecycle,
        phone: String,
        type: String,
        specialId: String? = null,
        contractId: String? = null,
        successCall: () -> Unit
    ) {
        val method = Method.GET
        // Ignores the raw json and the boolean flag; a response map without "ticket" opens the
        // captcha with an empty appid, and the mAppid reported back by the captcha is not
        // forwarded to either send method.
        val onResult = { _: String, data: Request<Map<String, String>>, _: Boolean ->
            data.dispose {
                showSwipCaptcha(it["ticket"] ?: "", "") { ticket, mAppid, randstr ->
                    when (type) {
                        "1020" -> sendSpecialAccount(
                            lifecycle,
                            phone,
                            type,
                            ticket,
                            randstr,
                            specialId,
                            successCall
                        )
                        else -> sendVerification(
                            lifecycle,
                            phone,
                            type,
                            ticket,
                            randstr,
                            contractId,
                            successCall
                        )
                    }
                }
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers = linkedMapOf<String, String>()
        val params = linkedMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        // Request's simple name is "Request", so this is false and the map step always parses with
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, which Gson
        // needs to build Request<Map<String, String>> instead of a raw Request.
        val token = object : TypeToken<Request<Map<String, String>>>() {}.type
        val url = joinNetUrl("api/getTicket")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 以页面、接口和参数名区分同一请求
        val key = "$lifecycle&api/getTicket&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        // params is empty here, so the key is the lifecycle's toString followed by
        // "&api/getTicket&"; a second call from the same lifecycle while the first is unfinished
        // stops at the STOP_LATER check with only a log line.
        when (requestType) {
            RequestType.STOP_LATER -> {
                // Entries are weak references, so a disposable that has been garbage-collected
                // reads as null and counts as no pending request.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)".loge()
                    // Returning before the dialog step means the dropped duplicate shows no
                    // loading UI and none of its callbacks run.
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)".loge()
                    disposable.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                // isShowing is checked against the dialog already registered under this key, so a
                // replaced request does not stack a second loading dialog on top of the first.
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            // Recording the dialog under the key lets the STOP_BEFORE path find it through
            // isShowing.
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The request and JSON parsing run on the io scheduler; onNext, onComplete and onFailure
        // run on the main thread, where toasts and dialogs are touched.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Map<String, String>>>(json, token)
                else json to (json as Any as Request<Map<String, String>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Map<String, String>>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            // Dismisses the dialog captured from this call, not whatever dialogMap currently holds
            // for the key.
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            if (onError == null) {
                // HttpException, IOException and NoNetworkException get fixed messages; any other
                // error shows its message, and a null message becomes the text "null" through
                // string concatenation.
                val msg = when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                msg.toast()
            } else {
                onError(e)
            }
            // RxJava ends a stream with either onError or onComplete, never both, so the failure
            // path runs onComplete itself to dismiss the loading dialog.
            onComplete.run()
        }
        val disposable: Disposable = observable.bindingLifecycle(lifecycle)
            .subscribe(onNext, onFailure, onComplete)
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored after subscribe, so the STOP_LATER check sees this request until its
            // disposable is disposed; with STOP_LATER the store always happens.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * lifecycle may be null, in which case the key starts with "null" and the subscription skips
     * bindingLifecycle.
     */
    internal fun sendVerification(
        lifecycle: Lifecycle?,
        phone: String,
        type: String,
        ticket: String,
        randstr: String,
        contractId: String? = null,
        successCall: () -> Unit
    ) {
        val method = Method.POST
        // contract_id is always sent, empty when contractId is null; mutableMapOf keeps insertion
        // order, so the key suffix is platform_phone_type_ticket_randstr_contract_id.
        val params = mutableMapOf(
            "platform" to "Android",
            "phone" to phone,
            "type" to type,
            "ticket" to ticket,
            "randstr" to randstr,
            "contract_id" to (contractId ?: "")
        )
        // The server's msg is toasted whatever the outcome; successCall runs only from
        // data.success.
        val onResult = { _: String, data: Request<Any>, _: Boolean ->
            data.msg?.toast()
            data.success { successCall() }
        }
        val loadingType = LoadingType.GENERAL
        val headers = linkedMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/sendSms")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 以页面、接口和参数名区分同一请求
        val key = "$lifecycle&api/sendSms&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        // Parameter values are not in the key, so a second send from the same lifecycle while the
        // first is in flight is dropped even if the phone or ticket differs.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)".loge()
                    disposable.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Any>>(json, token)
                else json to (json as Any as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            if (onError == null) {
                val msg = when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                msg.toast()
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // With a null lifecycle the subscription lives until the request terminates, and only
        // disposableMap holds its disposable, weakly.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * 特殊账号发送验证码
     */
    internal fun sendSpecialAccount(
        lifecycle: Lifecycle?,
        phone: String,
        type: String,
        ticket: String,
        randstr: String,
        specialId: String? = null,
        successCall: () -> Unit
    ) {
        val method = Method.POST
        // Inserted in a different order from sendVerification, giving the key suffix
        // ticket_randstr_type_phone_platform_special_id, so the two sends never block each other
        // even though both post to api/sendSms.
        val params = mutableMapOf(
            "ticket" to ticket, "randstr" to randstr, "type" to type,
            "phone" to phone, "platform" to "Android", "special_id" to (specialId ?: "")
        )
        // As in sendVerification, msg is toasted on every response and successCall is only reached
        // through data.success.
        val onResult = { _: String, data: Request<Any>, _: Boolean ->
            data.msg?.toast()
            data.success { successCall() }
        }
        val loadingType = LoadingType.GENERAL
        val headers = linkedMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/sendSms")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 以页面、接口和参数名区分同一请求
        val key = "$lifecycle&api/sendSms&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        // The duplicate check compares only lifecycle and parameter names, so two special-account
        // sends from one lifecycle cannot overlap whatever their specialId.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)".loge()
                    disposable.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Any>>(json, token)
                else json to (json as Any as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // The same failure mapping as the other requests: log, toast a message chosen by exception
        // type, then run onComplete to close the dialog.
        val onFailure = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            if (onError == null) {
                val msg = when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                msg.toast()
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // A non-null lifecycle goes through bindingLifecycle before subscribing; a null one
        // subscribes directly.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * The callback is stored before the launch so it already exists when the captcha screen
     * reports through setSuccessValue; appid and json reach SwipeCaptchaActivity as intent extras
     * under those names.
     */
    fun showSwipCaptcha(
        appid: String,
        json: String = "",
        successCall: (ticket: String, mAppid: String, randstr: String) -> Unit
    ) {
        success = successCall
        // The captcha screen is launched from whichever activity is currently on top, not from the
        // caller's own screen.
        val activity = ActivityUtils.getTopActivity()

        activity.startActivity<SwipeCaptchaActivity>(
            "appid" to appid,
            "json" to json
        )
    }

    /**
     * Does nothing if no callback has been stored. The slot is cleared before the callback runs,
     * so calling it again does nothing.
     */
    fun setSuccessValue(ticket:String,mAppid:String,randstr:String) {
        // Copying and clearing before the invoke means a callback that starts another captcha
        // through showSwipCaptcha keeps its newly stored callback instead of having it wiped
        // afterwards.
        val call = success
        success = null
        call?.invoke(ticket, mAppid, randstr)
    }
}
