/*
 * Shows a centered pay-password prompt and, once the password field is full, posts the entered
 * value to the verify endpoint and reports success through the result callback. The text watcher
 * set in init is the only caller of verification. Verification builds a request key, skips the
 * call if a request under the same key is still running, shows a loading dialog, and subscribes an
 * Rx chain that parses the reply into Request on the main thread. Shared NetManager maps hold weak
 * references to the running disposable and the dialog under that key. Each parsed reply toasts its
 * message, invokes result and dismisses the popup.
 */
package com.drasarex.asset.popup

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.activity.BaseActivity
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
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity
import com.drasarex.asset.widget.PswText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.sdk27.coroutines.onClick
import razerdp.basepopup.BasePopupWindow
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type

class IdentityVerificationPop(act: BaseActivity)
    : BasePopupWindow(act) {
    private var payPwdPsw: PswText? = null

    init {
        popupGravity = Gravity.CENTER
        payPwdPsw = findViewById(R.id.payPwdPsw)
        // Verification starts only when isMax is true, so partial input never reaches the server.
        payPwdPsw?.setTextWatcher(object : PswText.TextWatcher {
            override fun textChanged(text: String, isMax: Boolean) {
                if (isMax) {
                    verification(text)
                }
            }
        })
        // The popup is dismissed before routing to PayPasswordActivity, so it does not stay over
        // the new screen.
        findViewById<TextView>(R.id.forgetPayPassword).onClick {
            dismiss()
            route<PayPasswordActivity>()
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_identity_verification)
    }

    /**
     * Receives bean.isSuccess() for each parsed reply; it is not invoked when the request fails
     * with an error.
     */
    var result: ((Boolean) -> Unit)? = null
    /**
     * Clears digits left from an earlier attempt, so a reused popup starts with an empty field.
     */
    fun initView() {
        payPwdPsw?.clearPsw()
    }

    private fun verification(pwd: String) {
        // If the context is not a BaseActivity, nothing is sent and the popup stays open.
        val baseActivity = context as? BaseActivity ?: return
        val map = mutableMapOf("pay_pass" to pwd)
        // The popup is dismissed even on a failed verification, so a retry needs the popup to be
        // shown again.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, bean, _ ->
            bean.msg?.let { toast(it) }
            result?.invoke(bean.isSuccess())
            dismiss()
        }
        val loadingType = LoadingType.GENERAL
        val headers = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = baseActivity.lifecycle
        // Request's simple name is "Request", so this is false and replies go through the Gson
        // parse branch below.
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/verifyPwd")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request, used to filter or cancel duplicates
        val key = "$lifecycle&api/user/verifyPwd&" + map.keys.joinToString("_") { it }

        var cancelledBefore = false
        // With STOP_LATER, a new request is dropped while an undisposed request with the same key
        // exists; only a log line is written.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // After a cancel, a new dialog is shown only if the one stored under this key is not
        // already showing, so two dialogs do not stack.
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

        // Network work and unsubscription run on the io scheduler, while the callbacks run on the
        // main thread because they touch views and toasts.
        val observable = whenMethod(method, url, map, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Any>>(json, token)
                else json to (json as Any as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // With no onError handler, the error type picks a toast message, and then onComplete
        // closes the loading dialog, because Rx does not call onComplete after an error.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }
        // Binding to the activity lifecycle ties the subscription to the host screen.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // The disposable is stored under the key so the duplicate check above can find it while
        // the request is running.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
