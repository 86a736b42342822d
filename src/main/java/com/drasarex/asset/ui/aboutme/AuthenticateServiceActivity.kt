/*
 * Asks the server whether an entered number belongs to a genuine service agent, then swaps the
 * input panel for a result panel. All the work happens in the click listener that initListener
 * sets up. It first checks NetManager's shared maps of weak references for a pending request under
 * the same key. It then posts the number to api/verifyService on the io scheduler and parses the
 * JSON into Request<ServiceCheckResult> with Gson. The result is delivered on the main thread, and
 * the subscription is stored back under the key so later clicks can find it.
 */
package com.drasarex.asset.ui.aboutme

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceCheckResult
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

class AuthenticateServiceActivity : BaseAssetActivity() {

    override fun onCreateRootView(): Int? {
        return R.layout.activity_authenticate_service
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initListener() {
        // The title's left button closes the screen.
        findViewById<SimpleTitleView>(R.id.title_service_check).setOnLeftClick {
            this.finish()
        }
        findViewById<TextView>(R.id.tv_check_service).setOnClickListener {
            val name = findViewById<EditText>(R.id.ed_input_service_num).text.toString()
            // Empty or whitespace-only input shows a toast and sends no request.
            if (name.isBlank()) {
                toast("请输入鉴定号码")
                return@setOnClickListener
            }
            val activity: AppCompatActivity = this
            val params = mutableMapOf("number" to name)
            // The raw body and the flag are ignored, and only the parsed Request is used; the
            // block given to data.dispose receives the parsed result as it.
            val onResult: (String, Request<ServiceCheckResult>, Boolean) -> Unit = { _, data, _ ->
                data.dispose {
                    findViewById<LinearLayout>(R.id.ll_check_service).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_service_check_result).visibility = View.VISIBLE
                    val color: Int
                    val result: String
                    // A status of 0 takes the orange "fake" branch, and any other value, 1
                    // included, takes the blue "genuine" branch.
                    if (it.status == 0) {
                        color = R.color.font_orange_1
                        result = "为假客服,不可交易！"
                        findViewById<ImageView>(R.id.img_check_result).setImageUrl(R.drawable.icon_service_false)
                    } else {
                        color = R.color.app_bg_blue
                        result = "为真客服,放心交易！"
                        findViewById<ImageView>(R.id.img_check_result).setImageUrl(R.drawable.icon_service_true)
                    }
                    // The quoted number is coloured by resolving the chosen colour resource with
                    // color(), and the uncoloured verdict text follows it.
                    findViewById<TextView>(R.id.tv_check_result).text = SpanUtils().append("“${it.number}”").setForegroundColor(color(color))
                            .append(result).create()
                }
            }
            val headers: MutableMap<String, String> = LinkedHashMap()
            val onEnd: (() -> Unit)? = null
            val onError: ((Throwable) -> Unit)? = null
            // With STOP_LATER, a click made while a request under the same key is still live is
            // dropped instead of replacing that request.
            val requestType = RequestType.STOP_LATER
            val loadingType = LoadingType.NONE
            val api: BaseAPI? = null
            val method = Method.POST
            val lifecycle: Lifecycle? = activity.lifecycle
            val isString = Request::class.java.simpleName == "String"
            val type = object : TypeToken<Request<ServiceCheckResult>>() {}.type
            val url = joinNetUrl("api/verifyService")
            val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
            // Key identifying this request, used to detect duplicate requests and their dialogs
            val key = "$lifecycle&api/verifyService&" + params.keys.joinToString("_") { it }
            var cancelled = false
            // The key joins only parameter names, not values, so it is always
            // lifecycle&api/verifyService&number here. A second click with a different number
            // during a pending request is therefore filtered too.
            when (requestType) {
                RequestType.STOP_LATER -> {
                    // get() returns null once the weakly held disposable has been collected, which
                    // counts as no pending request.
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：过滤重复请求($key)")
                        return@setOnClickListener
                    }
                }
                RequestType.STOP_BEFORE -> {
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：取消未完成请求,开始新的请求($key)")
                        disposable.dispose()
                        cancelled = true
                    }
                }
                else -> {
                }
            }
            // After a STOP_BEFORE cancellation, the dialog is shown only if the one stored under
            // the key is not already showing, which avoids a second stacked dialog.
            if (RequestType.STOP_BEFORE == requestType && cancelled) {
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
            // whenMethod yields the raw response string. The map pairs that string with the parsed
            // object so onResult can receive both.
            val observable = whenMethod(method, url, params, 0, headers, api).subscribeOn(Schedulers.io())
                    .map { source: String ->
                        if (!isString) {
                            source to GsonUtils.fromJson<Request<ServiceCheckResult>>(source, type)
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            source to (source as Any as Request<ServiceCheckResult>)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            val onNext = Consumer<Pair<String, Request<ServiceCheckResult>>> {
                onResult(it.first, it.second, false)
            }
            val onComplete = Action {
                LoadingDialogUtil.dimssDialog(loadingDialog)
                onEnd?.invoke()
            }
            // The toast is chosen by exception type: HttpException gives a service-unavailable
            // message, IOException or NoNetworkException gives a network message, and anything
            // else shows the exception message.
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
                // RxJava does not call onComplete after onError, so it is run here to dismiss the
                // dialog on failure as well.
                onComplete.run()
            }
            // When a lifecycle is present, the stream goes through bindingLifecycle before
            // subscribing.
            val disposable = if (lifecycle != null) {
                observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
            } else {
                observable.subscribe(onNext, onFailure, onComplete)
            }
            // Storing a weak reference lets the next click's STOP_LATER check see this request
            // without the map keeping it alive.
            if (RequestType.NO_PROCESSING != requestType) {
                NetManager.disposableMap[key] = WeakReference(disposable)
            }
        }
    }


}
