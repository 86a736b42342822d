/*
 * Shows a paged list of feedback tickets filtered by a state string, fetched by POST from
 * api/ticket/index and shown through a lazily built adapter. Overrides of the base list fragment
 * supply the layout, the adapter, the empty and error page, and the data hooks. httpRequest
 * reports each load through onStart, onSuccess and onError. NetManager's shared maps hold running
 * requests and loading dialogs under a key built from the lifecycle, the path and the parameter
 * names, so a duplicate call can be found. The header button and the empty view both open the
 * add-feedback screen, and tapping a row opens that ticket's detail.
 */
package com.drasarex.asset.ui.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.TicketBean
import com.drasarex.asset.databinding.ItemStaffFeedbackBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import retrofit2.HttpException

class FeedBackFragment : BaseListFragment<TicketBean>() {

    companion object {
        /**
         * Puts state into the arguments bundle so it survives fragment recreation; the lazy state
         * property reads it back.
         */
        fun getInstance(state: String): FeedBackFragment {
            return FeedBackFragment().apply {
                arguments = bundleOf("state" to state)
            }
        }
    }

    /**
     * Falls back to an empty string when the fragment was built without getInstance, and that
     * value is still sent as the state parameter.
     */
    val state: String by lazy {
        arguments?.getString("state") ?: ""
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_feedback_list
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        // This button's visibility is switched again in httpRequest's result callback, depending
        // on whether the first page came back empty.
        requireView().findViewById<TextView>(R.id.tv_feedback).setOnClickListener {
            route("/feedback/AddFeedBackActivity")
        }
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.adapter = apt
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context) //线性布局
        // Margin values on LayoutParams are raw pixels, not dp.
        recyclerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 8
            bottomMargin = 150
        }
    }

    override fun setStatusManager() {
        super.setStatusManager()
        // The callback receives a view-name string. Either reload name reruns the initial load,
        // the custom empty view's name opens the add screen, and any other name is ignored.
        mStatusManager = DefPageUtils.getDefPage(
            DefPageType.DETAIL, context!!, mSmartRefresh, noData = FeedBackNoDataView()
        ) {
            when (it) {
                "LoadErrorReload", "NoDataStatusView" -> {
                    requestData(LoadType.LOAD_INIT)
                }
                "FeedBackNoDataStatusView" -> {
                    route("/feedback/AddFeedBackActivity")
                }
            }
        }
    }

    private val apt: BaseAdapter<TicketBean, ItemStaffFeedbackBinding> by lazy {
        BaseAdapter<TicketBean, ItemStaffFeedbackBinding>(
            R.layout.item_staff_feedback, ArrayList()
        ).apply {
            // Each bound row captures its own item, so a tap routes with that ticket's id and
            // type_name.
            onBind { binding: ItemStaffFeedbackBinding, _, data: TicketBean ->
                binding.root.setOnClickListener {
                    route("/feedback/FeedBackDetailActivity",
                        "feedId" to data.id,
                        "typeName" to data.type_name
                    )
                }
            }
        }
    }

    override fun setNewData(data: List<TicketBean>?) {
        apt.setDatas(data)
    }

    override fun addMoreData(data: List<TicketBean>?) {
        apt.addAllData(data)
    }

    override fun httpRequest(loadType: LoadType, params: Map<String, String>, loadingType: LoadingType) {
        // Copies the map so the caller's params stay unchanged; the state entry overwrites any
        // parameter of the same name.
        val prams = params.toMutableMap()
        prams["state"] = state
        val startCallback: () -> Unit = {
            onStart(loadType)
        }
        val errorCallback: ((Throwable) -> Unit)? = {
            onError(loadType)
        }
        val resultCallback: (String, Request<List<TicketBean>>, Boolean) -> Unit = { _, data, _ ->
            if (data.isSuccess()) {
                // Example: if page 1 returns an empty list, the button is hidden and only the
                // empty view's own entry remains; an empty page 2 keeps it visible.
                requireView().findViewById<TextView>(R.id.tv_feedback).visibility = if (data.data.isNullOrEmpty() && currentPage == 1) View.GONE else View.VISIBLE
                onSuccess(loadType, data.data)
            } else {
                onError(loadType)
            }
        }
        val endCallback: (() -> Unit)? = null
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val dialogType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val ownerLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<List<TicketBean>>>() {}.type
        val url = joinNetUrl("api/ticket/index")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(dialogType)
        // Key identifying this request per lifecycle, path and parameter names
        val key = "$ownerLifecycle&api/ticket/index&" + prams.keys.joinToString("_") { it }

        var cancelledBefore = false
        // STOP_LATER drops the new call, without calling onStart, while a live request shares the
        // key. The key uses parameter names only, so if params held just page, a page-2 load (key
        // ending &page_state) is dropped while a page-1 refresh is running. STOP_BEFORE disposes
        // the live request instead.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        // After a STOP_BEFORE cancel, the dialog is shown only if the one stored for this key is
        // not already showing, and onStart is skipped because the cancelled request already ran
        // it. Every other path shows the dialog and calls onStart.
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
            startCallback()
        }

        // The request and the JSON parsing run on the io scheduler, and results arrive on the main
        // thread, so resultCallback can touch views.
        val observable = whenMethod(method, url, prams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<List<TicketBean>>>(json, token)
                else json to (json as Request<List<TicketBean>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val resultConsumer = Consumer<Pair<String, Request<List<TicketBean>>>> {
            resultCallback(it.first, it.second, false)
        }
        val endAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            endCallback?.invoke()
        }
        // RxJava delivers either onError or onComplete, never both, so this consumer runs
        // endAction itself to dismiss the dialog after a failure.
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // With no errorCallback, a toast message is chosen by exception type: HTTP errors get
            // one text, IO or no-network errors another, and anything else gets its own message,
            // where a null message becomes the text null.
            if (errorCallback == null) {
                val message = when {
                    e is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    e is IOException || e is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                errorCallback.invoke(e)
            }
            endAction.run()
        }

        // With a lifecycle, the subscription goes through bindingLifecycle; without one it lives
        // until it completes or fails.
        val disposable = if (ownerLifecycle != null) {
            observable.bindingLifecycle(ownerLifecycle).subscribe(resultConsumer, errorConsumer, endAction)
        } else {
            observable.subscribe(resultConsumer, errorConsumer, endAction)
        }
        // Stores the subscription under its key so a later call with the same key can detect it;
        // the weak reference keeps the map from holding it alive.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
