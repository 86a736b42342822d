/*
 * Shows a paged list of capital entries, each with a date, a description, a signed amount and a
 * coloured status label. The base list activity calls httpRequest with page parameters. The
 * request posts to api/user/capital, parses the JSON into a page of entries off the main thread,
 * and reports back through onSuccess or onError on the main thread. setNewData and addMoreData
 * forward lists to priceAdapter. Requests share NetManager's static maps, keyed by lifecycle,
 * endpoint and parameter names, to detect one already in flight.
 */
package com.drasarex.asset.ui.aboutme

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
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
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.PriceConditionData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.LinkedHashMap

import org.jetbrains.anko.dip

import retrofit2.HttpException

class PriceConditionActivity : BaseListActivity<PriceConditionData>() {

    /**
     * Read only once, when priceAdapter is first built; later rows arrive through setNewDatas and
     * addMoreData, not by reassigning this field.
     */
    var pariceDataList: List<PriceConditionData> = emptyList<PriceConditionData>()

    val priceAdapter: RecyclerAdapter<PriceConditionData> by lazy {
        object : RecyclerAdapter<PriceConditionData>(R.layout.item_price_condition, pariceDataList) {
            /**
             * item is dereferenced with !!, so a null item throws here instead of leaving the row
             * blank.
             */
            override fun bindViewHolder(viewHoder: ViewHoder?, item: PriceConditionData?, position: Int) {
                viewHoder?.setTextString(R.id.tv_publish_time, item!!.startdate)
                viewHoder?.setTextString(R.id.tv_name,item!!.sketch)
                priceShow(viewHoder!!.getView<TextView>(R.id.tv_price), item!!)
                // Visibility is reset before the status switch because rows are recycled: a view
                // hidden for an unknown status would otherwise stay hidden when rebound to a known
                // one.
                viewHoder.setViewVisible(R.id.tv_status, View.VISIBLE)
                /*
                 * 状态：
                            1 → 确认中
                            2 → 成功
                            3 → 失败
                            4 → 拒绝
                            5 → 已确认

                 * */
                when (item.status) {
                    1 -> {
                        viewHoder.setTextString(R.id.tv_status, "确认中")
                        viewHoder.setTextColor(R.id.tv_status, color(R.color.font_gray9))
                    }
                    2 ->{

                        viewHoder.setTextString(R.id.tv_status, "成功")
                        viewHoder.setTextColor(R.id.tv_status, color(R.color.master))
                    }
                    3->{
                        viewHoder.setTextString(R.id.tv_status, "失败")
                        viewHoder.setTextColor(R.id.tv_status, color(R.color.font_orange_1))
                    }
                    4->{
                         viewHoder.setTextString(R.id.tv_status, "拒绝")
                         viewHoder.setTextColor(R.id.tv_status, color(R.color.font_orange_1))
                    }
                    5->{
                        viewHoder.setTextString(R.id.tv_status, "已确认")
                        viewHoder.setTextColor(R.id.tv_status, color(R.color.master))
                    }
                    else -> {
                        // Any status outside 1 to 5, such as 0 or 6, hides the label entirely.
                        viewHoder.setViewVisible(R.id.tv_status, View.GONE)
                    }
                }
            }


        }
    }


    /**
     * The sign comes from capital_type and the amount gets grouping and two decimals. For example,
     * type 1 with figure 12345.6 shows "+12,345.60" in orange. Type 3 shows "-12,345.60" in gray,
     * and an unlisted type shows "12,345.60" in gray.
     */
    private fun priceShow(view: TextView, item: PriceConditionData) {
        /*  按资金类型 capital_type 决定金额的正负号：
        1、4、6 → +
        2、3、5 → -
        其他 → 无符号

       */
        val sym = when (item.capital_type) {
            1, 4, 6-> "+"
            2, 3, 5 -> "-"
            else -> ""
        }
        // Only "+" gets the orange colour; negative and unsigned amounts share the gray one.
        view.setTextColor(getColor(if (sym == "+") R.color.font_orange_1 else R.color.font_gray3))
        val df = DecimalFormat(",##0.00")
        // figure goes through its string form into BigDecimal; a non-numeric string makes
        // toBigDecimal throw NumberFormatException.
        val result = df.format(item.figure.toString().toBigDecimal())
        view.text = sym + result
    }

    override fun onCreateRootView(): Int? {
        return R.layout.activity_parice_condition
    }

    override fun initTitle(titleView: SimpleTitleView?) {
        super.initTitle(titleView)
        titleView?.setTitleText("资金明细")
    }

    override fun initListener() {

    }

    /**
     * Turns on pull-to-refresh and load-more, attaches the adapter, and prepares four white
     * backgrounds that differ only in which corners are rounded, so consecutive rows read as one
     * card.
     */
    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        // 6 dp converted to pixels for the current screen density.
        val collRadius = dip(6)
        recyclerView.adapter = priceAdapter
        val bgRTop = DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(0f,0f, collRadius.toFloat(), collRadius.toFloat())
                .build()
        val bgWhite = DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .build()
        val bgRBottom = DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(collRadius.toFloat(), collRadius.toFloat(),0f, 0f)
                .build()
        val bgR4 = DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(collRadius.toFloat(),
                        collRadius.toFloat(),
                        collRadius.toFloat(),
                        collRadius.toFloat()
                )
                .build()

        // 首尾项使用圆角背景，只有一项时四角均为圆角
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // The background is chosen here because this runs for each child during layout. No
            // offset is added, so outRect keeps whatever the superclass set.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // This can be NO_POSITION (-1) for a view being removed; that value matches
                // neither 0 nor the last index, so such a view gets the square background unless
                // the list holds exactly one item.
                val p = parent.getChildAdapterPosition(view)
                val bg: Drawable
                when {
                    // Checked first because a single row is both first and last and needs all four
                    // corners rounded.
                    priceAdapter.itemCount == 1 -> bg = bgR4
                    p == 0 -> bg = bgRTop
                    p == priceAdapter.itemCount - 1 -> bg = bgRBottom
                    else -> bg = bgWhite
                }
                // Reference comparison: the drawable is only set when the row does not already
                // hold this exact instance.
                if (view.background != bg) view.background = bg
            }
        })
    }

    /**
     * The parameter "page" must be present; its value is moved to "p", so {page=2} is sent as
     * {p=2}.
     */
    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        val prams: MutableMap<String, Any?> = prams.toMutableMap()
        prams["p"] = prams["page"]!!
        prams.remove("page")
        val onStartCall: () -> Unit = { onStart(loadType) }
        val onErrorCall: ((Throwable) -> Unit)? = { onError(loadType) }
        // Logs the raw JSON, then passes data.dispose three handlers: onError, onSuccess with a
        // null list, and onSuccess with the page's lists.
        val onResult: (String, Request<PageBean<PriceConditionData>>, Boolean) -> Unit = { source, data, _ ->
            loge(source)
            data.dispose({ onError(loadType) }, { onSuccess(loadType, null) }) {
                onSuccess(loadType, it.lists)
            }
        }
        val onEnd: (() -> Unit)? = null
        val headers = LinkedHashMap<String, String>()
        // STOP_LATER keeps a request that is still running and drops the new one.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the JSON is parsed with Gson in
        // the map step below.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the full generic type so Gson can build nested
        // PageBean and PriceConditionData objects.
        val token = object : TypeToken<Request<PageBean<PriceConditionData>>>() {}.type
        val url = joinNetUrl("api/user/capital")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        var cancelledBefore = false
        // 同一 lifecycle、接口和参数键的请求视为同一请求
        val requestKey = "$requestLifecycle&api/user/capital&" + prams.keys.joinToString("_") { it }
        when (requestType) {
            RequestType.STOP_LATER -> {
                // NetManager holds weak references, so a collected disposable reads as null and no
                // longer blocks a new request.
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // After cancelling a predecessor, the dialog is shown only if the one recorded for this
        // key is not already showing, and onStart is not repeated. Otherwise the dialog is
        // recorded and shown, and onStart runs.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            onStartCall()
        }
        // The HTTP call and JSON parsing run on the IO scheduler; the (raw JSON, parsed) pair is
        // delivered on the main thread.
        val observable: Observable<Pair<String, Request<PageBean<PriceConditionData>>>> =
                whenMethod(method, url, prams, 0, headers, api)
                        .subscribeOn(Schedulers.io())
                        .map { json: String ->
                            if (!isString) json to GsonUtils.fromJson<Request<PageBean<PriceConditionData>>>(json, token)
                            else json to (json as Request<PageBean<PriceConditionData>>)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
        val resultConsumer = Consumer<Pair<String, Request<PageBean<PriceConditionData>>>> {
            onResult(it.first, it.second, false)
        }
        val completeAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // Logs the error, then hands it to onErrorCall, which is assigned above as
        // onError(loadType), or toasts a message when onErrorCall is null.
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onErrorCall == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onErrorCall(e)
            }
            // RxJava does not call onComplete after onError, so the dialog is dismissed here
            // explicitly.
            completeAction.run()
        }
        val disposable: Disposable
        if (requestLifecycle != null) {
            // bindingLifecycle ties the subscription to this activity's lifecycle.
            disposable = observable.bindingLifecycle(requestLifecycle)
                    .subscribe(resultConsumer, errorConsumer, completeAction)
        } else {
            disposable = observable.subscribe(resultConsumer, errorConsumer, completeAction)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored under the key so a later call with the same key can find it
            // still running.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    override fun setNewData(data: List<PriceConditionData>?) {
        // A refresh or first page replaces all rows.
        priceAdapter.setNewDatas(data)
    }

    override fun addMoreData(data: List<PriceConditionData>?) {
        // A further page is appended to the rows already shown.
        priceAdapter.addMoreData(data)
    }


}
