/*
 * Shows trademark search results as a paged, refreshable list inside SearchResultActivity and
 * fetches that activity's filter options. onInitView requests the filter options once and hands
 * them to the activity; the base list class then calls httpRequest with page parameters, which
 * merges in the activity's params_2 and keyword, posts to the search endpoint and reports the
 * outcome through onStart, onSuccess or onError. Results arrive in setNewData or addMoreData,
 * which feed the lazily built adapter, and tapping a row routes to the brand transfer screen with
 * that item's solesn. Both requests build a key from the lifecycle, path and parameter names,
 * which NetManager's shared maps use to find running calls and open dialogs.
 */
package com.drasarex.asset.ui.search

import android.app.Dialog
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
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.TrademarkBean
import com.drasarex.asset.databinding.ItemListTrademarkBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.SearchNoDataStatusView
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.utils.PageStyleHelper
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

/**
 * Expects its host activity to be SearchResultActivity: httpRequest casts it unchecked, while
 * getFilterData uses a safe cast and drops the options for any other host.
 */
class TrademarkListFragment : BaseListFragment<TrademarkBean>() {


    /**
     * Created on first use in setAdapter and starts with an empty list; each bind applies the
     * row's pageStyleValue to the root view and its divider.
     */
    private val apt by lazy {
        BaseAdapter<TrademarkBean, ItemListTrademarkBinding>(R.layout.item_list_trademark, ArrayList()).apply {
            onBind { v, _, d ->

                PageStyleHelper.usePageStyle3(d.pageStyleValue, v.root, v.itemListDiv)

                // The route path is looked up by the activity's class name; if the map has no
                // entry, the thrown Throwable is caught and printed, so the tap opens nothing.
                v.root.onClick {
                    try {
                        val path = RouterMap.MAP[BrandTransferActivity::class.java.name]
                                ?: throw Throwable("class " + BrandTransferActivity::class.java.name + " has't ARouter")
                        route(path, "solesn" to d.solesn, callback = null, requestCode = -1)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

            }
        }

    }

    /**
     * Shared by the status manager's no-data page and httpRequest, which sets its text from the
     * keyword after an empty first load.
     */
    private val searchEmpty by lazy {
        SearchNoDataStatusView()
    }

    override fun setStatusManager() {
        // Needs the fragment to be attached, because context is force-unwrapped; the retry
        // callback restarts from an initial load.
        mStatusManager = DefPageUtils.getDefPage(DefPageType.SEARACH, context!!, mSmartRefresh, noData = searchEmpty) { _ ->
            //点击刷新
            requestData(LoadType.LOAD_INIT)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)

        getFilterData()

        mSmartRefresh.setRefreshHeader(MyRefreshHead(requireContext(), HeadColors.WHITE_BLUE))
    }

    private fun getFilterData() {
        // The same area value of "1" is also sent with every search request.
        val params = mutableMapOf("area" to "1")
        val onResult: (String, Request<List<OptionGroupBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose { optionList: List<OptionGroupBean> ->
                (activity as? SearchResultActivity)?.onGetFilterData(optionList)
            }
        }
        val onRequestEnd: (() -> Unit)? = null
        val onRequestError: ((Throwable) -> Unit)? = null
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the full nested generic type, so Gson can build
        // the list of OptionGroupBean inside Request.
        val token = object : TypeToken<Request<List<OptionGroupBean>>>() {}.type
        val url = joinNetUrl("api/public/mark/options")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // identifies the same request from the same page for de-duplication
        val key = "$requestLifecycle&api/public/mark/options&" + params.keys.joinToString("_") { it }

        // With STOP_LATER, a live disposable under the same key makes this call log and return
        // before showing a dialog or sending anything; cancelled can be true only for STOP_BEFORE,
        // after it disposes the running call.
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        // After a STOP_BEFORE cancel, a dialog already showing for this key is reused instead of
        // opening another; in every other case any dialog obtained is recorded under the key and
        // shown.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The request and the JSON parsing both run on the io scheduler, and results are delivered
        // on the main thread, so the callbacks below can touch views.
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
                .subscribeOn(Schedulers.io())
                .map { source: String ->
                    if (!isString) source to GsonUtils.fromJson<Request<List<OptionGroupBean>>>(source, token)
                    else source to (source as Any as Request<List<OptionGroupBean>>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<List<OptionGroupBean>>>> { pair ->
            onResult(pair.first, pair.second, false)
        }
        // Dismisses the dialog and runs the end hook; onFailure calls it itself, because RxJava
        // does not call onComplete after onError.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onRequestEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // With no error callback, the toast text is chosen by exception type: one message for
            // HttpException, another for IOException or NoNetworkException, and the exception's
            // own message otherwise.
            if (onRequestError == null) {
                val message = when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onRequestError(e)
            }
            onComplete.run()
        }

        // The fragment's lifecycle is passed in, so the subscription is bound to it through
        // bindingLifecycle.
        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // A weak reference lets later calls with the same key see whether this one is still
        // running, without the shared map keeping it alive.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun httpRequest(loadType: LoadType, pageParams: Map<String, String>, loadingType: LoadingType) {
        // Page parameters go in first, then params_2 may overwrite keys of the same name, and area
        // is set last, so it is always "1".
        val prams: MutableMap<String, Any> = pageParams.toMutableMap()

        prams.putAll((activity as SearchResultActivity).params_2)
        val keyWord = (activity as SearchResultActivity).keyWord
        // A null or blank keyword such as "  " is left out, so the keyword key is absent and the
        // empty view receives null.
        if (keyWord.isNullOrBlank().not())
            prams["keyword"] = keyWord!!
        prams["area"] = "1"

        // NO_PROCESSING falls to the else branch below, so no duplicate check runs and the
        // disposable is not recorded; every refresh or load-more sends a new request.
        val requestType = RequestType.NO_PROCESSING
        val onResult: (String, Request<PageBean<TrademarkBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({
                onError(loadType)
            }, {
                onSuccess(loadType, null)
            }) { page: PageBean<TrademarkBean> ->
                onSuccess(loadType, page.lists)

                if (page.lists.isNullOrEmpty() && LoadType.LOAD_INIT == loadType) {
                    searchEmpty.changeText(prams["keyword"] as String?)
                }
            }
        }
        val onRequestStart: () -> Unit = {
            onStart(loadType)
        }
        // Because this callback is non-null, a failed search goes to onError instead of showing a
        // toast.
        val onRequestError: ((Throwable) -> Unit)? = {
            onError(loadType)
        }
        val onRequestEnd: (() -> Unit)? = null
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<PageBean<TrademarkBean>>>() {}.type
        val url = joinNetUrl("api/mark/search")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // identifies the same request from the same page for de-duplication
        val key = "$requestLifecycle&api/mark/search&" + prams.keys.joinToString("_") { it }

        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            // Runs on every path except a STOP_BEFORE cancel, so with NO_PROCESSING onStart is
            // always called before the request is subscribed.
            onRequestStart()
        }

        val observable = whenMethod(Method.POST, url, prams, 0, headers, null)
                .subscribeOn(Schedulers.io())
                .map { source: String ->
                    if (!isString) source to GsonUtils.fromJson<Request<PageBean<TrademarkBean>>>(source, token)
                    else source to (source as Any as Request<PageBean<TrademarkBean>>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<PageBean<TrademarkBean>>>> { pair ->
            onResult(pair.first, pair.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onRequestEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onRequestError == null) {
                val message = when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onRequestError(e)
            }
            onComplete.run()
        }

        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }


    /**
     * Turning off change animations makes updated rows rebind in place without a cross-fade.
     */
    override fun setAdapter(recyclerView: RecyclerView) {

        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.adapter = apt
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Replaces all rows and jumps back to the top, so a fresh search or pull-to-refresh starts at
     * the first result.
     */
    override fun setNewData(data: List<TrademarkBean>?) {

        apt.setDatas(data)
        mRecyclerView?.scrollToPosition(0)
    }

    /**
     * Appends a loaded page after the existing rows and keeps the scroll position.
     */
    override fun addMoreData(data: List<TrademarkBean>?) {
        apt.addAllData(data)
    }
}
