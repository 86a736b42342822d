/*
 * Handles phone-number login with an SMS code on the login screen, inside a host that is expected
 * to be LoginActivity. onInitView prefills the number and wires the buttons: sendCode checks the
 * number, opens the SmsHelper captcha dialog and then starts a 60-step countdown, while login
 * checks the inputs and posts them to api/doLoginByMobile. Requests share NetManager's
 * disposableMap and dialogMap, keyed per lifecycle, endpoint and parameter names, so a repeated
 * tap is ignored while an earlier login is still running. Every call to the host is a safe cast,
 * so with any other host those calls do nothing.
 */
package com.drasarex.asset.ui.aboutme.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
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
import com.drasarex.asset.databinding.FragmentPhoneLoginBinding
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class PhoneLoginFragment : BaseAssetFragment() {

    /**
     * Created on first use in onCreatRootView, and every later access returns the same binding and
     * root view.
     */
    private val binding by lazy{ getDataBinding<FragmentPhoneLoginBinding>(R.layout.fragment_phone_login) }

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        // Null when the host is not LoginActivity or has no stored number.
        binding.phone = (activity as? LoginActivity)?.lastPhone

        // Stays true until a code has been sent, and sendCode sets it to false.
        binding.isFirstSendCode = true

        //获取验证码的点击事件
        binding.sendCode.onClick {
            sendCode()
        }
        //清空手机号的点击事件
        binding.clearContent.onClick { binding.phone = "" }
        //清空验证码的点击事件
        binding.clearContent1.onClick { binding.code = "" }

        //登录的点击事件
        binding.login.onClick {
            // Logs in only once the host reports isCheckService as true; otherwise only the host's
            // startAnim runs.
            if ((activity as? LoginActivity)?.isCheckService == true) {
                login()
            } else {
                (activity as? LoginActivity)?.startAnim()
            }
        }
        //注册的点击事件
        binding.register.onClick {
            (activity as? LoginActivity)?.showRegister()
        }
        //密码登录的点击事件
        binding.passwordLogin.onClick {
            (activity as? LoginActivity)?.showPasswordLogin()
        }
    }

    /**
     *登录
     */
    private fun login() {
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("请输入正确的手机号")
            return
        }
        if (binding.code.isNullOrEmpty()) {
            toast("请输入验证码")
            return
        }
        // The checks above have already rejected an invalid phone and a null or empty code, so
        // both values are present here.
        val params = mutableMapOf(
                "mobile" to binding.phone!!,
                "code" to binding.code!!
        )
        // Hands the block to data.dispose, which stores the phone on the host as lastPhone and
        // passes the block's argument to onLoginSuccess.
        val onResult: (String, Request<LoginBean>, Boolean) -> Unit = { _, data, _ ->
            data.dispose {
                (activity as? LoginActivity)?.lastPhone = binding.phone!!
                (activity as? LoginActivity)?.onLoginSuccess(it)
            }
        }
        // Fixed request settings: general loading dialog, no extra headers, no custom end or error
        // handlers, duplicate requests dropped, default API, POST, tied to this fragment's
        // lifecycle.
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val owner: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and each response is parsed with
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        // Keeps the full generic type Request<LoginBean> so that Gson can parse the nested type.
        val token = object : TypeToken<Request<LoginBean>>() {}.type
        val url = joinNetUrl("api/doLoginByMobile")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key identifying this request for duplicate filtering
        val key = "$owner&api/doLoginByMobile&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        // The key is the owner's text, "&api/doLoginByMobile&" and "mobile_code". With STOP_LATER,
        // a live disposable under that key ends this call before any dialog or request is created.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable: Disposable? = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable: Disposable? = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // The STOP_BEFORE path reuses a dialog that is still showing. Otherwise the new dialog is
        // registered under the key and shown.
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
        // The request runs and its JSON is parsed on the io scheduler, and results arrive on the
        // main thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    if (!isString) json to GsonUtils.fromJson<Request<LoginBean>>(json, token)
                    else json to (json as Request<LoginBean>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Pair<String, Request<LoginBean>>> {
            onResult(it.first, it.second, false)
        }
        // Runs on completion and also from errorConsumer, because an error ends the stream without
        // a completion call, so the dialog is dismissed in both cases.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HTTP status errors and network failures get fixed messages. Any other error
                // shows its own message, and a null message shows as "null".
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            action.run()
        }
        // bindingLifecycle ties the subscription to the fragment's lifecycle.
        val disposable = if (owner != null) {
            observable.bindingLifecycle(owner).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        // Storing the disposable is what lets the STOP_LATER check above find a login that is
        // still in flight.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     *获取验证码
     */
    private fun sendCode() {
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("请输入正确的手机号")
            return
        }

        // The block runs after the captcha dialog succeeds. It switches the send state and feeds
        // each countdown value into binding.time, and the countdown is bound to this fragment's
        // lifecycle.
        SmsHelper.showCaptchaDialog(lifecycle, binding.phone!!, "1011") {
            binding.isFirstSendCode = false
            RxJavaUtil.countDown(60)
                    .bindingLifecycle(this)
                    .subscribe {
                        binding.time = it
                    }
        }

    }

}
