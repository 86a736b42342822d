/*
 * Runs the first step of an identity check for a contract: it prefills name, ID card, bank card
 * and phone from the contract info, sends a verification code, and then submits it. These fields
 * live in an IdentityCheckVM shared with the host activity, so onInitView must set binding.model
 * before any request reads it. sign_level 1 selects the four-element endpoints, which also send
 * the bank card; any other value selects the three-element ones. Every request goes through the
 * private post helper, which filters repeated calls by key, shows a loading dialog and parses the
 * JSON reply into the requested type.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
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
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractInfoBean
import com.drasarex.asset.bean.RefreshContractListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.FragmentIdentityCheck1Binding
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class IdentityCheck1Fragment : BaseAssetFragment() {

    private val binding by lazy {
        getDataBinding<FragmentIdentityCheck1Binding>(R.layout.fragment_identity_check_1)
    }

    override fun onCreatRootView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The view model is scoped to the activity, so other fragments of IdentityCheckActivity
        // see the same fields and contract.
        binding.model = ViewModelProvider(requireActivity()).get(IdentityCheckVM::class.java)

        // Starts in the never-sent state; sendCode clears this after its first successful send.
        binding.isFirstSendCode = true

        binding.nextStep.onClick {
            commit()
        }

        binding.sendCode.onClick { sendCode() }

        // contract.get()!! in getContractInfo throws if the activity has not stored a contract
        // before this fragment initializes.
        getContractInfo()
    }

    private fun sendCode() {

        // Only the phone format is checked here; the !! reads below throw if name, ID number or,
        // for sign_level 1, bank card is null.
        if (!RegexUtils.isMobileSimple(binding.model!!.phone.get())) {
            toast("手机号格式不正确")
            return
        }

        // sign_level 1 picks authFourSendMsg and adds bankcard to the map; any other value,
        // including a null contract, picks authThreeSendMsg.
        val url = if (binding.model!!.contract.get()?.sign_level == 1) {
            "/api/contract/authFourSendMsg"
        } else {
            "/api/contract/authThreeSendMsg"
        }

        val map = mutableMapOf<String, Any>(
                "contract_id" to binding.model!!.contract.get()?.id!!,
                "name" to binding.model!!.name.get()!!,
                "idcard" to binding.model!!.number.get()!!,
                "phone" to binding.model!!.phone.get()!!,
                "platform" to "1"
        )
        if (binding.model!!.contract.get()?.sign_level == 1) {
            map["bankcard"] = binding.model!!.bankId.get()!!
        }

        // onEnd posts the refresh event after success and after failure alike, because it runs
        // inside onComplete, which onFailure also calls.
        post<Request<Any>>(url, map, LoadingType.GENERAL, onEnd = {
            EventBus.getDefault().post(RefreshContractListEvent())
        }) { _, data, _ ->

            data.msg?.apply { toast(this) }

            // Once a code is sent, the four inputs are locked so the pending code matches the
            // submitted data, and a 60-tick countdown bound to this fragment's lifecycle drives
            // binding.time.
            data.success {
                setCanNotEditNoClick(binding.fas1Name)
                setCanNotEditNoClick(binding.fas1CardId)
                setCanNotEditNoClick(binding.fas1BankId)
                setCanNotEditNoClick(binding.fas1Phone)
                binding.isFirstSendCode = false
                RxJavaUtil.countDown(60).bindingLifecycle(this@IdentityCheck1Fragment).subscribe {
                    binding.time = it
                }
            }
        }
    }

    private fun commit() {
        // A null code shows a toast and stops; an empty string is still sent.
        val code = binding.code ?: run { toast("请输入验证码"); return }
        // verify_type is "4" for sign_level 1 and "3" otherwise, matching the send endpoint chosen
        // in sendCode.
        post<Request<Any>>("/api/contract/authVerify", mutableMapOf(
                "contract_id" to binding.model!!.contract.get()?.id!!,
                "verify_type" to if (binding.model!!.contract.get()?.sign_level == 1) "4" else "3",
                "vcode" to code,
                "platform" to "1"
        ), LoadingType.GENERAL, onEnd = {
            EventBus.getDefault().post(RefreshContractListEvent())
        }) { _, data, _ ->
            data.msg?.apply { toast(this) }
            // Only a successful verification moves the activity on to fragment index 1.
            data.success {
                (activity as? IdentityCheckActivity)?.swichFragment(1)
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        (activity as? IdentityCheckActivity)?.changeTitle("身份校验")
    }

    /**
     * Prefills only the fields the server returns non-blank and locks each one it fills; blank
     * fields stay editable.
     */
    private fun getContractInfo() {
        post<Request<ContractInfoBean>>("api/contract/getInfo", mutableMapOf(
                "contract_id" to binding.model!!.contract.get()!!.id,
                "platform" to "1"
        ), LoadingType.GENERAL) { _, data, _ ->
            data.dispose { info ->
                if (info.next_list.isFillData()) {
                    if (!info.next_list.name.isNullOrBlank()) {
                        binding.model!!.name.set(info.next_list.name)
                        setCanNotEditNoClick(binding.fas1Name)
                    }
                    if (!info.next_list.idcard.isNullOrBlank()) {
                        binding.model!!.number.set(info.next_list.idcard)
                        setCanNotEditNoClick(binding.fas1CardId)
                    }
                    if (!info.next_list.bank_card.isNullOrBlank()) {
                        binding.model!!.bankId.set(info.next_list.bank_card)
                        setCanNotEditNoClick(binding.fas1BankId)
                    }
                    if (!info.next_list.phone.isNullOrBlank()) {
                        binding.model!!.phone.set(info.next_list.phone)
                        setCanNotEditNoClick(binding.fas1Phone)
                    }
                }
            }
        }
    }

    /**
     * Sends [map] as a POST to [url] with a loading dialog, parses the answer into [R]
     * and hands it to [onResult]; [onEnd] runs after the dialog is closed.
     */
    private inline fun <reified R> post(
            url: String,
            map: Map<String, Any?>,
            loadingType: LoadingType,
            requestType: RequestType = RequestType.STOP_LATER,
            noinline onEnd: (() -> Unit)? = null,
            crossinline onResult: (String, R, Boolean) -> Unit
    ) {
        val headers = LinkedHashMap<String, String>()
        val api: BaseAPI? = null
        // When R is String, the raw body is passed through by cast instead of going through Gson.
        val isString = R::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the full reified type, such as
        // Request<ContractInfoBean>, so Gson can fill nested generics.
        val token = object : TypeToken<R>() {}.type
        val fullUrl = joinNetUrl(url)
        val dialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // identifies the request by lifecycle, path and parameter names to spot repeated calls
        val key = "$lifecycle&$url&" + map.keys.joinToString("_") { it }
        var cancelledBefore = false
        // For commit the key ends in
        // "&/api/contract/authVerify&contract_id_verify_type_vcode_platform"; values are not part
        // of it, so calls that differ only in values count as the same request.
        when (requestType) {
            // STOP_LATER, the default, drops the new call while an undisposed one with the same
            // key is still held; a collected weak reference counts as not running.
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            // STOP_BEFORE disposes the running call and goes on with the new one.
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
        // After a cancel, a dialog already showing for this key is reused rather than stacked; in
        // every other case a dialog from getLoadingDialog is shown and registered.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (dialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(dialog)
                LoadingDialogUtil.showDialog(dialog)
            }
        } else if (dialog != null) {
            NetManager.dialogMap[key] = WeakReference(dialog)
            LoadingDialogUtil.showDialog(dialog)
        }
        // The request and the JSON parsing in map both run on the io scheduler; the pair of raw
        // text and parsed value is delivered on the main thread.
        val observable = whenMethod(Method.POST, fullUrl, map, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isString) it to GsonUtils.fromJson<R>(it, token) else it to (it as R)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        // RxJava calls onError or onComplete but never both, so onFailure runs this itself to
        // close the dialog and fire onEnd on errors too.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(dialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // HttpException gets a service-unavailable message, IOException or NoNetworkException
            // a network message, and anything else its own message; + "" turns a null message into
            // "null".
            toast(when {
                e is HttpException -> "服务暂不可用"
                e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> e.message + ""
            })
            onComplete.run()
        }
        // onResult always gets false as its third argument.
        val disposable = observable.bindingLifecycle(lifecycle).subscribe(
                Consumer { onResult(it.first, it.second, false) },
                onFailure,
                onComplete
        )
        // NO_PROCESSING calls are never registered, so later calls with the same key neither
        // filter nor cancel them.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Takes focus and the click listener away so the field can no longer be edited or tapped; a
     * null view is ignored.
     */
    private fun setCanNotEditNoClick(view: View?) {
        view?.isFocusable = false
        view?.isFocusableInTouchMode = false
        view?.setOnClickListener(null)
    }

}
