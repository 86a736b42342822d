/*
 * Hosts a message list child fragment and fills it with summary entries fetched by a POST to
 * api/im/index, but only for a logged-in user. The fetch runs when the view is set up, on every
 * resume and whenever YzIM asks for a list refresh. Each returned bean becomes a CustomMessageBean
 * whose targetId follows its type. The child's entry for that id is cleared before the item is
 * sent through YzIM. Overlapping calls are filtered through NetManager's shared maps of weakly
 * held disposables and dialogs, keyed by lifecycle, path and parameter names.
 */
package com.drasarex.asset.im

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.CustomMessageBean
import com.drasarex.asset.bean.LoginSuccessEvent
import com.drasarex.asset.bean.LogoutEvent
import com.drasarex.asset.bean.MessageBean
import com.drasarex.asset.bean.OnCustomMessageReadEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.interfaces.MessageListRefreshListener
import yz.drasarex.kit.ui.Fragment.MessageListFragment

@StartEvent
class MessageFragment : BaseAssetFragment(), MessageListRefreshListener {

    /**
     * Lazy, so the instance added in onInitView is the same one later cleared by results and read
     * events.
     */
    val childFragment: MessageListFragment by lazy {
        MessageListFragment()
    }

    /**
     * Returns a layout resource id rather than an inflated view.
     */
    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Any {
        return R.layout.fragment_asset_message
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction().replace(R.id.message_container, childFragment)
            .commit()
        childFragment.hideTitleLayout()
        // Registered here and cleared in onDestroyView, so refresh callbacks only arrive while a
        // view exists.
        YzIM.setOnMessageListRefreshListener(this)
        getImIndex()
    }

    private fun getImIndex() {
        // Without login nothing is requested and the list keeps whatever it shows.
        if (!UserConfig.isLogin()) return
        val map = mutableMapOf<String, Any>()
        // Only the parsed response is used; the raw JSON and the Boolean are ignored. A null list
        // adds nothing.
        val onResult: (String, Request<List<MessageBean>>, Boolean) -> Unit = { _, data, _ ->
            data.success { listResponse: List<MessageBean>? ->
                listResponse?.forEach { bean ->
                    val message = CustomMessageBean().apply {
                        headSource = bean.icon
                        name = bean.name
                        content = bean.title
                        count = bean.number
                        tip = bean.tip
                        type = bean.type
                        // A time that is not a number, such as an empty string, becomes 0.
                        time = bean.time.toLongOrNull() ?: 0L
                        // Only types 1 and 2 get their own ids; every other type shares "unknown",
                        // so such beans clear the same entry one after another.
                        targetId = when (bean.type) {
                            1 -> "collection_dynamic"
                            2 -> "news_list"
                            else -> "unknown"
                        }
                    }
                    // Clearing first means a refresh replaces the entry for this id instead of
                    // adding beside it.
                    childFragment.onClear(message.targetId)
                    YzIM.sendMessageListItemMessage(message)
                }
            }
        }
        val headers = mutableMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // With STOP_LATER a call made while the same request is still running returns early, so
        // the resume and refresh triggers do not send duplicates.
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        // Used both to bind the subscription to the fragment and as part of the key.
        val ownerLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the JSON is always parsed with
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<MessageBean>>>() {}.type
        val url = joinNetUrl("api/im/index")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        var cancelledBefore = false
        // Identifies the request per lifecycle, path and parameter names, used to filter duplicates
        val key = "$ownerLifecycle&api/im/index&" + map.keys.joinToString("_") { it }
        when (requestType) {
            RequestType.STOP_LATER -> {
                // A reference cleared by GC reads as null and counts as not running.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // cancelledBefore can only be true after the STOP_BEFORE branch disposed a running
        // request.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            // Keep showing the dialog of the cancelled request instead of opening a second one
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // Runs the call on the io scheduler and delivers the parsed pair on the main thread.
        val observable = whenMethod(method, url, map, 0, headers, api).subscribeOn(Schedulers.io())
            .map { json ->
                @Suppress("UNCHECKED_CAST")
                val result: Request<List<MessageBean>> =
                    if (!isString) GsonUtils.fromJson(json, token) else json as Request<List<MessageBean>>
                json to result
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<MessageBean>>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses the loading dialog, which is null for LoadingType.NONE, then runs onEnd.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // With no onError, an HttpException and an I/O or no-network failure each get a fixed
        // text, and any other error shows its own message.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                var message = "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                if (e is HttpException) {
                    message = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = "${e.message}"
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            // RxJava does not call onComplete after an error, so the dialog cleanup is run here by
            // hand.
            onComplete.run()
        }
        val disposable: Disposable = if (ownerLifecycle != null) {
            observable.bindingLifecycle(ownerLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored under the key so a later call with the same key can check isDisposed before
            // sending again.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so counts follow reads made elsewhere.
        getImIndex()
    }

    @Subscribe
    fun onCustomMessageReadEvent(event: OnCustomMessageReadEvent) {
        // Clears the entry of a message read elsewhere without waiting for a new fetch.
        childFragment.onClear(event.targetId)
    }

    override fun onMessageListRefresh() {
        getImIndex()
    }

    override fun onDestroyView() {
        // onInitView registers the listener again when the view is recreated.
        YzIM.setOnMessageListRefreshListener(null)
        super.onDestroyView()
    }

    fun loginSuccess(event: LoginSuccessEvent) {
    }

    @Subscribe
    fun logOut(event: LogoutEvent) {
    }
}
