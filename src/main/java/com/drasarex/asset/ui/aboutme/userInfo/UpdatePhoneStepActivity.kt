/*
 * Changes the signed-in user's mobile number in two steps: request an SMS code for the typed
 * number through a captcha dialog, then submit number and code to the update endpoint. The
 * data-binding object holds the phone, code, countdown time and first-send flag that the listeners
 * read and write. commit builds the request inline: it checks for a duplicate request, shows a
 * loading dialog, and runs an Rx pipeline that parses the reply. NetManager's shared maps record
 * the dialog and subscription under one key. On success the new number is saved and the activity
 * finishes with RESULT_OK.
 */
package com.drasarex.asset.ui.aboutme.userInfo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.rx.RxJavaUtil
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityUpdatePhoneStepBinding
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference

class UpdatePhoneStepActivity : BaseAssetActivity() {
    /**
     * Lazily inflated on first access, which is onCreateRootView, so every listener below works on
     * the same binding.
     */
    internal val binding by lazy { getDataBinding(R.layout.activity_update_phone_step) as ActivityUpdatePhoneStepBinding }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.updateTitle.setOnLeftClick { finish() }
        // Starts true and is cleared only inside sendCode's callback, once a code has actually
        // been sent.
        binding.isFirstSendCode = true
        binding.sendCode.onClick {
            sendCode()
        }
        binding.clearContent.onClick { binding.phone = "";  }
        binding.clearContent1.onClick { binding.code = ""; }
        binding.commit.onClick {
            commit()
        }
    }

    private fun commit() {
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("请输入正确的手机号")
            return
        }
        // Only a null code is rejected here; any non-null text is sent as typed.
        val code = binding.code ?: run { toast("请输入验证码"); return }
        val params = mutableMapOf("mobile" to binding.phone!!, "code" to code)
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, data, _ ->
            data.msg?.let { toast(it) }
            data.success {
                // Saved only when the server reports success, so a failed attempt leaves the
                // stored number unchanged.
                UserConfig.mobile = binding.phone.toString()
                setResult(RESULT_OK)
                finish()
            }
        }
        // These fixed options match the request helper's parameters: no extra headers, no end or
        // error callbacks, STOP_LATER de-duplication, the default API, and the activity lifecycle.
        val headers: Map<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val requestLifecycle: Lifecycle? = getLifecycle()
        // The simple name here is "Request", so this is false and the map step always parses the
        // body as JSON.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/updatePhone")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // Identifies this request so duplicates can be filtered or cancelled
        val key = "$requestLifecycle&api/user/updatePhone&" + params.keys.joinToString("_") { it }

        // Becomes true only in the STOP_BEFORE branch, when a live request for the same key was
        // disposed.
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // With STOP_LATER, a second tap on commit while the first request is still live
                // logs and returns without showing another dialog.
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

        // After a cancel, a new dialog is shown only if the one recorded for this key is no longer
        // showing, which avoids stacking dialogs.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The network call runs on the io scheduler, the reply is parsed there, and results are
        // delivered on the main thread.
        val observable: Observable<Pair<String, Request<Any>>> = whenMethod(Method.POST, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isString) it to GsonUtils.fromJson<Request<Any>>(it, token) else it to (it as Request<Any>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        // Hands onResult both the raw string and the parsed body.
        val onNext = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            // Dismissing here covers the success path.
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                toast(when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                })
            } else {
                onError(e)
            }
            // Rx does not call onComplete after an error, so it is run by hand here to dismiss the
            // dialog on failure too.
            onComplete.run()
        }
        val disposable: Disposable = if (requestLifecycle != null) {
            // Binding to the lifecycle keeps the subscription from outliving the activity.
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored weakly so the next commit with the same key can find this subscription while
            // it is still live.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    private fun sendCode() {
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("请输入正确的手机号")
            return
        }
        // The phone is checked first, so the !! cannot fail; the countdown starts only from the
        // dialog's success callback.
        SmsHelper.showCaptchaDialog(lifecycle, binding.phone!!, "1009") {
            // Set only after the code is sent. The 60-step countdown is bound to this
            // activity's lifecycle.
            binding.isFirstSendCode = false
            RxJavaUtil.countDown(60)
                    .bindingLifecycle(this)
                    .subscribe {
                        // Each countdown tick is written to the binding's time field.
                        this.binding.time = it
                    }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
