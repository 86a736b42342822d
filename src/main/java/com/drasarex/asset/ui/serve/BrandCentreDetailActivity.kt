/*
 * Shows one brand category and its children. The category passed in becomes the only row of a
 * list, and a POST to /api/getBrandTerms with its id and level 3 fills that row's child list. Each
 * call is keyed by lifecycle, path and parameter names, so a repeat call is dropped while the
 * earlier one is still live. A loading dialog is shown for the call and dismissed on completion or
 * failure, and a failure also shows a toast.
 */
package com.drasarex.asset.ui.serve

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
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
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.BrandCateBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

/**
 * Its two public fields are filled from intent extras by the Autowired injector.
 */
@RouterAutoInject
class BrandCentreDetailActivity : BaseAssetActivity() {

    /**
     * Category whose id drives the request; the same object sits in datas, so setting its lists
     * later changes the shown row.
     */
    @JvmField
    var parent: BrandCateBean? = null

    @JvmField
    var title: String? = null

    /**
     * Backing list handed to the adapter by reference; only the parent category is ever added to
     * it.
     */
    private val datas = arrayListOf<BrandCateBean>()

    private val apt by lazy {
        object : RecyclerAdapter<BrandCateBean>(R.layout.item_service_brand_centre_detail, datas) {

            override fun bindViewHolder(
                viewHoder: ViewHoder,
                item: BrandCateBean,
                position: Int
            ) {
                // Header reads like 【5】-Shoes: for id 5 and name Shoes, with an empty name when it
                // is null.
                viewHoder.setTextString(
                    R.id.tv_brand_name,
                    "【${item.id}】-${item.name ?: ""}:"
                )
                // Each child gets a leading semicolon, so codes A1 and B2 with names X and Y give
                // ;A1X;B2Y, and substring(1) shows A1X;B2Y; a null or empty list leaves the text
                // blank.
                val sb = StringBuilder()
                item.lists?.forEach {
                    sb.append(";${it.goods_code}${it.name}")
                }
                if (sb.isNotEmpty()) {
                    viewHoder.setTextString(R.id.tv_brand_detail, sb.substring(1))
                } else {
                    viewHoder.setTextString(R.id.tv_brand_detail, "")
                }
            }

        }
    }

    override fun onCreateRootView(): Int? {
        return R.layout.activity_brand_centre_detail
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        this.findViewById<RecyclerView>(R.id.rv_brand_centre_detail).apply {
            adapter = apt
            layoutManager = LinearLayoutManager(this@BrandCentreDetailActivity)
        }

        // With no parent the list stays empty and httpRequest returns without a call, since it
        // also does nothing on null.
        parent?.run {
            datas.add(this)
        }

        httpRequest()
    }

    override fun initData() {
    }

    override fun initListener() {
        this.findViewById<SimpleTitleView>(R.id.stv_brand_centre_detail).apply {
            setOnLeftClick {
                finish()
            }
            // A missing title extra shows as an empty title.
            this.setTitleText(title ?: "")
        }

    }

    fun httpRequest() {
        parent?.let { parent ->
            val loadingType = LoadingType.GENERAL
            val parameter = mutableMapOf(
                "parent" to parent.id,
                "level"  to "3"
            )
            // Unpacks the reply through Request.dispose, stores the list on the parent category
            // and redraws the row; isCache is always passed as false here.
            val onResult: (String, Request<ArrayList<BrandCateBean>>, Boolean) -> Unit = { json, data, isCache ->
                data.dispose {
                    this.parent?.lists = it
                    apt.notifyDataSetChanged()
                }
            }
            val headers: MutableMap<String, String> = LinkedHashMap()
            val onEnd: (() -> Unit)? = null
            val onError: ((Throwable) -> Unit)? = null
            val requestType = RequestType.STOP_LATER
            val api: BaseAPI? = null
            val method = Method.POST
            val lifecycle: Lifecycle? = this.lifecycle
            val isString = Request::class.java.simpleName == "String"
            val token = object : TypeToken<Request<ArrayList<BrandCateBean>>>() {}.type
            val url = joinNetUrl("/api/getBrandTerms")
            val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
            // Identifies this request for duplicate filtering and dialog tracking
            val requestKey = "$lifecycle&/api/getBrandTerms&" + parameter.keys.joinToString("_") { it }

            // With STOP_LATER, if the earlier call's disposable is still held and not disposed,
            // this call returns at once, so calling twice sends one request; a collected weak
            // reference counts as finished.
            val cancelledBefore = when (requestType) {
                RequestType.STOP_LATER -> {
                    val running = NetManager.disposableMap[requestKey]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("请求网络：过滤重复请求($requestKey)")
                        return
                    }
                    false
                }
                RequestType.STOP_BEFORE -> {
                    val running = NetManager.disposableMap[requestKey]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                        running.dispose()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }

            if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
                if (loadingDialog != null) {
                    // Reuse the dialog of the cancelled request if it is still showing
                    if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                        NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                        LoadingDialogUtil.showDialog(loadingDialog)
                    }
                }
            } else if (loadingDialog != null) {
                // Dialog is recorded in dialogMap under the same key the duplicate check uses.
                NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }

            // Network call and JSON parsing run on an IO thread, and results arrive on the main
            // thread so onResult can touch the adapter.
            val observable = whenMethod(method, url, parameter, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    if (!isString) {
                        json to GsonUtils.fromJson<Request<ArrayList<BrandCateBean>>>(json, token)
                    } else {
                        json to (json as Any as Request<ArrayList<BrandCateBean>>)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

            val onNext = Consumer<Pair<String, Request<ArrayList<BrandCateBean>>>> { pair ->
                onResult(pair.first, pair.second, false)
            }
            val onComplete = Action {
                LoadingDialogUtil.dimssDialog(loadingDialog)
                onEnd?.invoke()
            }
            // HTTP failures, IO or no-network errors, and any other error each get their own
            // toast, the last built from the exception message.
            val onFailure = Consumer<Throwable> { e ->
                loge(e.message)
                e.printStackTrace()
                if (onError == null) {
                    val message = when (e) {
                        is HttpException -> "服务暂不可用"
                        is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> e.message + ""
                    }
                    toast(message)
                } else {
                    onError.invoke(e)
                }
                // RxJava ends a stream with either onError or onComplete, never both, so without
                // this call the dialog would stay open after a failure.
                onComplete.run()
            }

            val disposable: Disposable = if (lifecycle != null) {
                observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
            } else {
                observable.subscribe(onNext, onFailure, onComplete)
            }
            // Disposable is stored under the key so a later call with the same parameters sees it
            // and is filtered while it runs.
            if (RequestType.NO_PROCESSING != requestType) {
                NetManager.disposableMap[requestKey] = WeakReference(disposable)
            }
        }
    }

}
