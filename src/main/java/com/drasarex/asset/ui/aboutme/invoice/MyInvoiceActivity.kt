/*
 * Shows the user's invoices as a paged list with pull-to-refresh and load-more, on top of
 * BaseListActivity. The httpRequest override posts to api/bill/list on an IO thread and parses the
 * JSON into Request<List<InvoiceBean>>. It reports back on the main thread through onStart,
 * onSuccess and onError for the given load type. setNewData and addMoreData then fill the lazily
 * built adapter. A RefreshInvoiceListEvent starts a new refresh, and running requests are tracked
 * in NetManager's shared maps by a key so that a repeated call is dropped while one is still
 * active.
 */
package com.drasarex.asset.ui.aboutme.invoice

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.InvoiceBean
import com.drasarex.asset.bean.RefreshInvoiceListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemInvoiceBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.verticalPadding
import retrofit2.HttpException

@StartEvent
class MyInvoiceActivity : BaseListActivity<InvoiceBean>() {
    /**
     * Built on first access with an empty list, so the adapter exists before any page has loaded.
     */
    private val apt by lazy {
        BaseAdapter<InvoiceBean, ItemInvoiceBinding>(R.layout.item_invoice, ArrayList()).apply {
            onBind { itemBingding, _, data ->
                itemBingding.root.onClick {
                    // Only invoices whose state is 3 open the details screen, with the bean passed
                    // under "invoice"; tapping any other state does nothing.
                    when (data.state) {
                        3 -> route<InvoiceDetailsActivity>("invoice" to data)
                    }
                }
            }
        }
    }

    override fun initTitle(titleView: SimpleTitleView?) {
        super.initTitle(titleView)
        titleView?.apply {
            // The left button closes this screen and the right button opens OrderInvoiceActivity
            // to request a new invoice.
            change {
                setTitle("我的发票")
                setRightText("开发票")
                setOnLeftClick {
                    finish()
                }
                setOnRightClick {
                    route<OrderInvoiceActivity>()
                }
            }
        }
    }

    override fun initListener() {
    }

    @Subscribe
    fun getRefreshInvoiceListEvent(event: RefreshInvoiceListEvent) {
        // Reloads from the first page with the general loading dialog, for example after another
        // screen changes the invoice list.
        requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
    }
    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.adapter = apt
        recyclerView.apply {
            horizontalPadding = dip(12)
            verticalPadding = dip(16)
            // Turning clipping off lets items scroll through the 12dp/16dp padding instead of
            // being cut at its edge.
            setClipToPadding(false)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(12f))
        }
    }

    /**
     * Shows a loading dialog, runs the call, and routes the parsed result or the error to the base
     * list callbacks for loadType.
     */
    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        val startCall: () -> Unit = {
            onStart(loadType)
        }
        val errorCall: ((Throwable) -> Unit)? = {
            onError(loadType)
        }
        // The parsed Request chooses one of three lambdas: onError, onSuccess with null, or
        // onSuccess with the list.
        val resultCall: (String, Request<List<InvoiceBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({ onError(loadType) }, { onSuccess(loadType, null) }) {
                onSuccess(loadType, it)
            }
        }
        val headers: Map<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val baseUrl: String? = null
        val useCacheType = UseCacheType.CACHE_NET
        val method = Method.POST
        val currentLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken keeps the nested generic type, so Gson can build the list of
        // InvoiceBean and not raw maps.
        val type = object : TypeToken<Request<List<InvoiceBean>>>() {}.type
        val url = joinNetUrl("api/bill/list")
        // May be null for some loading types, in which case no dialog is shown or stored.
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Requests are keyed by lifecycle, path and parameter names to detect duplicates
        val key = "$currentLifecycle&api/bill/list&" + prams.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // Entries are weak references, so a collected or already disposed subscription no
                // longer blocks a new request.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // Only a STOP_BEFORE cancellation takes this branch; it skips startCall and shows the
        // dialog only if none is showing for the key. With STOP_LATER, the else branch always
        // runs.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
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
            startCall()
        }
        val observable = whenMethod(method, url, prams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { source: String ->
                if (!isString) {
                    // Parsing happens inside map, so it runs on the IO scheduler before the result
                    // moves to the main thread.
                    source to GsonUtils.fromJson<Request<List<InvoiceBean>>>(source, type)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    source to (source as Any as Request<List<InvoiceBean>>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<InvoiceBean>>>> {
            resultCall(it.first, it.second, false)
        }
        val onCompleteCall = Action {
            // Completion dismisses the dialog; onEnd is null here, so nothing else runs.
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onErrorCall = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            val callback = errorCall
            if (callback == null) {
                var message = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                // errorCall is set above, so failures go to onError(loadType) for the base list to
                // handle.
                callback(e)
            }
            // RxJava does not call onComplete after onError, so the dialog is dismissed here
            // explicitly.
            onCompleteCall.run()
        }
        val disposable: Disposable = if (currentLifecycle != null) {
            // The subscription is bound to the activity lifecycle so that it is dropped along with
            // the screen.
            observable.bindingLifecycle(currentLifecycle).subscribe(onNext, onErrorCall, onCompleteCall)
        } else {
            observable.subscribe(onNext, onErrorCall, onCompleteCall)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored under the key so that the next call with the same key can
            // detect that this request is still running.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun setNewData(data: List<InvoiceBean>?) {
        // Replaces the adapter's items with a freshly loaded first page.
        apt.setDatas(data)
    }

    override fun addMoreData(data: List<InvoiceBean>?) {
        // Appends a load-more page after the items already shown.
        apt.addAllData(data)
    }
}
