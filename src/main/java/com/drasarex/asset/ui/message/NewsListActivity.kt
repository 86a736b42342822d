/*
 * Shows a refreshable list of news items and opens an item's link in the in-app web page when it
 * is tapped. The list base calls httpRequest with a load type and parameters. That method posts to
 * the infos endpoint on an IO thread, parses the JSON with Gson, and hands the result back on the
 * main thread to onSuccess or onError. The base then fills the adapter through setNewData or
 * addMoreData. Requests are tracked in NetManager's shared maps under a key, so a second identical
 * request is dropped while the first is still running.
 */
package com.drasarex.asset.ui.message

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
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
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.NewsBean
import com.drasarex.asset.bean.OnCustomMessageReadEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemNewsBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class NewsListActivity : BaseListActivity<NewsBean>() {
    
    /**
     * The adapter is created lazily on first use in setAdapter and starts empty. Its click handler
     * reads the bound item's link_url. If the link is null, the tap is ignored.
     */
    private val apt by lazy {
        BaseAdapter<NewsBean, ItemNewsBinding>(R.layout.item_news, ArrayList()).apply {
            onBind { itemBinding, position, data ->
                itemBinding.root.setOnClickListener {
                    val linkUrl = data.link_url
                    if (linkUrl != null) {
                        try {
                            // Resolve the ARouter path registered for the web page
                            val path = RouterMap.MAP[WebActivity::class.java.name]
                                ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
                            // A missing route throws, and the catch below only prints it, so the
                            // tap then does nothing.
                            path.route("url" to linkUrl)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
    
    override fun initListener() {
    
    }
    
    override fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = apt
        // Pull-to-refresh is turned on here, so refresh loads reach httpRequest through the base.
        setEnableRefresh(true)
    }
    
    override fun initTitle(titleView: SimpleTitleView?) {
        super.initTitle(titleView)
        titleView?.setTitleText("示例知产资讯")
    }
    
    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        val onResult: (String, Request<List<NewsBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({ onError(loadType) }, { onSuccess(loadType, null) }, { onSuccess(loadType, it) })
        }
        val onStart: () -> Unit = { onStart(loadType) }
        // Because this handler is set, request errors reach onError(loadType) and skip the generic
        // toast.
        val onFail: ((Throwable) -> Unit)? = { onError(loadType) }
        val headers = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        val type = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<NewsBean>>>() {}.type
        val url = joinNetUrl("/api/im/infos")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request for duplicate filtering and dialog tracking
        val key = "$requestLifecycle&/api/im/infos&" + prams.entries.joinToString("_") { "${it.key}=${it.value}" }
        var cancelled = false
        when (type) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a disposable that has been garbage-collected
                // counts as not running.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // Returning here skips the dialog and onStart, so a repeated refresh or
                    // load-more leaves the running request alone.
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a replaced request, onStart is not called again, because the cancelled one already
        // started the load. The dialog is shown only if the one stored under this key is not
        // already showing.
        if (RequestType.STOP_BEFORE == type && cancelled) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            onStart()
        }
        val observable = whenMethod(method, url, prams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) {
                    // Gson is given the full generic type from the TypeToken, so the list elements
                    // are built as NewsBean and not as plain maps.
                    json to GsonUtils.fromJson<Request<List<NewsBean>>>(json, token)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    json to (json as Any as Request<List<NewsBean>>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // onResult ignores the raw JSON and the boolean, and uses only the parsed response.
        val onNext = Consumer<Pair<String, Request<List<NewsBean>>>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onErrorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onFail == null) {
                var message = "您的网络不给力，请稍后再试"
                // An HTTP status error gets its own message. IO and no-network errors keep the
                // default, and any other error shows its own message text.
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = "${e.message}"
                }
                toast(message)
            } else {
                onFail.invoke(e)
            }
            // RxJava does not call onComplete after onError, so the dialog is dismissed here
            // explicitly on failure.
            onComplete.run()
        }
        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onErrorConsumer, onComplete)
        } else {
            observable.subscribe(onNext, onErrorConsumer, onComplete)
        }
        // The disposable is stored under the key. This is what lets the next call with identical
        // parameters be filtered until this one is disposed.
        if (RequestType.NO_PROCESSING != type) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
    
    override fun setNewData(data: List<NewsBean>?) {
        // Replaces the adapter's items on a fresh load, while addMoreData appends them for paging.
        apt.setDatas(data)
    }
    
    override fun addMoreData(data: List<NewsBean>?) {
        apt.addAllData(data)
    }
    
    override fun onSuccess(loadType: LoadType, data: List<NewsBean>?) {
        super.onSuccess(loadType, data)
        // The read event is posted after every successful load, including one that returned no
        // list, and only after the base has handled the data.
        EventBus.getDefault().post(OnCustomMessageReadEvent(MessageTarget.NEWS_LIST))
    }
    
}
