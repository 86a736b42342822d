/*
 * Shows a paged search list of trademark entries, fetched from api/mark/search, and fetches filter
 * options for the hosting SearchResultActivity when the view is set up. Paging parameters come
 * from BaseListFragment. The host activity adds its filter params and keyword, and area is always
 * forced to "2". Both requests build a key from the lifecycle, the path and the parameter names,
 * then check NetManager's shared disposableMap and dialogMap to drop or cancel an earlier run. The
 * response is parsed with Gson on the io scheduler and handled on the main thread. Search results
 * go back to the base class through onStart, onSuccess and onError, and setNewData and addMoreData
 * fill the adapter.
 */
package com.drasarex.asset.ui.search

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.InterTrademarkBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemListInterTrademarkBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.SearchNoDataStatusView
import com.drasarex.asset.ui.deal.InterBrandTransferActivity
import com.drasarex.asset.widget.HeadColors
import com.drasarex.asset.widget.MyRefreshHead
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference

class InterTrademarkListFragment : BaseListFragment<InterTrademarkBean>() {

    /**
     * Created lazily with an empty list. onBind sets both click listeners again on every bind, so
     * a recycled row always acts on the item it currently shows: the price button opens a QQ
     * contact for the item's staff, and a tap on the row opens InterBrandTransferActivity with the
     * item's solesn.
     */
    private val apt by lazy {
        BaseAdapter<InterTrademarkBean, ItemListInterTrademarkBinding>(R.layout.item_list_inter_trademark, ArrayList())
            .apply {
                onBind { itemBinding, _, data ->
                    itemBinding.tvGetprice.setOnClickListener {
                        Util.contactFromQq(data.staff.qq)
                    }

                    itemBinding.root.onClick {
                        route<InterBrandTransferActivity>("solesn" to data.solesn)
                    }
                }
            }
    }

    /**
     * A single kept instance, so httpRequest can change its text after an empty first page and the
     * status manager shows that same view.
     */
    private val searchEmpty: SearchNoDataStatusView by lazy {//搜索无结果时的占位布局
        SearchNoDataStatusView()
    }

    /**
     * The retry action reloads from the first page with LOAD_INIT. context!! throws if this runs
     * while the fragment is detached.
     */
    override fun setStatusManager() {
        mStatusManager =
            DefPageUtils.getDefPage(
                DefPageType.SEARACH,
                context!!,
                mSmartRefresh,
                noData = searchEmpty
            ) {
                requestData(LoadType.LOAD_INIT)
            }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        // Runs once per view setup, after the base class has initialised its views.
        getFilterData()

        mSmartRefresh
            .setRefreshHeader(MyRefreshHead(requireContext(), HeadColors.WHITE_BLUE))
    }

    private fun getFilterData() {
        // Uses the same area value that httpRequest forces on the search request.
        val params = mutableMapOf<String, Any>("area" to "2")
        // Only the parsed response is used. The as? cast means a host other than
        // SearchResultActivity simply gets no filter data.
        val onResult: (String, Request<List<OptionGroupBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose {
                (activity as? SearchResultActivity)?.onGetFilterData(it)
            }
        }
        val headers = LinkedHashMap<String, String>()
        val onRequestEnd: (() -> Unit)? = null
        val onRequestError: ((Throwable) -> Unit)? = null
        // With STOP_LATER, a call made while an earlier one with the same key is still running is
        // dropped, and that earlier one is kept.
        val requestType = RequestType.STOP_LATER
        val method = Method.POST
        val currentLifecycle: Lifecycle? = lifecycle
        // Request's simple name is never "String", so this is false and the map step below always
        // takes the Gson branch.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<OptionGroupBean>>>() {}.type
        val url = joinNetUrl("api/public/mark/options")
        // With LoadingType.NONE, the null checks below skip all dialog handling whenever this
        // returns null.
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // 同一生命周期、同一接口、同一组参数名视为同一个请求
        val key = "$currentLifecycle&api/public/mark/options&" + params.keys.joinToString("_") { it }

        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a disposable that has been collected reads as
                // null and no longer blocks a new request.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42(" + key + ")")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42(" + key + ")")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        // After cancelling an earlier run, a dialog is shown only if the one stored for this key
        // is not still showing, so two dialogs never stack.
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

        val observable = whenMethod(method, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                // Pairs the raw response string with its parsed form, so onResult gets both.
                if (!isString) it to GsonUtils.fromJson<Request<List<OptionGroupBean>>>(it, token)
                else it to (it as Request<List<OptionGroupBean>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<OptionGroupBean>>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses the dialog. onFailure calls this itself, because RxJava does not call
        // onComplete after onError.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onRequestEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // With no error callback, the user gets a toast. It is one fixed text for an
            // HttpException, another for IO or no-network failures, and the exception's own
            // message for anything else.
            if (onRequestError == null) {
                var msg = "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                if (e is HttpException) {
                    msg = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                } else if (e !is IOException && e !is NoNetworkException) {
                    msg = e.message + ""
                }
                toast(msg)
            } else {
                onRequestError(e)
            }
            onComplete.run()
        }
        val disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Stored so a later call with the same key can find this subscription and skip or cancel
        // it.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun httpRequest(
        loadType: LoadType,
        pageParams: Map<String, String>,
        loadingType: LoadingType
    ) {
        // Starts from the base class's paging parameters. putAll then lets the activity's params
        // replace any key with the same name, and area is set last, so it always ends up as "2".
        val prams: MutableMap<String, Any> = pageParams.toMutableMap()

        // A hard cast, so a host that is not SearchResultActivity throws ClassCastException here.
        prams.putAll((activity as SearchResultActivity).params)

        val keyWord = (activity as SearchResultActivity).keyWord
        // A null or blank keyword is left out, so the server gets no keyword key at all.
        if (!keyWord.isNullOrBlank()) {
            prams["keyword"] = keyWord
        }

        prams["area"] = "2"

        // NO_PROCESSING skips the duplicate checks and never stores the disposable. Every refresh
        // and load-more request goes out, even when one with the same key is still running.
        val requestType = RequestType.NO_PROCESSING
        val onResult: (String, Request<PageBean<InterTrademarkBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({ onError(loadType) }, { onSuccess(loadType, null) }) {
                onSuccess(loadType, it.lists)
                // The empty-search text is updated only for an empty first page, not when a later
                // page comes back empty.
                if (it.lists.isNullOrEmpty() && LoadType.LOAD_INIT == loadType) {
                    // This is null when no keyword was sent, so the placeholder gets null in that
                    // case.
                    searchEmpty.changeText(prams["keyword"] as String?)
                }
            }
        }
        val onRequestStart: () -> Unit = { onStart(loadType) }
        // Because this is set, failures call onError for this load type and the toast branch in
        // onFailure is not used.
        val onRequestError: ((Throwable) -> Unit)? = { onError(loadType) }
        val headers = LinkedHashMap<String, String>()
        val onRequestEnd: (() -> Unit)? = null
        val method = Method.POST
        val currentLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<PageBean<InterTrademarkBean>>>() {}.type
        val url = joinNetUrl("api/mark/search")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 同一生命周期、同一接口、同一组参数名视为同一个请求
        val key = "$currentLifecycle&api/mark/search&" + prams.keys.joinToString("_") { it }

        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42(" + key + ")")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42(" + key + ")")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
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
            // Within this when, NO_PROCESSING always reaches this branch, so the base class is
            // told the load has started before the subscription is made.
            onRequestStart()
        }

        val observable = whenMethod(method, url, prams, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<PageBean<InterTrademarkBean>>>(it, token)
                else it to (it as Request<PageBean<InterTrademarkBean>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<PageBean<InterTrademarkBean>>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onRequestEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onRequestError == null) {
                var msg = "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                if (e is HttpException) {
                    msg = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                } else if (e !is IOException && e !is NoNetworkException) {
                    msg = e.message + ""
                }
                toast(msg)
            } else {
                onRequestError(e)
            }
            // Dismisses any loading dialog after a failure, just as a normal completion does.
            onComplete.run()
        }
        val disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Turns on both pull-to-refresh and load-more. Turning off change animations stops a row from
     * cross-fading when it is updated in place.
     */
    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.adapter = apt
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
    }

    /**
     * Replaces the whole list and scrolls back to the top, so a new search never opens partway
     * down the old results.
     */
    override fun setNewData(data: List<InterTrademarkBean>?) {
        apt.setDatas(data)
        mRecyclerView?.scrollToPosition(0)
    }

    override fun addMoreData(data: List<InterTrademarkBean>?) {
        // Appends a further page below the rows already shown, without moving the scroll position.
        apt.addAllData(data)
    }

}
