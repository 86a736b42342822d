/*
 * Runs the second step of an identity check, where the user supplies three ID photos: front,
 * national-emblem side and a photo holding the card. Each photo is uploaded as soon as it is
 * picked, and its returned URL is stored in an activity-scoped IdentityCheckVM. commit() then
 * posts the three URLs with the contract id, and on success posts a refresh event and switches the
 * activity to fragment 2. When the view model has no name yet, the fragment first fetches the
 * contract info to fill in the ID type, name and number. Both requests go through
 * launchNetRequest, which drops duplicates, shows a loading dialog, parses JSON off the main
 * thread and delivers the result on the main thread.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.net.NoNetworkException
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractInfoBean
import com.drasarex.asset.bean.RefreshContractListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.FragmentIdentityCheck2Binding
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.utils.getExtendsionPath
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class IdentityCheck2Fragment : BaseAssetFragment() {

    /**
     * Inflated lazily on first access, which is onCreatRootView, so later calls return the same
     * root view for this fragment instance.
     */
    private val binding: FragmentIdentityCheck2Binding by lazy { getDataBinding(R.layout.fragment_identity_check_2) }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Scoped to the activity, so the contract and the photo paths set here are shared with the
        // activity's other steps and survive switching fragments.
        binding.model = ViewModelProvider(requireActivity()).get(IdentityCheckVM::class.java)
        binding.defaultCardPortrait = R.drawable.icon_card_portrait
        binding.defaultCardEmblem = R.drawable.icon_card_national_emblem
        binding.defaultCardHold = R.drawable.icon_card_hold
        binding.nextStep.onClick { commit() }

        // The index 0, 1 or 2 picks which view-model path field receives the uploaded URL in
        // selectPicture.
        binding.sendImageCardPortrait.onClick { selectPicture(0) }
        binding.sendImageCardEmblem.onClick { selectPicture(1) }
        binding.sendImageCardHold.onClick { selectPicture(2) }

        // Skips the fetch when a name is already present, for example when the user comes back to
        // this step after the info was loaded.
        if (binding.model?.name?.get().isNullOrBlank())
            getContractInfo()
    }

    /**
     * Opens the gallery in single-pick mode with the camera allowed, GIFs excluded and compression
     * on; cancelling does nothing.
     */
    private fun selectPicture(index: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(1)
            .previewImage(true)
            .isCamera(true)
            .isGif(false)
            .compress(true)
            .isOriginalImageControl(false)
            .minimumCompressSize(1536)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // Only the first selected item is uploaded. The callback's qiniu_url goes to
                    // the field chosen by index, so an index outside 0..2 would store nothing.
                    GeneralApiUtil.uploadFile(
                        File(result?.get(0)?.run { getExtendsionPath() }),
                        requireActivity(),
                        requireActivity()
                    ) {
                        when (index) {
                            0 -> binding.model?.cardPortraitPath?.set(it.qiniu_url)
                            1 -> binding.model?.cardEmblemPath?.set(it.qiniu_url)
                            2 -> binding.model?.cardHoldPath?.set(it.qiniu_url)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Requires the contract and all three uploaded paths; if any is still null, `!!` throws
     * NullPointerException before the request is built.
     */
    private fun commit() {
        launchNetRequest<Any>(
            url = "api/contract/uploadIdPhoto",
            params = mutableMapOf(
                "contract_id" to binding.model!!.contract.get()!!.id,
                "front_url" to binding.model!!.cardPortraitPath.get()!!,
                "back_url" to binding.model!!.cardEmblemPath.get()!!,
                "hold_url" to binding.model!!.cardHoldPath.get()!!,
                "platform" to "1"
            ),
            responseType = object : TypeToken<Request<Any>>() {}.type
        ) {
            // The server message is shown whether or not the call succeeded.
            it.msg?.let { msg -> toast(msg) }
            it.success {
                // The refresh event is posted before the step switch, so contract-list listeners
                // are notified even if the activity cast fails.
                EventBus.getDefault().post(RefreshContractListEvent())
                (activity as? IdentityCheckActivity)?.swichFragment(2)
            }
        }
    }

    /**
     * 获取合同信息，回填证件类型、姓名和证件号
     */
    private fun getContractInfo() {
        // Uses the same contract id as commit(); the callback writes the ID type label and copies
        // next_list.name and next_list.idcard into the view model.
        launchNetRequest<ContractInfoBean>(
            url = "api/contract/getInfo",
            params = mutableMapOf(
                "contract_id" to binding.model!!.contract.get()!!.id,
                "platform" to "1"
            ),
            responseType = object : TypeToken<Request<ContractInfoBean>>() {}.type,
        ) {
            it.dispose { data ->
                binding.idCardType.text = data.getIdTypeStr()
                binding.model?.name?.set(data.next_list.name)
                binding.model?.number?.set(data.next_list.idcard)
            }
        }
    }

    /**
     * POST 请求：过滤重复请求，显示加载框，解析返回并绑定生命周期
     */
    private fun <T> launchNetRequest(
        url: String,
        params: MutableMap<String, Any>,
        responseType: Type,
        onResult: (Request<T>) -> Unit
    ) {
        // These settings are fixed for every call: POST, drop a new call while one is running, no
        // extra headers, default error toasts, and this fragment's lifecycle.
        val method = Method.POST
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val lifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val fullUrl = joinNetUrl(url)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // The duplicate key is built from the lifecycle's string, the url and the param names (not
        // their values). For example, getInfo yields
        // "<lifecycle>&api/contract/getInfo&contract_id_platform", so two calls with different ids
        // still collide.
        val key = "$lifecycle&$url&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // A live, undisposed Disposable under the same key makes this call return without
                // a dialog or request. Because the map holds weak references, a collected entry
                // counts as not running.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            // Disposes the pending call and records this, so the dialog logic below can reuse a
            // dialog that is still showing.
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
        // After a cancel, a new dialog is registered and shown only if the one stored for the key
        // is no longer showing; otherwise a dialog is always registered and shown.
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
        // whenMethod yields the raw response String. The explicit responseType is needed because T
        // is erased at runtime, and the pair keeps the raw body next to the parsed Request.
        val observable = whenMethod(method, fullUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { source: String ->
                if (!isString) source to GsonUtils.fromJson<Request<T>>(source, responseType)
                else source to (source as Any as Request<T>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val resultConsumer = Consumer<Pair<String, Request<T>>> { onResult(it.second) }
        // Called by RxJava on completion and also called manually from errorConsumer, since a
        // stream ends with either error or complete, not both, and the dialog must be dismissed in
        // both cases.
        val completeAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // With no onError given, HttpException and network failures map to fixed messages, and any
        // other error shows its own message.
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                toast(
                    when (e) {
                        is HttpException -> "服务暂不可用"
                        is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> "${e.message}"
                    }
                )
            } else {
                onError(e)
            }
            completeAction.run()
        }
        // Binding to the lifecycle ties the subscription to this fragment's lifecycle.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(resultConsumer, errorConsumer, completeAction)
        } else {
            observable.subscribe(resultConsumer, errorConsumer, completeAction)
        }
        // Storing the disposable under the key is what lets the check at the top find this request
        // while it is still in flight.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }


    /**
     * Resets the activity title each time this step becomes visible, since other steps may have
     * changed it.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        (activity as? IdentityCheckActivity)?.changeTitle("身份校验")
    }

}
