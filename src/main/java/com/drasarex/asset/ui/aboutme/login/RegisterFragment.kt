/*
 * Registers a new account by posting the bound phone, SMS code and password to api/reg, and hands
 * the parsed LoginBean to the hosting LoginActivity. onInitView wires the clicks. Registration
 * runs only when the activity reports isCheckService as true; otherwise the activity is asked to
 * startAnim. register validates the input and filters duplicate requests through NetManager's
 * shared disposableMap and dialogMap. It shows a loading dialog while the request runs, and
 * sendCode fetches a code through SmsHelper's captcha dialog before starting a 60-step countdown.
 */
package com.drasarex.asset.ui.aboutme.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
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
import com.drasarex.asset.bean.LoginBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.FragmentRegisterBinding
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class RegisterFragment : BaseAssetFragment() {

    /**
     * Built on first access, which is onCreatRootView, so every later use shares the same inflated
     * layout.
     */
    private val binding: FragmentRegisterBinding by lazy {
        getDataBinding<FragmentRegisterBinding>(R.layout.fragment_register)
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        // Stays true until the first successful code send, when sendCode flips it to false.
        binding.isFirstSendCode = true
        binding.showPassword = false
        binding.sendCode.onClick { sendCode() }
        binding.clearContent.onClick { binding.phone = "" }
        binding.clearContent1.onClick { binding.code = "" }
        binding.register.onClick {
            ((activity as? LoginActivity).takeIf { it?.isCheckService == true })?.let {
                register()
            } ?: activity?.apply { (this as? LoginActivity)?.startAnim() }
        }
        binding.phoneLogin.onClick { (activity as? LoginActivity)?.showPhoneLogin() }
        binding.passwordLogin.onClick { (activity as? LoginActivity)?.showPasswordLogin() }
        binding.showPasswordIcon.onClick {
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again.
            binding.showPassword = !binding.showPassword
            if (binding.showPassword) {
                binding.inputContent2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.inputContent2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }


    private fun register() {
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("请输入正确的手机号")
            return
        }
        // Accepts 8 to 18 letters or digits that are not all digits and not all letters. For
        // example, "abc12345" passes, "12345678" and "abcdefgh" fail, and "ab12" is too short.
        if (!RegexUtils.isMatch(
                "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,18}\$",
                binding.password
            )
        ) {
            toast("密码格式不正确(最少8位，数字+字母)")
            return
        }
        if (binding.code.isNullOrEmpty()) {
            toast("请输入验证码")
            return
        }
        // The non-null assertions follow the three checks above: code is checked non-empty, and
        // phone and password have passed their regex checks.
        val params = mutableMapOf(
            "mobile" to binding.phone!!,
            "code" to binding.code!!,
            "password" to binding.password!!
        )
        // The raw JSON and the boolean are ignored. Only the parsed Request is used, and its
        // dispose block forwards the LoginBean to onLoginSuccess.
        val onResult: (String, Request<LoginBean>, Boolean) -> Unit = { _, data, _ ->
            data.dispose {
                (activity as? LoginActivity)?.onLoginSuccess(it)
            }
        }
        val requestType = RequestType.STOP_LATER
        val lifecycle = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<LoginBean>>() {}.type
        val url = joinNetUrl("api/reg")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // Key identifying this request, used to filter or cancel duplicate requests
        val requestKey = "$lifecycle&api/reg&" + params.keys.joinToString("_") { it }
        // Becomes true only in the STOP_BEFORE branch, when an unfinished request with the same
        // key is disposed.
        var cancelledPrevious = false
        when (requestType) {
            // Another tap while the stored request is still live returns here, so no second dialog
            // or request starts.
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    cancelledPrevious = true
                }
            }
            else -> {
            }
        }
        // After cancelling a previous request, a new dialog is shown only if the one stored under
        // this key is not already showing, so dialogs do not stack.
        if (RequestType.STOP_BEFORE == requestType && cancelledPrevious) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The request and the JSON parsing both run on the io scheduler, and the subscribers below
        // run on the main thread.
        val observable = whenMethod(Method.POST, url, params, 0, LinkedHashMap<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) {
                    json to GsonUtils.fromJson<Request<LoginBean>>(json, token)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    json to (json as Any as Request<LoginBean>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<LoginBean>>> { pair ->
            onResult(pair.first, pair.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        // HttpException maps to the service-unavailable text. IOException and NoNetworkException
        // map to the network text. Any other error shows its own message.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            val message = when {
                e is HttpException -> "服务暂不可用"
                e !is IOException && e !is NoNetworkException -> "${e.message}"
                else -> "您的网络不给力，请稍后再试"
            }
            toast(message)
            // RxJava does not call onComplete after an error, so it is run by hand here to dismiss
            // the loading dialog.
            onComplete.run()
        }
        val disposable = observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored as a WeakReference under the key, so the map does not keep the subscription
            // alive; this is the entry that the duplicate check above reads on the next tap.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    private fun sendCode() {
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("请输入正确的手机号")
            return
        }
        // The trailing lambda runs only after SmsHelper reports that the code was sent.
        SmsHelper.showCaptchaDialog(lifecycle, binding.phone!!, "1012") {
            // 发送验证码成功
            binding.isFirstSendCode = false
            // Each countdown value is written to binding.time, and bindingLifecycle ties the
            // countdown to this fragment's lifecycle.
            RxJavaUtil.countDown(60).bindingLifecycle(this)
                .subscribe { binding.time = it }
        }
    }

}
