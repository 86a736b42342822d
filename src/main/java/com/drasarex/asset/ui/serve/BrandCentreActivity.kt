/*
 * Shows the brand categories as a two-column grid and opens a popup of a category's child
 * categories when an item is tapped. The list base class calls httpRequest with a load type, and
 * results go back through onStart, onSuccess and onError, which then call setNewData or
 * addMoreData on the adapter. Both requests post to /api/getBrandTerms with the same hand-built
 * RxJava pipeline: they skip a request while one with the same key is still running, show and
 * later dismiss a loading dialog, and parse the response with Gson off the main thread. Child
 * lists are cached in childMap, so a parent's children are only fetched until a non-null list has
 * been stored.
 */
package com.drasarex.asset.ui.serve

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.view.BLLinearLayout
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.BrandCateBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.popup.BrandCentrePopup
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import retrofit2.HttpException

class BrandCentreActivity : BaseListActivity<BrandCateBean>() {
    /**
     * Created on first access with an empty list. Each cell loads its icon by resource name, so an
     * item with id "3" looks up the drawable "icon_brand3" in this package.
     */
    private val brandCentreAdapter by lazy {
        object :
            RecyclerAdapter<BrandCateBean>(R.layout.item_service_brand_centre, ArrayList<BrandCateBean>()) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: BrandCateBean, position: Int) {
                viewHoder.getView<ImageView>(R.id.img_icon)
                    .setImageResource(resources.getIdentifier("icon_brand${item.id}", "drawable", packageName))
                viewHoder.setTextString(R.id.tv_type, "${item.id}类")
                viewHoder.setTextString(R.id.tv_type_explain, item.name)
                // A tap fetches the children of this item, or reuses the cached list, and shows
                // them in a popup.
                viewHoder.setItemViewClick(R.id.ll_layout, ItemClick {
                    getChildCateList(item)
                })
            }
        }
    }

    /**
     * Holds each parent category's child list. It is created on the first successful child fetch,
     * and lookups rely on BrandCateBean's equals and hashCode.
     */
    var childMap: HashMap<BrandCateBean, List<BrandCateBean>>? = null

    override fun onCreateRootView(): Int = R.layout.activity_brand_centre

    override fun onInitView(savedInstanceState: Bundle?) {
        // The status bar colour and light mode are set before the base class runs its own view
        // setup.
        changeStatusBarColor(0,false)
        StatusBarUtil.setStatusBarLightModeByColor(this, Color.WHITE)
        super.onInitView(savedInstanceState)
    }

    override fun initListener() {
        findViewById<BLLinearLayout>(R.id.acc_ll).setOnClickListener {
            try {
                // If no route is registered, the throw is caught below and only printed, so the
                // tap does nothing.
                val path = RouterMap.MAP[BrandCentreSearchActivity::class.java.name]
                    ?: throw Throwable("class " + BrandCentreSearchActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        findViewById<SimpleTitleView>(R.id.acc_title).setOnLeftClick {
            finish()
        }
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = brandCentreAdapter
        // Two columns. Pull-to-refresh is turned off, so new pages come only from load-more.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        setEnableRefresh(false)
        setEnableLoadMore(true)
    }

    override fun initData() {

    }

    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        val onStartCall: () -> Unit = { onStart(loadType) }
        val onErrorCall: ((Throwable) -> Unit)? = { onError(loadType) }
        // A result is dropped only when it comes from cache on a load that is not LOAD_INIT.
        // onNext always passes false for isCache, so every network result reaches data.dispose,
        // which is given three callbacks: onError, onSuccess with null, and onSuccess with the
        // list.
        val onResult: (String, Request<List<BrandCateBean>>, Boolean) -> Unit = { _, data, isCache ->
            if ((isCache && loadType != LoadType.LOAD_INIT).not())
                data.dispose({ onError(loadType) }, { onSuccess(loadType, null) },
                        { onSuccess(loadType, it) })
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<List<BrandCateBean>>>() {}.type
        val url = joinNetUrl("/api/getBrandTerms")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key used to detect repeated requests of the same page and parameters
        val key = "$lifecycle&/api/getBrandTerms&" + prams.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The disposable is held through a WeakReference, so a cleared reference reads as
                // null and lets the request go ahead.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // A duplicate request returns before any dialog is shown or onStart is called,
                    // so the base class never sees a start for it.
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
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            // The dialog is recorded in dialogMap under the same key, then shown, and onStart runs
            // before the network call is subscribed.
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            onStartCall()
        }
        // The request and the JSON mapping run on the io scheduler, and results are delivered on
        // the main thread, where the adapter and dialogs are touched.
        val observable = whenMethod(method, url, prams, 0, headers, api).subscribeOn(Schedulers.io())
                .map(Function<String, Pair<String, Request<List<BrandCateBean>>>> {
                    // Request's simple name is "Request", so this branch runs and Gson parses the
                    // raw string using the full generic type from the TypeToken.
                    if (!isString) it to GsonUtils.fromJson<Request<List<BrandCateBean>>>(it, token)
                    else it to ((it as Any) as Request<List<BrandCateBean>>)
                })
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<BrandCateBean>>>> {
            onResult(it.first, it.second, false)
        }
        // RxJava calls onComplete only after a normal finish, so onFail calls it by hand to make
        // sure the dialog is dismissed on errors too.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFail = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // In this method onErrorCall is always set, so failures go to onError(loadType) and no
            // toast is shown.
            if (onErrorCall == null) {
                var message = "您的网络不给力，请稍后再试"
                // An HTTP error gets the service-unavailable text. IOException and
                // NoNetworkException keep the default network text, and any other error shows its
                // own message, which becomes "null" when there is none.
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onErrorCall(e)
            }
            onComplete.run()
        }
        // When a lifecycle is available, the observable is passed through bindingLifecycle before
        // it is subscribed.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored so that a later call with the same key finds it still
            // running and is skipped.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun setNewData(data: List<BrandCateBean>?) {
        brandCentreAdapter.setNewDatas(data)
    }

    override fun addMoreData(data: List<BrandCateBean>?) {
        brandCentreAdapter.addMoreData(data)
    }

    fun getChildCateList(parent: BrandCateBean) {
        // A fetch happens when the map does not exist yet, has no entry for this parent, or holds
        // null for it. Otherwise the cached list is shown straight away.
        if (childMap?.containsKey(parent) != true || childMap?.get(parent) == null) {
            // per_page is 1000, so all of a parent's children are requested as one page.
            val prams = mutableMapOf("parent" to parent.id, "level" to "2", "per_page" to "1000")
            val onResult: (String, Request<List<BrandCateBean>>, Boolean) -> Unit = { _, data, _ ->
                data.dispose {
                    data.success { list ->
                        if (childMap == null) childMap = hashMapOf()
                        // A null list is not cached and opens no popup, so the next tap on the
                        // same parent fetches again.
                        list?.apply {
                            childMap?.put(parent, this)
                            BrandCentrePopup(
                                    this@BrandCentreActivity, parent, this
                            ).showPopupWindow()
                        }
                    }
                }
            }
            val headers: MutableMap<String, String> = LinkedHashMap()
            val onEnd: (() -> Unit)? = null
            // With no error callback, failures here fall through to the toast branch in onFail.
            val onErrorCall: ((Throwable) -> Unit)? = null
            val requestType = RequestType.STOP_LATER
            val api: BaseAPI? = null
            val method = Method.POST
            val lifecycle: Lifecycle? = this.lifecycle
            val isString = Request::class.java.simpleName == "String"
            val token: Type = object : TypeToken<Request<List<BrandCateBean>>>() {}.type
            val url = joinNetUrl("/api/getBrandTerms")
            // The child fetch always uses the GENERAL loading dialog, whatever the list's own
            // loading type is.
            val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
            // key used to detect repeated requests of the same page and parameters
            val key = "$lifecycle&/api/getBrandTerms&" + prams.entries.joinToString("_") { "${it.key}=${it.value}" }
            var cancelled = false
            when (requestType) {
                RequestType.STOP_LATER -> {
                    val running = NetManager.disposableMap[key]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("请求网络：过滤重复请求($key)")
                        // A second tap on the same parent while its fetch is still running is
                        // ignored, which stops two popups from opening.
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
            if (RequestType.STOP_BEFORE == requestType && cancelled) {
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
            val observable = whenMethod(method, url, prams, 0, headers, api).subscribeOn(Schedulers.io())
                    .map(Function<String, Pair<String, Request<List<BrandCateBean>>>> {
                        if (!isString) it to GsonUtils.fromJson<Request<List<BrandCateBean>>>(it, token)
                        else it to ((it as Any) as Request<List<BrandCateBean>>)
                    })
                    .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            val onNext = Consumer<Pair<String, Request<List<BrandCateBean>>>> {
                onResult(it.first, it.second, false)
            }
            val onComplete = Action {
                LoadingDialogUtil.dimssDialog(loadingDialog)
                onEnd?.invoke()
            }
            val onFail = Consumer<Throwable> { e ->
                loge(e.message)
                e.printStackTrace()
                if (onErrorCall == null) {
                    var message = "您的网络不给力，请稍后再试"
                    if (e is HttpException) {
                        message = "服务暂不可用"
                    } else if (e !is IOException && e !is NoNetworkException) {
                        message = e.message + ""
                    }
                    toast(message)
                } else {
                    onErrorCall(e)
                }
                // This dismisses the GENERAL dialog after a failure, since onComplete is not
                // called after onError.
                onComplete.run()
            }
            val disposable: Disposable = if (lifecycle != null) {
                observable.bindingLifecycle(lifecycle).subscribe(onNext, onFail, onComplete)
            } else {
                observable.subscribe(onNext, onFail, onComplete)
            }
            if (RequestType.NO_PROCESSING != requestType) {
                // The disposable is stored under this parent's key, so repeat taps are filtered
                // until it is disposed.
                NetManager.disposableMap[key] = WeakReference(disposable)
            }
        }else {
            (childMap?.get(parent))?.let {
                BrandCentrePopup(
                        this@BrandCentreActivity, parent, it
                ).showPopupWindow()
            }
        }
    }
}
