/*
 * Feedback screen that collects a category choice, description, phone and name, and posts them to
 * api/addSuggest. The submit handler checks the phone format, builds a form map, and derives a key
 * from the lifecycle and the map's field names. It uses that key in NetManager's shared maps to
 * skip a repeat tap while a request is still live, and to track the loading dialog. The response
 * is parsed on an IO thread and handled on the main thread, where its message is toasted and a
 * successful result closes the screen.
 */
package com.drasarex.asset.ui.aboutme

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getCheckOrder
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityFeedbackBinding
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

/**
 * 意见反馈
 */
class FeedbackActivity : BaseAssetActivity() {

    /**
     * Created lazily, the first time onCreateRootView asks for the root view.
     */
    private val binding by lazy { getDataBinding<ActivityFeedbackBinding>(R.layout.activity_feedback) }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.feedbackTitle.setOnLeftClick {
            finish()
        }
        binding.feedbackCommit.onClick {
            commit()
        }
    }

    private fun commit() {
        // A failed check stops the submission before any map, dialog or request is created.
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("手机号格式不正确")
            return
        }
        val map = mutableMapOf<String, String>()
        // Sends the radio group's order plus one, so a result of 0 is sent as "1".
        map["type"] = "${binding.feedbackRadioGroup.getCheckOrder() + 1}"
        // The !! operators throw if a bound field is null rather than sending a null value.
        map["content"] = binding.desc!!
        map["touch"] = binding.phone!!
        map["uname"] = binding.name!!

        val type = LoadingType.GENERAL
        // Toasts any server message, and finishes the activity only through request.success.
        val onSuccess: (String, Request<Any>, Boolean) -> Unit = { _, request, _ ->
            request.msg?.let { toast(it) }
            request.success {
                finish()
            }
        }
        val header = mutableMapOf<String, String>()
        // onEnd and onError are fixed to null, so failures always use the default toasts below.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = this.lifecycle
        // The simple name here is "Request", so isString is false and every response is parsed as
        // JSON.
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/addSuggest")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(type)
        // Key identifying this request for duplicate filtering
        val key = "$lifecycle&api/addSuggest&" + map.keys.joinToString("_") { it }

        // With STOP_LATER, a second tap while the earlier disposable is undisposed returns early.
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // Since requestType is STOP_LATER, the else-if branch runs and registers and shows the
        // dialog.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The request runs and is parsed on the IO scheduler, and callbacks are delivered on the
        // main thread, where toast and finish are called.
        val observable = whenMethod(Method.POST, url, map, 0, header, api)
            .subscribeOn(Schedulers.io())
            .map(Function<String, Pair<String, Request<Any>>> {
                @Suppress("UNCHECKED_CAST")
                if (!isString) it to GsonUtils.fromJson<Request<Any>>(it, token) else it to ((it as Any) as Request<Any>)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> {
            onSuccess(it.first, it.second, false)
        }
        val onComplete = Action {
            // Also runs on failure, so the dialog is dismissed on both paths.
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // HTTP errors, IO or no-network errors, and any other error each map to their own
            // message.
            if (onError == null) {
                toast(
                    when (e) {
                        is HttpException -> "服务暂不可用"
                        is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> "${e.message}"
                    }
                )
            } else {
                onError(e)
            }
            // RxJava does not call onComplete after onError, so this call dismisses the dialog and
            // runs onEnd.
            onComplete.run()
        }
        // lifecycle is the activity's own and is never null here, so the bound branch is taken.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Stored weakly under the key, so the next commit's STOP_LATER check can see this request
        // while it runs.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        (binding.feedbackRadioGroup.getChildAt(0) as RadioButton).isChecked = true
    }
}
