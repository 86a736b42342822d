/*
 * Verifies the current phone number with an SMS code, then hands off to UpdatePhoneStepActivity.
 * The layout reads the binding's code, time and isFirstSendCode. sendCode asks for a captcha and
 * starts a countdown, and commit posts the code to api/verifyPhone. The JSON reply is parsed on an
 * IO thread and handled on the main thread. A success opens the next step with request code 0, and
 * its RESULT_OK closes this screen too.
 */
package com.drasarex.asset.ui.aboutme.userInfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.rx.RxJavaUtil
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityUpdatePhoneBinding
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import retrofit2.HttpException

class UpdatePhoneActivity : BaseAssetActivity() {
    /**
     * Inflated on first access, so onCreateRootView and the listeners all share one binding.
     */
    private val binding by lazy {
        getDataBinding<ActivityUpdatePhoneBinding>(R.layout.activity_update_phone)
    }

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.apply {
            // Shows the security mobile, while sendCode and commit both use UserConfig.mobile.
            inputContent.setText(UserConfig.getSecurityMobile())
        }
    }

    override fun initListener() {
        binding.apply {
            updateTitle.setOnLeftClick { finish() }
            isFirstSendCode = true //初始按钮
            sendCode.onClick { sendCode() }
            // Clearing sets an empty string, not null, so commit still sends the request.
            clearContent1.onClick { code = "" }
            commit.onClick { commit() }
        }
    }

    private fun commit() {
        // Prompts for the code and stops before any request if the bound code is null.
        val code = binding.code ?: run { toast("请输入验证码"); return }
        val params = mutableMapOf(
            "mobile" to UserConfig.mobile,
            "code" to code,
            "type" to "1009"
        )
        // Any msg is shown whether or not the call succeeded, and only a success opens the next
        // step; the Boolean is ignored.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, data, _ ->
            data.msg?.let { msg -> toast(msg) }
            data.success {
                startActivityForResult<UpdatePhoneStepActivity>(0)//开始下一步页面
            }
        }
        // Request's simple name is "Request", so this is false and the map step always parses with
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // Built from parameter names only, e.g. "<lifecycle>&api/verifyPhone&mobile_code_type".
        // Two commits with different codes therefore get the same key.
        val key = "$lifecycle&api/verifyPhone&" + params.keys.joinToString("_") { it }

        // Skip the request while an identical one is still running
        val running = NetManager.disposableMap[key]?.get()
        if (running != null && !running.isDisposed) {
            loge("请求网络：过滤重复请求($key)")
            return
        }
        // The dialog is registered weakly under the same key as the disposable.
        if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // Posts the params with 0, an empty header map and null passed through to whenMethod.
        val observable = whenMethod(Method.POST, joinNetUrl("api/verifyPhone"), params, 0, LinkedHashMap<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Any>>(json, token)
                else json to (json as Any as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        // RxJava calls either onError or onComplete, never both, so onFailure must dismiss the
        // dialog itself.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        // HttpException and network errors get fixed messages, and any other error shows its own
        // message.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
            )
            onComplete.run()
        }
        // The subscription is tied to the lifecycle and stored weakly, which is what the duplicate
        // check above reads.
        val disposable = observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        NetManager.disposableMap[key] = WeakReference(disposable)
    }

    private fun sendCode() {
        // 验证码发往当前绑定的手机号，类型与 verifyPhone 提交的 1009 一致
        SmsHelper.showCaptchaDialog(lifecycle, UserConfig.mobile, "1009") {
            // The 60-tick countdown starts only after the captcha dialog calls back. Each tick
            // goes into binding.time, and the countdown stops with the lifecycle.
            binding.isFirstSendCode = false //按钮被按下，不会再执行第一次了
            RxJavaUtil.countDown(60)
                .bindingLifecycle(this)
                .subscribe {
                    binding.time = it
                }
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the startActivityForResult call in commit.
        if (requestCode == 0 && resultCode == RESULT_OK) finish()
    }
}
