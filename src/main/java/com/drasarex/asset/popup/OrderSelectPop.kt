/*
 * Shows a bottom popup that loads an order list over the network and lets the user pick one order,
 * passing it to the commit callback. getOrderList drives the StatusManager pages (empty, error,
 * content), shows a loading dialog, and fills the adapter from the parsed response. The adapter
 * colours each row by the order's type and outlines the row whose position equals index.
 * NetManager's shared disposable and dialog maps are keyed per request, so a second call made
 * while the first is still running is dropped.
 */
package com.drasarex.asset.popup

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.color
import com.wellanix.framework.util.dp
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.FeedOrderList
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemOrderSelectBinding
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import razerdp.basepopup.BasePopupWindow
import retrofit2.HttpException

/**
 * The activity supplies colours for the row drawables and is the context for the layout manager
 * and the status pages.
 */
class OrderSelectPop(val activity: BaseAssetActivity): BasePopupWindow(activity) {

    val cancelTv = findViewById<TextView>(R.id.btnCancel)
    val recycler = findViewById<RecyclerView>(R.id.recycler)
    /**
     * Built on first use, which is normally the first line of getOrderList; the reload callback
     * calls getOrderList again, so a failed load can be retried from the error page.
     */
    val sm: StatusManager by lazy {
        DefPageUtils.getDefPage(DefPageType.DETAIL,activity,recycler){
                info ->
            if (info == "LoadErrorReload"){
                getOrderList()
            }
        }
    }

    /**
     * Position of the chosen row; -1 means no row is outlined, and every successful load resets it
     * to -1.
     */
    var index = -1
    /**
     * Starts from an empty list; rows only appear once getOrderList replaces the contents through
     * clearAddAllData.
     */
    val apt: BaseAdapter<FeedOrderList, ItemOrderSelectBinding> by lazy {
        val list = mutableListOf<FeedOrderList>()
        BaseAdapter<FeedOrderList, ItemOrderSelectBinding>(R.layout.item_order_select, list).apply {
            onBind { binding, position, data ->
                binding.itemOrderType.background = when (data.type) {
                    1 -> DrawableCreator.Builder()
                        .setCornersRadius(4.dp)
                        .setGradientAngle(0)
                        .setGradientColor(
                            activity.color(R.color.app_btn_start),
                            activity.color(R.color.app_btn_end)
                        )
                        .build()
                    2 -> DrawableCreator.Builder()
                        .setCornersRadius(4.dp)
                        .setGradientAngle(0)
                        .setGradientColor(
                            activity.color(R.color.app_btn_orange_start),
                            activity.color(R.color.app_btn_orange_end)
                        )
                        .build()
                    3 -> DrawableCreator.Builder()
                        .setCornersRadius(4.dp)
                        .setGradientAngle(0)
                        .setGradientColor(
                            activity.color(R.color.app_btn_green_start),
                            activity.color(R.color.app_btn_green_end)
                        )
                        .build()
                    4 -> DrawableCreator.Builder()
                        .setCornersRadius(4.dp)
                        .setGradientAngle(0)
                        .setGradientColor(
                            activity.color(R.color.app_btn_shit_start),
                            activity.color(R.color.app_btn_shit_end)
                        )
                        .build()
                    else -> DrawableCreator.Builder()
                        .setCornersRadius(4.dp)
                        .setGradientAngle(0)
                        .setGradientColor(
                            activity.color(R.color.app_btn_shit_start),
                            activity.color(R.color.app_btn_shit_end)
                        )
                        .build()
                }

                // Only the row at index gets a white fill with a stroke in its type's start
                // colour; type 4 falls into the else branch here. Every other row gets a light
                // grey stroke.
                binding.itemLayout.background = if (index == position){
                    when (data.type) {
                        1 -> DrawableCreator.Builder()
                            .setCornersRadius(4.dp)
                            .setSolidColor(activity.color(R.color.white))
                            .setStrokeColor(activity.color(R.color.app_btn_start))
                            .setStrokeWidth(1.dp)
                            .build()
                        2 -> DrawableCreator.Builder()
                            .setCornersRadius(4.dp)
                            .setSolidColor(activity.color(R.color.white))
                            .setStrokeColor(activity.color(R.color.app_btn_orange_start))
                            .setStrokeWidth(1.dp)
                            .build()
                        3 -> DrawableCreator.Builder()
                            .setCornersRadius(4.dp)
                            .setSolidColor(activity.color(R.color.white))
                            .setStrokeColor(activity.color(R.color.app_btn_green_start))
                            .setStrokeWidth(1.dp)
                            .build()
                        else -> DrawableCreator.Builder()
                            .setCornersRadius(4.dp)
                            .setSolidColor(activity.color(R.color.white))
                            .setStrokeColor(activity.color(R.color.app_btn_shit_start))
                            .setStrokeWidth(1.dp)
                            .build()
                    }
                }else DrawableCreator.Builder()
                    .setCornersRadius(4.dp)
                    .setSolidColor(activity.color(R.color.white))
                    .setStrokeColor(activity.color(R.color.app_font_F4F5F8))
                    .setStrokeWidth(1.dp)
                    .build()

                binding.root.setOnClickListener {
                    // Tapping a row selects it, and commit receives that row's data.
                    // The list is redrawn before the popup closes.
                    index = position
                    // Runs before the redraw and dismissal; if commit is null the tap still
                    // records the row and closes the popup.
                    commit?.invoke(data)
                    notifyDataSetChanged()
                    dismiss()
                }
            }
        }
    }


    init {
        // Anchors the popup at the bottom of the screen, and a tap outside it closes it, just as
        // the cancel button does.
        popupGravity = Gravity.BOTTOM
        isOutSideDismiss = true
        cancelTv.setOnClickListener {
            dismiss()
        }
        recycler.layoutManager = LinearLayoutManager(activity)
        // Assigning the adapter forces apt to be created here, so the row click handlers exist
        // before any data arrives.
        recycler.adapter = apt
    }

    var type = ""
    /**
     * Set by the caller to receive the order the user taps.
     */
    var commit:((data: FeedOrderList) -> Unit)? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_order_select)
    }

    fun getOrderList(){
        // When the content page is showing, it is replaced by the empty page before the request
        // starts.
        if (sm.isContextStatus()) {
            sm.showEmptyStatus()
        }
        val method = Method.POST
        val loadingType = LoadingType.GENERAL
        val onError: ((Throwable) -> Unit)? = { sm.showErrorStatus() }
        // An empty list shows the empty page; a non-empty list shows content, clears the
        // selection, and replaces all rows.
        val onResult: (String, Request<List<FeedOrderList>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({ sm.showErrorStatus() }) {
                if (it.isEmpty()) {
                    sm.showEmptyStatus()
                } else {
                    sm.showContextStatus()
                    index = -1
                    apt.clearAddAllData(it)
                }
            }
        }
        val headers = linkedMapOf<String, String>()
        val params = linkedMapOf<String, Any>()
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = null
        // The simple name is "Request", so this is false and the map step below always parses the
        // JSON with GsonUtils.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<FeedOrderList>>>() {}.type
        val url = joinNetUrl("api/ticket/get_order_list")
        // May return null, and both the show and dismiss steps handle that case.
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        var cancelledBefore = false
        // With lifecycle null and no params, the key is "null&api/ticket/get_order_list&", so
        // every call from any instance of this popup shares one key.
        val key = "$lifecycle&api/ticket/get_order_list&" + params.keys.joinToString("_") { it }

        // Drop the new request or cancel the running one when the same request is still in flight
        when (requestType) {
            RequestType.STOP_LATER -> {
                // With STOP_LATER, a live, undisposed subscription under the same key ends this
                // call before a dialog or request starts; the status page may already have changed
                // above.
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
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // cancelledBefore can only be true under STOP_BEFORE, so here the else branch runs: the
        // dialog is stored under the key and shown.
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

        // The request runs on the io scheduler and the JSON is parsed there too, paired with its
        // raw text; results are delivered on the main thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<List<FeedOrderList>>>(json, token)
                else json to (json as Any as Request<List<FeedOrderList>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // Closes the loading dialog after success, and the error handler also calls it by hand,
        // because RxJava does not call onComplete after onError.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // The boolean passed to onResult is always false; onResult ignores both the raw JSON and
        // this flag.
        val disposable = observable.subscribe(
            Consumer { pair -> onResult(pair.first, pair.second, false) },
            Consumer<Throwable> { e ->
                loge(e.message)
                e.printStackTrace()
                // onError is set above, so failures show the error page instead of a toast.
                if (onError == null) {
                    val message = when {
                        e is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                        e is IOException || e is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                        else -> e.message + ""
                    }
                    toast(message)
                } else {
                    onError(e)
                }
                // Without this call the loading dialog would stay open after a failed request.
                onComplete.run()
            },
            onComplete
        )
        // Registers the subscription under the key only weakly, so the dedup check at the top
        // works only while the disposable is still reachable and not disposed.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
