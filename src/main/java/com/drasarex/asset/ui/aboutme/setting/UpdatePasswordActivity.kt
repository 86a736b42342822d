/*
 * Drives a password reset screen that confirms the user by an SMS code. initListener wires the
 * buttons. sendCode opens a captcha dialog and then runs a 60-step countdown. commit checks the
 * phone, password and code, then posts them through an RxJava chain that shows a loading dialog
 * and skips duplicate requests through NetManager.disposableMap. After a successful reset, the
 * saved user data is cleared, every activity is finished and the login screen opens with type 1,
 * so the user must sign in again with the new password.
 */
package com.drasarex.asset.ui.aboutme.setting

import android.app.Dialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.rx.RxJavaUtil
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityUpdatePasswordBinding
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.hideMobile
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.LinkedHashMap
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

/**
 *  @describe 密码修改
 */
class UpdatePasswordActivity : BaseAssetActivity() {

    /**
     * Built lazily, so the layout is inflated the first time onCreateRootView or any listener
     * reads binding.
     */
    val binding by lazy {
        getDataBinding<ActivityUpdatePasswordBinding>(R.layout.activity_update_password)
    }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun initListener() {
        // A logged-in user's number comes from UserConfig, so the typed phone only matters when
        // this flag is true.
        binding.isOutLogin = !UserConfig.isLogin()
        mobile = UserConfig.mobile
        binding.updateTitle.setOnLeftClick {
            finish()
        }

        binding.phone = hideMobile(mobile)

        binding.isFirstSendCode = true
        binding.showPassword = false
        //发送验证码
        binding.sendCode.onClick {
            sendCode()
        }

        //清空文本框
        binding.clearContent.onClick {
            binding.phone = ""
        }

        //清空输入框1
        binding.clearContent1.onClick {
            binding.code = ""
        }

        //提交
        binding.commit.onClick {
            commit()
        }

        //显示密码
        binding.showPasswordIcon.onClick {
            binding.showPassword = !binding.showPassword
            // Each tap flips showPassword. HideReturnsTransformationMethod shows the password as
            // plain text, and PasswordTransformationMethod masks it again.
            if (binding.showPassword == true) {
                binding.inputContent2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.inputContent2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun commit() {
        // A logged-in user is not checked here, because the request then sends UserConfig.mobile
        // instead of the field.
        if (!UserConfig.isLogin()&&!RegexUtils.isMobileSimple(binding.phone ?: "")) {
            toast("请输正确的入手机号")
            return
        }

        // The password must be 8 to 18 letters or digits and cannot be all digits or all letters.
        // For example, "abc12345" passes, while "12345678" and "abcdefgh" both fail.
        if (!RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,18}\$", binding.password)) {
            toast("密码格式不正确(最少8位，数字+字母)")
            return
        }

        if (binding.code.isNullOrBlank()) {
            toast("请输入验证码")
            return
        }

        // The keys of this map also make up the duplicate-request key below. Renaming or adding a
        // field therefore changes which requests count as the same.
        val data = mutableMapOf(
                "mobile" to if (UserConfig.isLogin()) UserConfig.mobile else binding.phone!!,
                "code" to binding.code!!,
                "user_pass" to binding.password!!
        )

        // The server message is shown whether or not the reset succeeded. Only a success clears
        // the session and sends the user back to login.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, result, _ ->
            val msg = result.msg
            if (null != msg) {
                toast(msg)
            }
            result.success {
                UserConfig.clearData()
                ActivityUtils.finishAllActivities()
                LoginActivity.startActivity(this@UpdatePasswordActivity, type = 1)
            }
        }

        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val baseUrl: String? = null
        val useCacheType = UseCacheType.CACHE_NET
        val method = Method.POST
        val currentLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/updatePwd")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key identifying this request, used to detect duplicate requests
        val key = "$currentLifecycle&api/user/updatePwd&" + data.keys.joinToString("_") { it }

        var cancelledBefore = false
        // With STOP_LATER, a second tap on commit while the first request is still undisposed logs
        // a message and returns without sending anything.
        when (requestType) {
            RequestType.STOP_LATER -> {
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

        // The request runs on the io scheduler. Its raw response string is parsed with the
        // TypeToken into a Request, and the result is delivered on the main thread, where toasts
        // and binding updates are allowed.
        val observable: Observable<Pair<String, Request<Any>>> = whenMethod(method, url, data, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isString) it to GsonUtils.fromJson<Request<Any>>(it, token) else it to (it as Any as Request<Any>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<Any>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses the loading dialog. It runs on normal completion and is also called directly
        // from onFailure.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // The error is mapped to a tip: HttpException gives a service-unavailable message, and
        // IOException or NoNetworkException gives a poor-network message. Anything else shows its
        // own message. onComplete.run() then dismisses the dialog, because Rx does not call
        // onComplete after an error.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val tip = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(tip)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }

        // When a lifecycle is present, the chain passes through bindingLifecycle before
        // subscribing, tying the subscription to this activity.
        val disposable: Disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored under the key so the duplicate check above can find a
            // request still in flight. It is held weakly, like the dialog.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Set from UserConfig.mobile in initListener and used only to fill the masked phone display.
     */
    var mobile: String? = null

    private fun sendCode() {
        // Both phone checks apply only when logged out. A logged-in user always receives the code
        // on UserConfig.mobile.
        if (!UserConfig.isLogin()&& binding.phone.isNullOrBlank()) {
            toast("请输入手机号")
            return
        }

        if (!UserConfig.isLogin()&&!RegexUtils.isMobileSimple(binding.phone ?: "")) {
            toast("请输正确的入手机号")
            return
        }
        val mob = if (UserConfig.isLogin()) UserConfig.mobile else binding.phone!!

        // The lambda runs after the captcha dialog reports success. It switches the send button
        // out of its first-send state and writes each countdown value into binding.time for 60
        // steps. The countdown stops with this activity's lifecycle.
        SmsHelper.showCaptchaDialog(lifecycle, mob, "1010") {
            binding.isFirstSendCode = false
            RxJavaUtil.countDown(60)
                    .bindingLifecycle(this)
                    .subscribe {
                        binding.time = it
                    }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initData() {

    }
}
