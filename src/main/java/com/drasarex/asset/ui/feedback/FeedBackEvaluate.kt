/*
 * Lets the user rate an order and sends the rating by POST. onInitView keeps the binding's result
 * in step with the checked radio button. The click handler in initListener checks both star
 * ratings and builds the form. It then filters or cancels duplicate requests through NetManager's
 * shared maps, which are keyed per request, shows a loading dialog and subscribes to an Rx chain.
 * StringToPairMapper parses the response and PairResultConsumer hands it to onResult, while
 * CompleteAction and ErrorConsumer dismiss the dialog. On success the activity returns RESULT_OK
 * and finishes.
 */
package com.drasarex.asset.ui.feedback

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getCheckOrder
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityFeedBackEvaluateBinding
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_feed_back_evaluate.*

@RouterAutoInject
class FeedBackEvaluate : BaseAssetActivity() {

    // Lazy, so the binding is created on first access and then reused by onCreateRootView,
    // onInitView and the click handler.
    val binding: ActivityFeedBackEvaluateBinding by lazy {
        getDataBinding<ActivityFeedBackEvaluateBinding>(R.layout.activity_feed_back_evaluate)
    }

    // @JvmField exposes a plain field that the injector assigns directly. If the intent lacks the
    // extra, the value can end up null.
    @JvmField
    @Autowired
    var orderId:String = ""

    override fun initData() {
    }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The stored result is getCheckOrder plus one, so a value of 0 becomes result 1.
        rg_result.setOnCheckedChangeListener { radioGroup, i ->
            binding.result = rg_result.getCheckOrder() + 1
        }
        // Checking the first button fires the listener above, so binding.result already has a
        // value before any submit.
        rg_result.check(rb_1_result.id)
    }

    override fun initListener() {
        tv_feed_back_commit.setOnClickListener {
            val content = "${etFilter.text}"
            val result = binding.result
            val full = rb_full_evaluate.getStarMark().toInt()
            val service = rb_service_evaluate.getStarMark().toInt()
            // Both ratings must be at least 1. A failed check shows a message and leaves the
            // handler before any request or dialog.
            if(full < 1) {
                toast("整体评价最低为1星")
                return@setOnClickListener
            }
            if(service < 1){
                toast("服务评价最低为1星")
                return@setOnClickListener
            }
            val activity: AppCompatActivity = this
            // solve_result carries the radio choice, while appraisal and service_attitude carry
            // the star counts. All of them are sent as strings.
            val params = mutableMapOf<String, String>(
                "id" to orderId,
                "content" to content,
                "solve_result" to "$result",
                "appraisal" to "$full",
                "service_attitude" to "$service"
            )
            // Passing this callback overrides ErrorConsumer's type-based toast with one fixed
            // message.
            val onError: (Throwable) -> Unit = {
                toast("评价失败，请稍后再试")
            }
            // tData.dispose gets two blocks. The first toasts the response msg, or a fixed text
            // when msg is null. The second sets RESULT_OK and finishes.
            val onResult: (String, Request<Any>, Boolean) -> Unit = { id, tData, isCache ->
                tData.dispose({
                    toast( tData.msg?:"评价失败，请稍后再试")
                }) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            val headers: Map<String, String> = LinkedHashMap<String, String>()
            val onEnd: (() -> Unit)? = null
            val requestType = RequestType.STOP_LATER
            val api: BaseAPI? = null
            val method = Method.POST
            val lifecycle: Lifecycle? = activity.lifecycle
            // Request's simple name is not "String", so isString is false and the mapper decodes
            // the body with Gson.
            val isString = Request::class.java.simpleName == "String"
            // The TypeToken subclass keeps the full generic type Request<Any> available at runtime
            // for Gson.
            val token = RequestTypeToken().type
            val url = joinNetUrl("api/v1/ticket/store_appraise")
            val dialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
            // Requests are keyed by lifecycle, path and parameter names to detect repeated calls
            val key = "$lifecycle&api/v1/ticket/store_appraise&" + params.keys.joinToString("_") { it }
            // With this map the key ends in
            // "&api/v1/ticket/store_appraise&id_content_solve_result_appraisal_service_attitude",
            // because mutableMapOf keeps insertion order. Values are not part of the key, so two
            // submits with different content still match.
            val cancelled = when (requestType) {
                // Under STOP_LATER, a tap made while a request with the same key is still
                // undisposed is dropped before any dialog is shown.
                RequestType.STOP_LATER -> {
                    val running = NetManager.disposableMap[key]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("请求网络：过滤重复请求($key)")
                        return@setOnClickListener
                    }
                    false
                }
                // STOP_BEFORE disposes the running request and reports cancelled as true, so the
                // dialog step below can keep a dialog that is already showing.
                RequestType.STOP_BEFORE -> {
                    val running = NetManager.disposableMap[key]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("请求网络：取消未完成请求,开始新的请求($key)")
                        running.dispose()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
            // After a cancel, a new dialog is registered only if the one stored for this key is
            // not showing. In every other case the dialog is stored and shown.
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
            // The request and the JSON mapping run on io threads. Results reach the main thread,
            // where the toasts and finish are called.
            val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map(StringToPairMapper<Request<Any>, Any>(isString, token))
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
            val onNext = PairResultConsumer(onResult)
            val onComplete = CompleteAction(dialog, onEnd)
            val onFailure = ErrorConsumer<Request<Any>>(onError, onComplete)
            val disposable = if (lifecycle != null) {
                observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
            } else {
                observable.subscribe(onNext, onFailure, onComplete)
            }
            // The next tap reads this weak reference to detect a running request. The weak
            // reference does not keep the disposable alive.
            if (RequestType.NO_PROCESSING != requestType) {
                NetManager.disposableMap[key] = WeakReference(disposable)
            }
        }
    }

}
