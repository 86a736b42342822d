/*
 * Shows patent search results as a paged, refreshable list and fetches patent filter options for
 * the hosting SearchResultActivity. The base list fragment drives paging by calling httpRequest
 * with a load type and page parameters. Results come back through onStart, onSuccess or onError
 * and end in setNewData or addMoreData on the adapter. Both requests go through the private post
 * helper. It runs the call on an IO thread, parses the JSON into the reified type and delivers
 * results on the main thread. It tracks running calls and dialogs in NetManager's maps under a
 * string key.
 */
package com.drasarex.asset.ui.search

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.PatentBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemListPatentBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.SearchNoDataStatusView
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.utils.PageStyleHelper
import com.drasarex.asset.widget.HeadColors
import com.drasarex.asset.widget.MyRefreshHead
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class PatentListFragment : BaseListFragment<PatentBean>() {

    /**
     * Built on first access, which is setAdapter. Each row gets the page style of its own bean,
     * and tapping a row opens the transfer screen with that row's solesn.
     */
    private val apt by lazy {
        BaseAdapter<PatentBean, ItemListPatentBinding>(R.layout.item_list_patent, arrayListOf()).apply {
            onBind { binding, _, data ->
                PageStyleHelper.usePageStyle3(data.pageStyleValue, binding.root, binding.itemListDiv)
                binding.root.onClick {
                    try {
                        // If the activity has no entry in RouterMap, the thrown Throwable is
                        // caught and printed below, so the tap does nothing.
                        val path = RouterMap.MAP[PatentTransferActivity::class.java.name]
                            ?: throw Throwable("class " + PatentTransferActivity::class.java.name + " has't ARouter")
                        route(path, "solesn" to data.solesn, callback = null, requestCode = -1)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun setStatusManager() {
        // The retry action of the default page always reloads from the first page. The no-data
        // state uses searchEmpty, so its text can follow the keyword. context!! throws if the
        // fragment is detached.
        mStatusManager = DefPageUtils.getDefPage(DefPageType.SEARACH,
            context!!,
            mSmartRefresh,
            noData = searchEmpty) { requestData(LoadType.LOAD_INIT) }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        // Filter options are requested once per view creation, after the base class has set up its
        // views.
        getFilterData()
        //自定义刷新样式
        mSmartRefresh.setRefreshHeader(MyRefreshHead(requireContext(), HeadColors.WHITE_BLUE))
    }


    override fun httpRequest(loadType: LoadType, pageParams: Map<String, String>, loadingType: LoadingType) {
        // The hard cast to SearchResultActivity throws if the fragment is hosted elsewhere.
        // Entries from params_2 are added after the page parameters, so they win on equal keys.
        val prams: MutableMap<String, Any?> = pageParams.toMutableMap()
        prams.plusAssign((activity as SearchResultActivity).params_2)
        val keyWord = (activity as SearchResultActivity).keyWord
        // A null or blank keyword is left out of the request, and the empty view then gets a null
        // keyword.
        if (!keyWord.isNullOrBlank())
            prams.plusAssign("keyword" to keyWord)
        // NO_PROCESSING skips the duplicate checks in post and is never stored in NetManager, so
        // every page request runs even if one is still pending.
        post<Request<PageBean<PatentBean>>>("api/patent/search", prams, RequestType.NO_PROCESSING, loadingType, lifecycle,
            { onStart(loadType) },
            { onError(loadType) },
            null) { _, resp, _ ->
            resp.dispose({
                onError(loadType)
            },{
                onSuccess(loadType, null)
            },{
                onSuccess(loadType, it.lists)
                // Only an empty first page updates the empty view's text. An empty load-more page
                // leaves it as it was.
                if (it.lists.isNullOrEmpty() && LoadType.LOAD_INIT == loadType) {
                    searchEmpty.changeText(prams["keyword"] as String?)

                }
            })
        }

    }

    val searchEmpty by lazy {
        SearchNoDataStatusView()
    }

    private fun getFilterData() {
        // STOP_LATER drops a second call with the same key while the first is still running. The
        // safe cast discards the options if the host is not a SearchResultActivity.
        post<Request<List<OptionGroupBean>>>("api/public/patent/options", LinkedHashMap(), RequestType.STOP_LATER, LoadingType.NONE, lifecycle,
            null,
            null,
            null) { _, response, _ ->
            response.dispose {
                (activity as? SearchResultActivity)?.onGetFilterData(it)
            }
        }
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.adapter = apt
        (recyclerView.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false
    }

    override fun setNewData(data: List<PatentBean>?) {

        apt.setDatas(data)
        // New data, from a refresh or a first load, always returns the list to the top.
        mRecyclerView?.scrollToPosition(0)
    }

    override fun addMoreData(data: List<PatentBean>?) {
        apt.addAllData(data)
    }

    // POST request keyed by lifecycle, url and parameter names, so running duplicates can be skipped or cancelled
    private inline fun <reified T> post(
        url: String,
        params: MutableMap<String, Any?>,
        requestType: RequestType,
        loadingType: LoadingType,
        lifecycle: Lifecycle?,
        noinline onStart: (() -> Unit)?,
        noinline onError: ((Throwable) -> Unit)?,
        noinline onEnd: (() -> Unit)?,
        noinline onResult: (String, T, Boolean) -> Unit
    ) {
        val headers = LinkedHashMap<String, String>()
        val api: BaseAPI? = null
        val method = Method.POST
        // When T is String the raw JSON is passed through unparsed. Otherwise Gson uses the
        // TypeToken, which keeps generic arguments such as Request<PageBean<PatentBean>>.
        val isString = T::class.java.simpleName == "String"
        val token = object : TypeToken<T>() {}.type
        val fullUrl = joinNetUrl(url)
        val dialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Only parameter names go into the key, not their values. Keys page and size give the
        // suffix page_size, so two searches that differ only in values share a key.
        val key = "$lifecycle&$url&" + params.keys.joinToString("_") { it }
        var disposedBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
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
                    disposedBefore = true
                }
            }
            else -> {
            }
        }
        // When a running call was just replaced, onStart is not fired again. A dialog is shown
        // only if the one stored for the key is not already visible.
        if (RequestType.STOP_BEFORE == requestType && disposedBefore) {
            if (dialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(dialog)
                LoadingDialogUtil.showDialog(dialog)
            }
        } else {
            if (dialog != null) {
                NetManager.dialogMap[key] = WeakReference(dialog)
                LoadingDialogUtil.showDialog(dialog)
            }
            onStart?.invoke()
        }
        val observable = whenMethod(method, fullUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) json to GsonUtils.fromJson<T>(json, token) else json to (json as T)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // Dismisses the dialog and runs onEnd. The failure path also calls it, because RxJava does
        // not call onComplete after onError.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(dialog)
            onEnd?.invoke()
        }
        val onNext = Consumer<Pair<String, T>> { onResult(it.first, it.second, false) }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // The toast appears only when the caller gave no error handler. Its text depends on
            // whether the error is an HTTP error, a network error or some other error.
            if (onError == null) {
                toast(when (e) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> "${e.message}"
                })
            } else {
                onError(e)
            }
            onComplete.run()
        }
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored as a WeakReference, so the map never keeps a finished subscription alive. A
            // later STOP_LATER or STOP_BEFORE call with the same key checks this entry.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

}
