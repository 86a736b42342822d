/*
 * Screen where the user sets a six-digit payment password after confirming an SMS code sent to the
 * stored mobile number. initListener wires the buttons: send-code opens a captcha dialog and then
 * starts a countdown, the eye icon toggles password visibility, and commit validates the input and
 * posts it. commit builds its request inline: it drops duplicates through
 * NetManager.disposableMap, shows a loading dialog, parses the JSON on an io thread and handles
 * the result on the main thread. On success it records in UserConfig that a payment password
 * exists and closes the screen.
 */
package com.drasarex.asset.ui.aboutme.setting.pay

import android.app.Dialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.NoNetworkException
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
import com.drasarex.asset.databinding.ActivityPayUpdatePasswordBinding
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.hideMobile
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

class PayPasswordActivity : BaseAssetActivity() {

    /**
     * Read once from UserConfig when the activity is constructed. It is shown masked, sent as the
     * request's mobile parameter and passed as the SMS target.
     */
    var mobile: String = UserConfig.mobile
    private val binding: ActivityPayUpdatePasswordBinding by lazy {
        getDataBinding<ActivityPayUpdatePasswordBinding>(R.layout.activity_pay_update_password)
    }

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // Only the masked form is displayed; the unmasked value is what commit sends.
        binding.phone = hideMobile(mobile)
        binding.updateTitle.setOnLeftClick {
            finish()
        }
        // Stays true until the first successful captcha; the callback in sendCode sets it to
        // false.
        binding.isFirstSendCode = true
        binding.showPassword = false
        binding.sendCode.onClick {
            sendCode()
        }
        binding.clearContent1.onClick {
            binding.code = ""
        }
        binding.commit.onClick {
            commit()
        }
        binding.showPasswordIcon.onClick {
            // The flag is flipped first, so the branch below applies the transformation for the
            // new state. HideReturnsTransformationMethod shows plain text.
            binding.showPassword = !binding.showPassword
            if (binding.showPassword) {
                binding.inputContent2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.inputContent2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun commit() {
        // Exactly six digits are required, so "12345" or "12345a" is rejected before any network
        // call. RegexUtils.isMatch returns false for null input, so the !! below only runs on a
        // non-null password.
        if (!RegexUtils.isMatch("^[0-9]{6}$", binding.password)) {
            toast("密码格式不正确(六位数字)")
            return
        }

        val map = mutableMapOf<String, String>().apply {
            this["mobile"] = this@PayPasswordActivity.mobile
            // The clear button sets the code to "" rather than null; a code never typed is sent
            // as "" too.
            this["code"] = binding.code ?: ""
            this["pay_pass"] = binding.password!!
        }

        // Any server message is toasted whatever the outcome; only a successful response marks the
        // pay password as set and finishes.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, data, _ ->
            data.msg?.apply { toast(this) }
            data.success {
                UserConfig.is_pay_pass = 1
                finish()
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple name is "Request", so this is false and the map step below always
        // parses JSON.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/updatePayPass")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request, used to detect duplicate requests
        val key = "$lifecycle&api/user/updatePayPass&" + map.keys.joinToString("_") { it }

        // With STOP_LATER, a live earlier request makes this call return silently, with no dialog
        // and no toast. STOP_BEFORE would dispose the earlier request and go on.
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        // After a cancel, a new dialog is shown only if the old one is no longer showing, which
        // avoids stacking two dialogs.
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

        val observable = whenMethod(method, url, map, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) {
                    Pair(it, GsonUtils.fromJson<Request<Any>>(it, token))
                } else {
                    Pair(it, it as Any as Request<Any>)
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val consumer = Consumer<Pair<String, Request<Any>>> {
            onResult(it.first, it.second, false)
        }
        // RxJava calls onComplete or onError, never both, so errorConsumer runs this action itself
        // to make sure the dialog is dismissed.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            if (onError == null) {
                // A null message gives "null" through the + "" concatenation.
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            action.run()
        }

        val disposable: Disposable = if (lifecycle != null) {
            // bindingLifecycle ties the subscription to this activity's lifecycle.
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // A weak reference lets the next commit detect this request while it is in flight,
            // without the map keeping the disposable alive.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    private fun sendCode() {
        // The lambda runs only once the captcha dialog reports success. The countdown starts at
        // 60, is bound to this activity's lifecycle, and writes each tick to binding.time.
        SmsHelper.showCaptchaDialog(lifecycle, mobile, "1002") {
            binding.isFirstSendCode = false
            RxJavaUtil.countDown(60).bindingLifecycle(this).subscribe {
                binding.time = it
            }
        }
    }

    override fun initData() {
    }
}
