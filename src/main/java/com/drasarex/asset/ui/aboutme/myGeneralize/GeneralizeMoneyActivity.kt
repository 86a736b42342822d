/*
 * Loads a list of GeneralizeMoney records with one GET to api/user/extendPay and shows each as a
 * row in a RecyclerView. initData builds the request inline. It derives a key from the lifecycle,
 * the path and the parameter names, and checks NetManager.disposableMap to drop or cancel a
 * duplicate call. It may show a loading dialog, parses the JSON with Gson on an io thread and
 * delivers the result on the main thread. Parsed items are appended to orderDatas, the same list
 * the adapter reads, and the subscription is stored under the key so a later call can see it is
 * still running.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.wellanix.framework.net.BaseAPI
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
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.GeneralizeMoney
import com.drasarex.asset.bean.Request
import com.drasarex.asset.utils.formatPriceOfLogogram
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference

class GeneralizeMoneyActivity : BaseAssetActivity() {
    /**
     * Backing list shared with orderAdapter; initData only appends to it, so each successful load
     * adds rows after any already present.
     */
    val orderDatas = arrayListOf<GeneralizeMoney>()
    /**
     * Created lazily, on first access in onInitView, and bound to the same orderDatas instance
     * that initData later fills.
     */
    val orderAdapter by lazy {
        object : RecyclerAdapter<GeneralizeMoney>(R.layout.item_order_money, orderDatas) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: GeneralizeMoney, position: Int) {
                viewHoder.setTextString(R.id.tv_time, item.pat_date)
                viewHoder.setTextString(R.id.tv_item_name, item.accounts)
                viewHoder.setTextString(R.id.tv_line_name, item.lines_name)
                viewHoder.setTextString(R.id.tv_order_num, "订单编号: ${item.order_sn}")
                viewHoder.setTextString(R.id.tv_order_phone_num, "下单账号: ${item.user_id}")
                viewHoder.setTextString(R.id.tv_order_price, "订单总价:${item.all_money}")
                // Copied into a local so the null check smart-casts. A non-null rebate shows the
                // formatted price block and hides the contact row; null does the reverse.
                val supRebate = item.sup_rebate
                if (supRebate != null) {
                    viewHoder.setViewVisible(R.id.ll_connect_service, View.GONE)
                    viewHoder.setViewVisible(R.id.ll_price, View.VISIBLE)
                    viewHoder.getView<TextView>(R.id.tv_price).formatPriceOfLogogram(supRebate)
                } else {
                    viewHoder.setViewVisible(R.id.ll_connect_service, View.VISIBLE)
                    viewHoder.setViewVisible(R.id.ll_price, View.GONE)
                    // The listener is set on every bind and captures the item being bound, so the
                    // click uses that row's kefu_qq.
                    viewHoder.setItemViewClick(R.id.tv_connect_service, object : ItemClick {
                        override fun itemclick(position: Int) {
                            Util.contactFromQq(item.kefu_qq)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateRootView() = R.layout.activity_generalize_money

    override fun onInitView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_order).apply {
            adapter = orderAdapter
            layoutManager = LinearLayoutManager(this@GeneralizeMoneyActivity)
        }
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.stv_generalize_money).setOnLeftClick {
            finish()
        }
    }

    override fun initData() {
        // The raw JSON string and the Boolean flag are ignored; only the parsed Request is passed
        // to dispose, whose data callback appends the list and refreshes the adapter.
        val onResult: (String, Request<List<GeneralizeMoney>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose(data = {
                orderDatas.addAll(it)
                orderAdapter.notifyDataSetChanged()
            })
        }
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, Any>()
        // With onEnd and onError null, completion only dismisses the dialog, and failures fall
        // through to the default toast messages in onFailure.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER makes a second call return early while the first is still in flight, instead
        // of starting a new one.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val currentLifecycle: Lifecycle? = lifecycle
        // Request's simple class name is "Request", so this is false and the Gson branch of the
        // map always runs.
        val isString = Request::class.java.simpleName == "String"
        // An anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the nested List<GeneralizeMoney>.
        val token = object : TypeToken<Request<List<GeneralizeMoney>>>() {}.type
        val url = joinNetUrl("api/user/extendPay")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // Identifies this request so repeated calls can be filtered or cancelled
        val key = "$currentLifecycle&api/user/extendPay&" + params.keys.joinToString("_") { it }

        // STOP_LATER exits initData if a live disposable exists under the key. STOP_BEFORE
        // disposes it and yields true. Because the map holds WeakReferences, a collected entry
        // counts as not running.
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        // After a cancel, the earlier dialog may still be showing under this key, so a new one is
        // shown only if it is not. Otherwise any dialog is registered and shown.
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

        // Network work and JSON parsing run on the io scheduler; onNext, onError and onComplete
        // run on the main thread.
        val observable = whenMethod(Method.GET, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) {
                    json to GsonUtils.fromJson<Request<List<GeneralizeMoney>>>(json, token)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    json to (json as Any as Request<List<GeneralizeMoney>>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<List<GeneralizeMoney>>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses the dialog. It is also invoked from onFailure, because an errored stream never
        // reaches onComplete.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HttpException gives the service-unavailable text and IOException or
                // NoNetworkException the poor-network text. Anything else shows e.message, which
                // becomes "null" when the message is missing.
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }

        // When a lifecycle is available, the stream first passes through bindingLifecycle before
        // subscribing.
        val disposable: Disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Registering the disposable here is what lets a repeated initData call find it at the
        // STOP_LATER check. NO_PROCESSING skips it, so such calls are never filtered.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
