/*
 * Shows search results for a keyword as a two-column, pageable list and opens a detail screen when
 * an item is tapped. The base list fragment calls httpRequest with a load type and page
 * parameters. This class adds the keyword from the hosting SearchResultActivity, posts the request
 * to the search endpoint, parses the JSON reply with Gson and reports back through onStart,
 * onSuccess and onError. setNewData and addMoreData fill the shared adapter apt. searchEmpty is
 * shared by setStatusManager and the result handler, which updates its text when a first-page
 * search returns nothing.
 */
package com.drasarex.asset.ui.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceDetailData
import com.drasarex.asset.databinding.ItemListServerBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.SearchNoDataStatusView
import com.drasarex.asset.ui.serve.ServiceDetailActivity2
import com.drasarex.asset.widget.HeadColors
import com.drasarex.asset.widget.MyRefreshHead
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class ServerListFragment : BaseListFragment<ServiceDetailData>() {
    /**
     * Built lazily with an empty list. setNewData replaces its contents and addMoreData appends to
     * them. Each bound row gets a click handler that opens the detail screen for that item's id.
     */
    private val apt: BaseAdapter<ServiceDetailData, ItemListServerBinding> by lazy {
        BaseAdapter<ServiceDetailData, ItemListServerBinding>(R.layout.item_list_server,
                mutableListOf()).apply {
            onBind { binding, i, data ->
                binding.root.onClick {
                    // An id such as "12" routes with typeId 12. A non-numeric id gives null, so a
                    // toast is shown and no navigation happens.
                    if (data.id.toIntOrNull() == null) {
                        "数据错误，请重试".toast()
                        return@onClick
                    }
                    route<ServiceDetailActivity2>("typeId" to data.id.toInt())

                }
            }
        }
    }
    
    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_list_service
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        (activity as? SearchResultActivity)?.changeFilterLayout(false)
        val head = MyRefreshHead(requireContext(), HeadColors.WHITE_BLUE)
        mSmartRefresh.setRefreshHeader(head)
    }

    override fun httpRequest(loadType: LoadType, pageParams: Map<String, String>, loadingType: LoadingType) {
        val prams: MutableMap<String, Any?> = pageParams.toMutableMap()

        (activity as SearchResultActivity)
            .getKeyWord()
            ?.let {
                // A blank keyword such as "  " is not sent, so the search runs without one.
                if (!it.isNullOrBlank()) {
                    prams.put("keyword", it)
                }
            }
        // Only page, page_size and keyword reach the server. Any other entry in pageParams is
        // dropped here and also left out of the request key.
        val reallyPrams = prams.filter {
            val list = listOf("page","page_size","keyword")
            list.contains(it.key)
        }.toMutableMap()
        // With NO_PROCESSING neither branch of the when below matches, stopped stays false, and
        // the disposable is never stored in NetManager.disposableMap.
        val type = RequestType.NO_PROCESSING
        val onResult: (String, Request<PageBean<ServiceDetailData>>, Boolean) -> Unit = { source, data, b ->
            data.dispose({onError(loadType)}, {onSuccess(loadType, null)},{onSuccess(loadType, it.lists)
                // The empty-view text changes only when the first page comes back empty, not when
                // a later page does.
                if(it.lists.isNullOrEmpty() && loadType == LoadType.LOAD_INIT){
                    searchEmpty.changeText(prams["keyword"] as String?)
                }})
        }
        val onRequestStart: () -> Unit = { onStart(loadType) }
        val onRequestError: ((Throwable) -> Unit)? = { onError(loadType) }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val api: BaseAPI? = null
        val method = Method.POST
        val bindLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the map step parses the body
        // with Gson using token.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<PageBean<ServiceDetailData>>>() {}.type
        val url = joinNetUrl("api/case/search")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // identifies a request by its lifecycle, path and parameter names
        val key = "$bindLifecycle&api/case/search&" + reallyPrams.keys.joinToString("_") { it }
        // Set only when an unfinished request with the same key was cancelled. In that case the
        // loading dialog already showing for it is kept instead of being shown again.
        var stopped = false
        when (type) {
            RequestType.STOP_LATER -> {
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
                    stopped = true
                }
            }
            else -> {
            }
        }
        // After a cancellation, onRequestStart is not called again, and a dialog is shown only if
        // none is showing for this key. Otherwise the dialog is registered under the key and
        // shown, then onStart runs.
        if (RequestType.STOP_BEFORE == type && stopped) {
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
            onRequestStart()
        }
        // The request and the Gson parsing both run on an IO thread, and results are delivered on
        // the main thread. Each emission pairs the raw body string with the parsed reply.
        val observable = whenMethod(method, url, reallyPrams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                @Suppress("UNCHECKED_CAST")
                if (!isString) it to GsonUtils.fromJson<Request<PageBean<ServiceDetailData>>>(it, token)
                else it to (it as Request<PageBean<ServiceDetailData>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // RxJava does not call onComplete after onError, so onFailure runs this itself. That way
        // the dialog is dismissed on both paths.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onNext = Consumer<Pair<String, Request<PageBean<ServiceDetailData>>>> {
            onResult(it.first, it.second, false)
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // onRequestError is set above, so failures go to onError(loadType). The toast mapping
            // applies only when no error callback is given: HttpException, then other non-IO
            // errors with their own message, then IO or no-network errors.
            if (onRequestError == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e !is IOException && e !is NoNetworkException -> "${e.message}"
                    else -> "您的网络不给力，请稍后再试"
                }
                message.toast()
            } else {
                onRequestError(e)
            }
            onComplete.run()
        }
        // lifecycle is the fragment's and is non-null here, so the subscription is tied to it
        // through bindingLifecycle.
        val disposable: Disposable = if (bindLifecycle != null) {
            observable.bindingLifecycle(bindLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != type) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun setStatusManager() {
        mStatusManager = (
            DefPageUtils.getDefPage(
                DefPageType.SEARACH,
                context!!,
                mSmartRefresh,
                null,
                null,
                searchEmpty
            ) {
                // The retry action on the default page reloads from the first page.
                requestData(LoadType.LOAD_INIT)
            }
        )
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.adapter = apt
        recyclerView.setBackgroundResource(R.drawable.shape_top_and_bottom_radius)
        // Two columns. The divider decoration is given 16f as its spacing value.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                16f
            ))
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

    }

    override fun setNewData(data: List<ServiceDetailData>?) {
        apt.setDatas(data)
        // Scrolling back to the top lets a fresh search start at its first result rather than at
        // the old scroll position.
        mRecyclerView?.scrollToPosition(0)
    }

    override fun addMoreData(data: List<ServiceDetailData>?) {
        apt.addAllData(data)
    }

    /**
     * Created on first use and shared with DefPageUtils in setStatusManager. The result handler
     * later changes its text.
     */
    internal val searchEmpty:SearchNoDataStatusView by lazy { SearchNoDataStatusView() }
}
