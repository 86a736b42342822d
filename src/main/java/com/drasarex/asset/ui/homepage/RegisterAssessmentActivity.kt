/*
 * Sends a typed keyword to the "api/case/assess" endpoint and shows the returned assessment on the
 * same screen. The commit click checks the input, stores it in editContext and calls
 * getAssessmentData. That method skips the call if an identical request is still running, shows a
 * loading dialog, parses the JSON reply off the main thread and hands the parsed result to
 * showResult on the main thread. showResult switches to the result layout and stores the staff QQ
 * value in the consultation view's tag, which the consultation click later reads.
 */
package com.drasarex.asset.ui.homepage

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.CaseAssessBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.AssessmentProgressView
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

import org.jetbrains.anko.sdk27.coroutines.onClick

import retrofit2.HttpException

class RegisterAssessmentActivity : BaseAssetActivity() {

    override fun onCreateRootView(): Int? = R.layout.activity_register_assessment

    /**
     * Holds the last submitted keyword; getAssessmentData sends it and showResult echoes it, so it
     * must be set before the request starts.
     */
    private var editContext: String = ""

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.registerAssessmentTitle)
            .setOnLeftClick { finish() }
        // Empty or whitespace-only input shows a toast and returns from the click lambda, so no
        // request is sent.
        findViewById<TextView>(R.id.registerAssessmentCommit).onClick {
            val str = findViewById<EditText>(R.id.registerAssessmentEdit)
                .text.toString().let {
                    if (it.isNullOrBlank()) {
                        toast("查询内容不能为空")
                        return@onClick
                    }
                    return@let it
                }
            editContext = str
            getAssessmentData()
        }
        // The QQ value comes from the view's tag rather than a field; if the tag is missing or
        // blank, a toast is shown instead of opening the contact.
        findViewById<TextView>(R.id.registerAssessmentConsultation).onClick {
            val qq = findViewById<TextView>(R.id.registerAssessmentConsultation)
                .tag?.toString()
            if (qq.isNullOrBlank()) {
                toast("数据异常，请稍后再试")
                return@onClick
            }
            Util.contactFromQq(
                findViewById<TextView>(R.id.registerAssessmentConsultation).tag.toString())
        }
    }

    override fun initData() {
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    /**
     * Builds the request inline: dedupes it, shows the loading dialog, subscribes, and registers
     * the subscription in NetManager.disposableMap so later calls can see it.
     */
    private fun getAssessmentData() {
        val map = mutableMapOf(
            "keyword" to editContext
        )
        // The raw response string and the boolean are ignored; only the parsed Request is used,
        // with a data callback that calls showResult.
        val onResult: (String, Request<CaseAssessBean>, Boolean) -> Unit = { _, data, _ ->
            data.dispose(data = { showResult(it) })
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        // Both callbacks are null, so errors end in the default toast messages of onErrorConsumer
        // and completion only dismisses the dialog.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // With STOP_LATER, a second tap while a request with the same key is still active is
        // dropped rather than restarted.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // The simple name is "Request", so this is false and the reply is always parsed with Gson
        // in the map step.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<CaseAssessBean>>() {}.type
        val url = joinNetUrl("api/case/assess")
        val dialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // Key used to detect duplicate requests from the same lifecycle
        val key = "$lifecycle&api/case/assess&" + map.keys.joinToString("_") { it }
        // This is true only in the STOP_BEFORE branch, after a still-active earlier request has
        // been disposed.
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        // After a cancel, the dialog is shown only if none is already showing for this key, so
        // dialogs do not stack; otherwise it is registered and shown directly.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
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
        // The reply is fetched and parsed on the io scheduler and delivered on the main thread, so
        // the consumers below may touch views.
        val observable = whenMethod(method, url, map, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) {
                    it to GsonUtils.fromJson<Request<CaseAssessBean>>(it, token)
                } else {
                    it to (it as Any as Request<CaseAssessBean>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNextConsumer = Consumer<Pair<String, Request<CaseAssessBean>>> { pair ->
            onResult(pair.first, pair.second, false)
        }
        // Runs on normal completion and is also called from the error consumer, so the loading
        // dialog is dismissed either way.
        val onCompleteAction = Action {
            LoadingDialogUtil.dimssDialog(dialog)
            onEnd?.invoke()
        }
        val onErrorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HttpException maps to a service-unavailable message, IOException and
                // NoNetworkException to a poor-network message; otherwise the exception message is
                // shown, and a null message becomes the text "null".
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            onCompleteAction.run()
        }
        // The activity lifecycle is assigned above and is not null, so the lifecycle-bound
        // subscription is the branch taken.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle)
                .subscribe(onNextConsumer, onErrorConsumer, onCompleteAction)
        } else {
            observable.subscribe(onNextConsumer, onErrorConsumer, onCompleteAction)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // A weak reference is stored, so the map does not keep a finished subscription alive;
            // the STOP_LATER check above reads it back.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showResult(result: CaseAssessBean) {
        // Hides the input layout and shows the result layout; the safe calls skip any view that is
        // not found.
        findViewById<LinearLayout>(R.id.registerAssessmentLayout1)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.registerAssessmentLayout2)?.visibility = View.VISIBLE

        // The quoted keyword is coloured, then the plain suffix is appended.
        findViewById<TextView>(R.id.registerAssessmentSubTitle)?.text = SpanUtils()
            .append("“$editContext”")
            .setForegroundColor(Color.parseColor("#6750FF"))
            .append("商标注册成功率查询")
            .create()
        findViewById<TextView>(R.id.registerAssessmentNumTitle)?.text = SpanUtils()
            .append("与")
            .append("“$editContext”")
            .setForegroundColor(Color.parseColor("#6750FF"))
            .append("近似的商标，共有${result.count}个")
            .create()
        findViewById<TextView>(R.id.registerAssessmentResult)?.text = result.tips
        // Sets the tag that the consultation click reads.
        findViewById<TextView>(R.id.registerAssessmentConsultation)?.tag = result.staff.qq
        // Scales the percent to a fraction, e.g. a percent of 75 gives 0.75.
        findViewById<AssessmentProgressView>(R.id.registerAssessmentProgress)?.setProgress(result.percent * 0.01F)
    }
}
