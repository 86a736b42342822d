/*
 * Shows an account-and-password login form and reaches its host through `as? LoginActivity`, so
 * those calls are skipped when the host is another type. `onInitView` wires the clear,
 * show-password, forgot-password, register and phone-login controls, and the login button calls
 * `login` only when the activity's `isCheckService` is true. `login` checks the password and then
 * sends a POST request. It filters duplicate requests through `NetManager.disposableMap` and
 * registers its loading dialog in `NetManager.dialogMap`. It parses the JSON on an IO thread and,
 * on success, stores the user name and hands the `LoginBean` to `onLoginSuccess`.
 */
package com.drasarex.asset.ui.aboutme.login

import android.app.Dialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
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
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.LoginBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.FragmentPasswordLoginBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.setting.UpdatePasswordActivity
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

class PasswordLoginFragment : BaseAssetFragment() {
    /**
     * Created on first access; that same instance supplies the root view and every field used
     * below.
     */
    private val binding by lazy {
        getDataBinding<FragmentPasswordLoginBinding>(R.layout.fragment_password_login)
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Starts false, so the first tap on the eye icon switches to plain-text mode.
        binding.showPassword = false
        // Pre-fills the account field with the activity's last user name, or null when the host is
        // not a `LoginActivity`.
        binding.number = (activity as? LoginActivity)?.lastUserName
        binding.clearContent.onClick {
            binding.number = ""
        }
        binding.showPasswordIcon.onClick {
            binding.showPassword = !binding.showPassword
            binding.inputContent1.let {
                if (binding.showPassword) {
                    it.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    it.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character; a null password gives position 0.
                it.setSelection(binding.password?.length ?: 0)
            }
        }
        binding.forgetPassword.onClick {
            // Empty parameters, no callback, an identity postcard function and request code -1
            // make this a plain navigation with no result.
            val params = arrayOf<Pair<String, Any?>>()
            val callback: NavigationCallback? = null
            val postcard: (Postcard) -> Postcard = { it }
            try {
                val path = RouterMap.MAP[UpdatePasswordActivity::class.java.name]
                    ?: throw Throwable("class ${UpdatePasswordActivity::class.java.name} has't ARouter")
                // A class missing from `RouterMap.MAP` makes the thrown `Throwable` get caught and
                // printed, so the tap then does nothing.
                route(path, *params, callback = callback, requestCode = -1, function = postcard)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        binding.login.onClick {
            // When `isCheckService` is not true, including when the host is another activity,
            // `startAnim` runs instead of the request.
            if ((activity as? LoginActivity)?.isCheckService == true) {
                login()
            } else {
                (activity as? LoginActivity)?.startAnim()
            }
        }
        binding.register.onClick {
            (activity as? LoginActivity)?.showRegister()
        }
        binding.phoneLogin.onClick {
            (activity as? LoginActivity)?.showPhoneLogin()
        }

    }

    private fun login() {
        // Accepts 8 to 18 ASCII letters and digits that are neither all digits nor all letters:
        // "abc12345" passes, "12345678" fails the first lookahead and "abcdefgh" the second.
        if (!RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,18}\$", binding.password)) {
            toast("请输入正确的密码")
            return
        }
        // The account field must be non-null here, since `!!` throws otherwise.
        val params = mutableMapOf("username" to binding.number!!, "password" to binding.password!!)
        // The raw JSON and the boolean flag are ignored; the data branch of `Request.dispose`
        // saves the typed number as `lastUserName` before calling `onLoginSuccess`.
        val onResult: (String, Request<LoginBean>, Boolean) -> Unit = { _, data, _ ->
            data.dispose(data = { loginBean ->
                (activity as? LoginActivity)?.lastUserName = binding.number!!
                (activity as? LoginActivity)?.onLoginSuccess(loginBean)
            })
        }
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        // Both handlers are null, so errors take the default toast path below and completion only
        // dismisses the dialog.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // The simple name is "Request", so this is false and the map step always parses with Gson.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<LoginBean>>() {}.type
        val url = joinNetUrl("api/doLoginByAccout")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request per lifecycle, path and parameter names
        val key = "$requestLifecycle&api/doLoginByAccout&" + params.keys.joinToString("_") { it }

        var cancelledBefore = false
        // With parameters username and password the key ends in
        // "api/doLoginByAccout&username_password", so every login from this lifecycle shares one
        // key whatever values were typed. With `STOP_LATER` a tap made while the earlier
        // disposable is still live is logged and dropped.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            // Disposes the still-running request so the new one replaces it; this branch is not
            // taken with the `STOP_LATER` type set above.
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

        // After a cancellation, the new dialog is shown only if the old one is no longer showing,
        // which avoids two stacked dialogs.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                val oldDialog = NetManager.dialogMap[key]?.get()
                if (!LoadingDialogUtil.isShowing(oldDialog)) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The request and JSON parsing run on the IO scheduler, and results are delivered on the
        // main thread because the consumers touch views and toasts.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) {
                    json to GsonUtils.fromJson<Request<LoginBean>>(json, token)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    json to (json as Any as Request<LoginBean>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Pair<String, Request<LoginBean>>> {
            onResult(it.first, it.second, false)
        }
        // Runs on normal completion and is also called from the error consumer, because RxJava
        // does not call `onComplete` after `onError`.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // An `HttpException` gives the service-unavailable text, `IOException` and
                // `NoNetworkException` give the poor-network text, and any other error shows its
                // own message.
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e !is IOException && e !is NoNetworkException -> "${e.message}"
                    else -> "您的网络不给力，请稍后再试"
                }
                toast(message)
            } else {
                onError(e)
            }
            action.run()
        }
        // The lifecycle is non-null here, so the subscription is always tied to this fragment's
        // lifecycle through `bindingLifecycle`.
        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        // A weak reference is stored so the next tap can detect the running request without the
        // map keeping the subscription alive.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
