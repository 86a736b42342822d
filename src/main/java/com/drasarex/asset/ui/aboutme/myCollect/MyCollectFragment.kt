/*
 * Shows the user's collected goods, either trademarks or patents, as a refreshable, pageable list,
 * choosing which by the "type" argument. httpRequest posts to api/user/collect and drops the call
 * if one with the same key is still running. It shows a loading dialog, parses the JSON into
 * Request<List<GoodsCollectBean>> and reports to the base list's onStart, onSuccess and onError.
 * setNewData and addMoreData change mItems, the list the adapter reads directly, and cancelling a
 * collection reloads the list.
 */
package com.drasarex.asset.ui.aboutme.myCollect

import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.DividerItemDecoration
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
import com.drasarex.asset.bean.GoodsCollectBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemCollectPatentBinding
import com.drasarex.asset.databinding.ItemCollectTrademarkBinding
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.InterBrandTransferActivity
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import me.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class MyCollectFragment : BaseListFragment<Any>() {


    companion object {
        /**
         * The type is kept in the arguments and read lazily by `type`: 2 requests patents
         * (staff_style "3"), any other value requests trademarks (staff_style "1").
         */
        fun getInstance(type: Int): MyCollectFragment {
            return MyCollectFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }


    override fun setStatusManager() {
        super.setStatusManager()
        // The default page's retry action restarts loading with LOAD_INIT; context!! requires the
        // fragment to be attached when this runs.
        mStatusManager = DefPageUtils.getDefPage(DefPageType.COLLECT, context!!, mSmartRefresh) {
            requestData(LoadType.LOAD_INIT)
        }
    }



    /**
     * Missing arguments or a missing key both fall back to 1, so the list then requests
     * staff_style "1".
     */
    private val type by lazy {
        arguments?.getInt("type", 1)
            ?: 1
    }


    /**
     * The callback ignores both of its values and reloads with LOAD_REFRESH and a general loading
     * dialog, so the list is fetched again from the server.
     */
    fun cancelCollection(item: GoodsCollectBean) {
        GeneralApiUtil.collect(this.lifecycle, "", item.collect_id, item.staff_style.toString(), false) { _, _ ->
            requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
        }
    }

    /**
     * One bean class is registered to two binders, and the linker returns the binder index:
     * staff_style 3 gives 1 (patent layout), any other value gives 0 (trademark layout). For
     * example, staff_style 10 gives the trademark layout, and a click then opens
     * InterBrandTransferActivity.
     */
    private val apt by lazy {
        MultiTypeAdapter().apply {
            register(GoodsCollectBean::class.java).to(
                BaseBinder<ItemCollectTrademarkBinding, GoodsCollectBean>(R.layout.item_collect_trademark).apply {
                    onBind = { asSelf, item, _ ->
                        asSelf.root.onClick {
                            // Expired items only show a toast and open no detail page.
                            if (item.isLoseEfficacy) { // 商品失效
                                toast("商品已失效")
                            } else {
                                when (item.staff_style) {
                                    10 -> route<InterBrandTransferActivity>("solesn" to item.solesn)
                                    else -> route<BrandTransferActivity>("solesn" to item.solesn)
                                }
                            }
                        }
                        asSelf.itemCancelCollection.onClick {
                            cancelCollection(item)
                        }
                    }
                },
                BaseBinder<ItemCollectPatentBinding, GoodsCollectBean>(R.layout.item_collect_patent).apply {
                    onBind = { asSelf, item, _ ->
                        asSelf.root.onClick {
                            if (item.isLoseEfficacy) { // 商品失效
                                toast("商品已失效")
                            } else {
                                route<PatentTransferActivity>("solesn" to item.solesn)
                            }
                        }
                        asSelf.itemCancelCollection.onClick {
                            cancelCollection(item)
                        }
                    }
                }).withLinker { _, item ->
                if (item.staff_style != 3) 0 else 1
            }

            // The adapter holds the mItems instance itself, so changing mItems and then calling
            // notifyDataSetChanged updates the display. mItems is declared below, but apt is lazy,
            // so mItems is already set when setAdapter first reads apt.
            items = mItems
        }
    }

    val mItems = ArrayList<GoodsCollectBean>()

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.apply {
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
        val prams = prams.toMutableMap()
        // This overwrites any staff_style passed in by the caller: type 2 sends "3", anything else
        // sends "1".
        prams["staff_style"] = if (type != 2) "1" else "3"
        val startCall: () -> Unit = { onStart(loadType) }
        val errorCall: ((Throwable) -> Unit)? = { _: Throwable -> onError(loadType) }
        val resultCall: (String, Request<List<GoodsCollectBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose(
                err = { onError(loadType) },
                notData = { onSuccess(loadType, null) },
                data =  { onSuccess(loadType, it) }
            )
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val endCall: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the map step below parses with
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<GoodsCollectBean>>>() {}.type
        val url = joinNetUrl("api/user/collect")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        var cancelled = false
        // identifies this request so that repeated calls can be filtered or replaced
        val key = "$requestLifecycle&api/user/collect&" + prams.keys.joinToString("_") { it }
        // requestType is fixed to STOP_LATER, so only the first branch runs, and it returns early
        // while a request with the same key is undisposed.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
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
        // cancelled is true only after STOP_BEFORE disposed a running request. onStart then is
        // skipped, and a dialog is shown only if the one stored for the key isn't showing.
        // Otherwise the dialog is registered and onStart runs.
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
        // The request and the JSON parsing run on the io scheduler, and the results arrive on the
        // main thread.
        val observable: Observable<Pair<String, Request<List<GoodsCollectBean>>>> =
            whenMethod(method, url, prams, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    if (!isString) json to GsonUtils.fromJson<Request<List<GoodsCollectBean>>>(json, token)
                    else json to (json as Any as Request<List<GoodsCollectBean>>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        val resultConsumer = Consumer<Pair<String, Request<List<GoodsCollectBean>>>> {
            resultCall(it.first, it.second, false)
        }
        // Dismisses the loading dialog. RxJava doesn't call onComplete after onError, so
        // errorConsumer runs this itself.
        val completeAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            endCall?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // errorCall is always non-null here, so failures go to onError(loadType) and the toast
            // branch isn't reached.
            if (errorCall == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e !is IOException && e !is NoNetworkException -> e.message + ""
                    else -> "您的网络不给力，请稍后再试"
                }
                toast(message)
            } else {
                errorCall(e)
            }
            completeAction.run()
        }
        // requestLifecycle is the fragment's lifecycle, so the subscription is bound to it through
        // bindingLifecycle.
        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(resultConsumer, errorConsumer, completeAction)
        } else {
            observable.subscribe(resultConsumer, errorConsumer, completeAction)
        }
        // The weak reference lets the map hold the subscription without keeping it alive. The
        // duplicate check above reads this entry on the next call.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun setNewData(data: List<Any>?) {
        // Unchecked cast. A null list clears mItems, so the adapter shows nothing.
        data as List<GoodsCollectBean>?
        mItems.clear()
        data?.let { mItems.addAll(it) }
        apt.notifyDataSetChanged()
    }

    /**
     * A null page leaves mItems unchanged and skips the refresh.
     */
    override fun addMoreData(data: List<Any>?) {
        data as List<GoodsCollectBean>?
        data?.let {
            mItems.addAll(it)
            apt.notifyDataSetChanged()
        }
    }

}
