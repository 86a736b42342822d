/*
 * Shows the user's order invoice records as a paged list fetched by POST from api/user/billLists,
 * and lets each row open the invoice application screen with that order's details.
 * BaseListActivity calls setAdapter to wire the RecyclerView, and calls httpRequest for each
 * refresh or load-more; the parsed list is handed back through onSuccess with the same load type.
 * A RefreshInvoiceListEvent on the event bus starts a new refresh. httpRequest shares state
 * through NetManager's disposableMap and dialogMap, keyed per lifecycle, path and parameter names,
 * so an identical request is dropped while an earlier one is still running.
 */
package com.drasarex.asset.ui.aboutme.invoice

import android.app.Dialog
import androidx.lifecycle.Lifecycle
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
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.InvoiceBean
import com.drasarex.asset.bean.RefreshInvoiceListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemOrderInvoiceBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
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

/**
 * 订单开票
 */
@StartEvent
class OrderInvoiceActivity : BaseListActivity<InvoiceBean>() {

    /**
     * The adapter is built on first access and starts with an empty list, which setNewData and
     * addMoreData later fill.
     */
    private val apt by lazy {
        BaseAdapter<InvoiceBean, ItemOrderInvoiceBinding>(R.layout.item_order_invoice, ArrayList()).apply {
            onBind { itemBingding, i, data ->
                itemBingding.itemInvoiceButton.onClick {
                    try {
                        // If the router map has no path for ApplyInvoiceActivity, the Throwable is
                        // caught just below, so the tap only prints a stack trace and opens
                        // nothing.
                        val path = RouterMap.MAP[ApplyInvoiceActivity::class.java.name]
                            ?: throw Throwable("class " + ApplyInvoiceActivity::class.java.name + " has't ARouter")
                        // Passes the row's order number, amount, bill id and order id to the
                        // application screen.
                        route(path, "orderSn" to data.order_sn, "money" to data.amount, "billId" to data.bill_id, "orderId" to data.order_id)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun initTitle(titleView: SimpleTitleView?) {
        super.initTitle(titleView)
        titleView?.change {
            setTitle("订单开票")
            setOnLeftClick { finish() }
        }
    }

    /**
     * Reloads from the first page with the general loading dialog; it passes through the same
     * duplicate filter, so an event that arrives while a list request is in flight is ignored.
     */
    @Subscribe
    fun getRefreshInvoiceListEvent(event: RefreshInvoiceListEvent) {
        requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
    }


    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)

        recyclerView.run {
            // Items get 12dp side and 16dp top and bottom padding; clipToPadding false lets them
            // scroll through that padding.
            horizontalPadding = dip(12)
            verticalPadding = dip(16)
            clipToPadding = false
            adapter = apt
            addItemDecoration(DividerItemDecoration(12f))
        }
    }

    override fun httpRequest(
        loadType: LoadType,
        prams: Map<String, String>,
        loadingType: LoadingType
    ) {
        val onStartCall = { onStart(loadType) }
        val onErrorCall: ((Throwable) -> Unit)? = { onError(loadType) }
        // The response goes to Request.dispose with three callbacks: the first reports an error,
        // the second reports success with a null list, and the third passes the list to onSuccess.
        val onResultCall: (String, Request<List<InvoiceBean>>, Boolean) -> Unit = { source, data, isCache ->
            data.dispose({ onError(loadType) }, { onSuccess(loadType, null) }) {
                onSuccess(loadType, it)
            }
        }
        val onEndCall: (() -> Unit)? = null
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val bindLifecycle: Lifecycle? = lifecycle
        // The simple name "Request" never equals "String", so isString is false and the map step
        // always parses with Gson.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<InvoiceBean>>>() {}.type
        val url = joinNetUrl("api/user/billLists")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // one key per lifecycle, path and parameter names, used to detect duplicate requests
        val key = "$bindLifecycle&api/user/billLists&" + prams.keys.joinToString("_") { it }

        var cancelled = false
        // requestType is fixed to STOP_LATER, so only the first branch runs here: a live earlier
        // request makes this call return before any dialog or onStart.
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a collected disposable counts as no running
                // request.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }

        // After cancelling an older request, onStart is not called again and the dialog is shown
        // only if the earlier one is no longer showing.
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
            onStartCall()
        }

        // The call runs on the io thread, JSON is parsed there into a pair of raw text and typed
        // response, and results are delivered on the main thread.
        val observable = whenMethod(method, url, prams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) {
                    json to GsonUtils.fromJson<Request<List<InvoiceBean>>>(json, token)
                } else {
                    json to (json as Request<List<InvoiceBean>>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<List<InvoiceBean>>>> {
            onResultCall(it.first, it.second, false)
        }
        // RxJava calls onComplete only on success, so onFailure runs this itself to dismiss the
        // dialog.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEndCall?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // onErrorCall is set above, so errors go to onError(loadType) and the toast branch is
            // not taken.
            if (onErrorCall == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e !is IOException && e !is NoNetworkException -> "${e.message}"
                    else -> "您的网络不给力，请稍后再试"
                }
                toast(message)
            } else {
                onErrorCall(e)
            }
            onComplete.run()
        }

        val disposable = if (bindLifecycle != null) {
            // The subscription is bound to the activity lifecycle.
            observable.bindingLifecycle(bindLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Storing the disposable under the key is what lets the next call detect that this request
        // is still running.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun initListener() {

    }

    /**
     * Replaces the adapter's rows with a refreshed page.
     */
    override fun setNewData(data: List<InvoiceBean>?) {
        apt.setDatas(data)
    }

    /**
     * Appends a further page after the existing rows.
     */
    override fun addMoreData(data: List<InvoiceBean>?) {
        apt.addAllData(data)
    }

}
