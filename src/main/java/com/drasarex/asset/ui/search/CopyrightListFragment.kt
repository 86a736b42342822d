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
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.CopyrightBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemListCopyrightBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.SearchNoDataStatusView
import com.drasarex.asset.ui.deal.CopyrightTransferActivity
import com.drasarex.asset.ui.deal.addStyleTagView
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
import java.util.LinkedHashMap
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class CopyrightListFragment : BaseListFragment<CopyrightBean>() {

    /**
     * Created once on first access and starts empty; setNewData and addMoreData change its data.
     */
    private val apt: BaseAdapter<CopyrightBean, ItemListCopyrightBinding> by lazy {
        BaseAdapter<CopyrightBean, ItemListCopyrightBinding>(
            R.layout.item_list_copyright,
            arrayListOf()
        ).apply {
            onBind { binding, _, bean ->
                PageStyleHelper.usePageStyle3(bean.pageStyleValue, binding.root, binding.itemListDiv)
                // Tags are only added for a non-blank mode string; "a,b" is split into two tags.
                if (!bean.transactio_mode_str.isNullOrBlank()) {
                    addStyleTagView(bean.transactio_mode_str.split(","), binding.tvType)
                }
                binding.root.onClick {
                    try {
                        // If the router map has no path for the activity, the throw is caught
                        // below and printed, so the click does nothing.
                        val path = RouterMap.MAP[CopyrightTransferActivity::class.java.name]
                            ?: throw Throwable("class " + CopyrightTransferActivity::class.java.name + " has't ARouter")
                        route(path, "solesn" to bean.solesn, callback = null, requestCode = -1)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The status manager shows this view on empty results, and httpRequest sets its text to the
     * keyword.
     */
    val searchEmpty: SearchNoDataStatusView by lazy {
        SearchNoDataStatusView()
    }

    /**
     * context!! requires the fragment to be attached; the retry action reloads from the first
     * page.
     */
    override fun setStatusManager() {
        mStatusManager = DefPageUtils.getDefPage(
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

        // Runs each time the view is created; it uses STOP_LATER, so a second call while one is
        // pending is dropped.
        getFilterData()

        mSmartRefresh
            .setRefreshHeader(MyRefreshHead(requireContext(), HeadColors.WHITE_BLUE))

    }

    /**
     * 请求数据
     */
    override fun httpRequest(loadType: LoadType, pageParams: Map<String, String>, loadingType: LoadingType) {
        // Paging params go in first, then putAll overwrites any same-named key with the activity's
        // params_2, and a non-blank keyword goes in last.
        val prams: MutableMap<String, Any?> = pageParams.toMutableMap()

        // The hard cast throws if the fragment is hosted by any other activity.
        prams.putAll((activity as SearchResultActivity).params_2)

        (activity as SearchResultActivity).keyWord?.run {
            if (isNotBlank()) {
                prams["keyword"] = this
            }
        }

        "api/copyright/search".post<Request<PageBean<CopyrightBean>>>(
            prams, loadingType, RequestType.NO_PROCESSING,
            onStart = { onStart(loadType) },
            onError = { onError(loadType) }
        ) { _, data, _ ->
            data.dispose({
                onError(loadType)
            }, {
                onSuccess(loadType, null)
            }) { page ->
                onSuccess(loadType, page.lists)
                // The empty text is only updated on the initial load; a blank or missing keyword
                // leaves prams["keyword"] null.
                if (page.lists.isNullOrEmpty() && loadType == LoadType.LOAD_INIT) {
                    searchEmpty.changeText(prams["keyword"] as String?)
                }
            }
        }

    }

    private fun getFilterData() {
        "api/public/copyright/options".post<Request<List<OptionGroupBean>>>(
            LinkedHashMap(), LoadingType.NONE, RequestType.STOP_LATER
        ) { _, data, _ ->
            data.dispose {
                (activity as? SearchResultActivity)?.onGetFilterData(it)
            }
        }
    }

    /**
     * POST 请求：按 [requestType] 过滤或取消重复请求，显示加载框，
     * 解析结果并把订阅绑定到生命周期
     */
    private inline fun <reified T> String.post(
        params: MutableMap<String, Any?>,
        loadingType: LoadingType,
        requestType: RequestType,
        noinline onStart: (() -> Unit)? = null,
        noinline onError: ((Throwable) -> Unit)? = null,
        noinline onEnd: (() -> Unit)? = null,
        lifecycle: Lifecycle? = this@CopyrightListFragment.lifecycle,
        noinline onResult: (String, T, Boolean) -> Unit
    ) {
        val headers = LinkedHashMap<String, String>()
        // When T is String, the raw response body is passed through without Gson parsing.
        val isString = T::class.java.simpleName == "String"
        val token = object : TypeToken<T>() {}.type
        val url = joinNetUrl(this)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        val key = "$lifecycle&$this&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // STOP_LATER keeps a pending request and returns before any dialog or
                // subscription.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            // STOP_BEFORE disposes the still-running earlier request and lets this one replace it.
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancel, onStart is not called again. The dialog is only shown if the one stored
        // for this key is not already showing.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null) {
                val showing = NetManager.dialogMap[key]?.get()
                if (!LoadingDialogUtil.isShowing(showing)) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            onStart?.invoke()
        }
        // map runs before observeOn, so JSON parsing happens on the io thread and only the parsed
        // pair reaches the main thread.
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { if (!isString) it to GsonUtils.fromJson<T>(it, token) else it to (it as T) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // The third argument passed to onResult is always false.
        val onNext = Consumer<Pair<String, T>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // RxJava's onError is terminal, so onComplete never fires after it; the explicit run below
        // is what dismisses the dialog and calls onEnd on failure.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // A default toast only appears when the caller gave no onError. HttpException gets its
            // own message, network and IO errors keep the default, and anything else shows the
            // exception message.
            if (onError == null) {
                var message = "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                if (e is HttpException) {
                    message = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }
        // With a lifecycle the subscription goes through bindingLifecycle; the default argument is
        // the fragment's lifecycle.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // NO_PROCESSING subscriptions are never stored, so later calls can neither filter nor
        // cancel them.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Enables both pull-to-refresh and load-more before attaching the adapter.
     */
    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)

        recyclerView.adapter = apt
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    }

    override fun setNewData(data: List<CopyrightBean>?) {
        apt.setDatas(data)
        // Replacing the data is followed by a jump back to the top so a new search starts at its
        // first row.
        mRecyclerView?.scrollToPosition(0)
    }

    override fun addMoreData(data: List<CopyrightBean>?) {
        // Appends a loaded page after the existing rows without scrolling.
        apt.addAllData(data)
    }

}
