/*
 * Shows a contract-confirmation screen where the user checks a contract's identity photos and
 * confirms it with an SMS code. On start it loads the contract info for the intent's contractId,
 * binds it to the layout and turns its three photo URLs into preview items. Sending a code opens a
 * captcha dialog and, once that succeeds, starts a 60-second countdown; submitting the typed code
 * confirms the contract, posts a list-refresh event and closes the screen. Both network calls go
 * through the private post helper, which shows a loading dialog, drops a repeat of a request still
 * running, parses the JSON off the main thread and delivers the result on the main thread.
 * sendCode depends on binding.model, so the contract info must load first.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.HideSoftInput
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.rx.RxJavaUtil
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractInfoBean
import com.drasarex.asset.bean.RefreshContractListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityIdentityCheck3Binding
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference

@HideSoftInput
class IdentityCheck3Activity : BaseAssetActivity() {
    /**
     * The binding is created on first use, which is onCreateRootView returning its root view.
     */
    internal val binding by lazy { getDataBinding<ActivityIdentityCheck3Binding>(R.layout.activity_identity_check3) }
    /**
     * A missing extra becomes an empty string, which is still sent as contract_id.
     */
    private val contractId by lazy { intent.getStringExtra("contractId") ?: "" }
    /**
     * Holds the StaffData from the first successful lookup so later taps skip the network call.
     */
    var kefu: StaffData? = null

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Starts true and turns false only after the first code send succeeds.
        binding.isFirstSendCode = true

        // Builds four numbered tip lines, each with its key phrase coloured font_orange_1 and a
        // line break after it.
        binding.identiryCheckTips.text =
            SpanUtils.with(binding.identiryCheckTips)
                .append("1. 请确认是您")
                .append("本人")
                .setForegroundColor(color(R.color.font_orange_1))
                .append("进行电子合同签署；").appendLine()
                .append("2. 请确认您的")
                .append("签章实名信息正确无误")
                .setForegroundColor(color(R.color.font_orange_1))
                .append("；").appendLine()
                .append("3. 请确认您的签章手机可以")
                .append("正常接收短信")
                .setForegroundColor(color(R.color.font_orange_1))
                .append("；").appendLine()
                .append("4. 请使用您的")
                .append("签章手机接收短信验证码")
                .setForegroundColor(color(R.color.font_orange_1))
                .append("；")
                .appendLine()
                .create()
    }

    override fun initListener() {
        binding.identiryCheckTitile.setOnLeftClick { finish() }
        // 发送验证码
        binding.sendCode.onClick {
            sendCode()
        }
        // 下一步
        binding.nextStep.onClick {
            commit()
        }
        // 联系客服
        binding.contactKefu.onClick {
            contactKefu()
        }

        // 查看大图
        binding.contactImg1.onClick {
            openBigImage(0)
        }
        binding.contactImg2.onClick {
            openBigImage(1)
        }
        binding.contactImg3.onClick {
            openBigImage(2)
        }
    }

    /**
     * Image views 1 to 3 map to positions 0 to 2 of selectList (front, back, hold), shown with
     * downloading turned off.
     */
    private fun openBigImage(i: Int) {
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(i, selectList)
    }

    override fun initData() {
        getContractInfo()
    }

    /**
     * Filled by getContractInfo and read by openBigImage.
     */
    val selectList = ArrayList<LocalMedia>()
    private fun getContractInfo() {
        post<Request<ContractInfoBean>>(
            "api/contract/getInfo",
            mutableMapOf("contract_id" to contractId, "platform" to "1")
        ) { _, data, _ ->

            data.dispose {
                binding.model = it

                // Clearing first keeps the list at exactly three items if the info is loaded
                // again, so the preview indices stay correct.
                selectList.clear()

                selectList.add(LocalMedia.parseHttpLocalMedia(it.next_list.front_url, "image/*"))
                selectList.add(LocalMedia.parseHttpLocalMedia(it.next_list.back_url, "image/*"))
                selectList.add(LocalMedia.parseHttpLocalMedia(it.next_list.hold_url, "image/*"))


            }
        }
    }

    private fun sendCode() {
        val model = binding.model
        // The model arrives asynchronously, so a tap before the info has loaded only shows a
        // toast.
        if (model == null) {
            "数据错误，请重新请求数据".toast()
            return
        }
        SmsHelper.showCaptchaDialog(
            lifecycle,
            model.next_list.phone,
            "1014",
            null,
            model.main_list.id
        ) {
            // Runs only after the captcha step succeeds; the 60-second countdown writes each tick
            // to binding.time and is tied to this activity's lifecycle.
            binding.isFirstSendCode = false
            RxJavaUtil.countDown(60)
                .bindingLifecycle(this)
                .subscribe {
                    binding.time = it
                }
        }
    }

    private fun commit() {
        // A code never typed is null; the user is asked for it and nothing is sent.
        val code = binding.code ?: run { "请输入验证码".toast(); return }

        post<Request<Any>>(
            "api/contract/confirmContract",
            mutableMapOf(
                "contract_id" to contractId,
                "code" to code,
                "platform" to "1"
            )
        ) { _, data, _ ->
            data.msg?.toast()

            // Any server message has already been shown; on success the list refresh event is
            // posted before the screen closes.
            data.success {
                EventBus.getDefault().post(RefreshContractListEvent())
                finish()
            }

        }
    }

    private fun contactKefu() {
        // The first tap fetches a random StaffData, stores it in kefu and opens its qq, and later
        // taps reuse the stored value.
        if (kefu != null) {
            Util.contactFromQq(kefu!!.qq)
        } else {
            GeneralApiUtil.getRandomService(lifecycle) { data ->
                kefu = data
                Util.contactFromQq(kefu!!.qq)
            }
        }
    }

    // POST request with loading dialog, duplicate request filtering and lifecycle binding
    private inline fun <reified T : Any> post(
        url: String,
        params: MutableMap<String, String>,
        noinline onResult: (String, T, Boolean) -> Unit
    ) {
        // These fixed locals set the helper's behaviour: a general loading dialog, no extra
        // headers or callbacks, STOP_LATER filtering, POST, and binding to this activity's
        // lifecycle.
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // With reified T, a response type of Request<...> gives the simpleName "Request", so the
        // body is parsed with Gson rather than passed through as a raw string.
        val isString = T::class.java.simpleName == "String"
        // The anonymous TypeToken captures the full generic type, such as
        // Request<ContractInfoBean>, so Gson can build the nested bean.
        val token = object : TypeToken<T>() {}.type
        val netUrl = joinNetUrl(url)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key identifying this request for duplicate filtering
        val key = "$requestLifecycle&$url&" + params.keys.joinToString("_") { it }
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a collected or disposed entry counts as not
                // running and the new request goes ahead.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // Returns before any dialog is shown or request made, so a double tap sends
                    // only one request.
                    return
                }
                false
            }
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
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            // The dialog is stored under the key so a later call can tell whether it is still
            // showing.
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val observable = whenMethod(method, netUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                // Each item is paired as (raw JSON, parsed T); parsing runs on the io thread
                // before the switch to the main thread.
                if (!isString) it to GsonUtils.fromJson<T>(it, token) else it to (it as T)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, T>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onErrorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HttpException is checked first and gets its own message; IO and no-network
                // errors share one message, and anything else shows its exception message.
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                message.toast()
            } else {
                onError(e)
            }
            // The dialog is dismissed here because RxJava does not call onComplete after an error.
            onComplete.run()
        }
        val disposable: Disposable = if (requestLifecycle != null) {
            // Binding to the lifecycle lets the subscription end with the screen, so the callback
            // is not run on a finished activity.
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onErrorConsumer, onComplete)
        } else {
            observable.subscribe(onNext, onErrorConsumer, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored under the key so the STOP_LATER check can find this request
            // while it is running.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
