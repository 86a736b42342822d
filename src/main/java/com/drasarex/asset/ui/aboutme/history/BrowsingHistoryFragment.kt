/*
 * Shows one kind of browsing history (service, trademark or patent, chosen by the "type" argument)
 * as a paged list grouped under day headers. httpRequest posts the history request through
 * postHistory, which passes each parsed response to the handler for that type. setNewData and
 * addMoreData flatten HistoryBean records into mItems, the adapter's backing list. Each record
 * contributes its goods_info, and a date header is added whenever the day changes. updateData then
 * sets pageStyleValue on the PageStyle entries, including the seam between the existing list and a
 * newly loaded page.
 */
package com.drasarex.asset.ui.aboutme.history

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.HistoryBean
import com.drasarex.asset.bean.HistoryPatentBeanBean
import com.drasarex.asset.bean.HistoryServiceBean
import com.drasarex.asset.bean.HistoryTrademarkBean
import com.drasarex.asset.bean.ItemStrTimeBean
import com.drasarex.asset.bean.PageStyle
import com.drasarex.asset.bean.PatentBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceDetailData
import com.drasarex.asset.bean.TrademarkBean
import com.drasarex.asset.databinding.ItemBrowsingHistoryPatentBinding
import com.drasarex.asset.databinding.ItemBrowsingHistoryServerBinding
import com.drasarex.asset.databinding.ItemBrowsingHistoryTimeBinding
import com.drasarex.asset.databinding.ItemBrowsingHistoryTrademarkBinding
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import java.lang.ref.WeakReference
import java.lang.reflect.Type

class BrowsingHistoryFragment : BaseListFragment<HistoryBean>() {

    /**
     * Read once from the arguments set by getInstance; if there are no arguments or no "type" key,
     * the value is 0 and the service list is loaded.
     */
    private val type:Int by lazy {
        arguments?.getInt("type",0)?:0
    }

    companion object {

        fun getInstance(type:Int) = BrowsingHistoryFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    override fun setStatusManager() {
        // Needs an attached context and an existing refresh layout; the retry action reloads from
        // scratch with LOAD_INIT.
        mStatusManager = DefPageUtils.getDefPage(DefPageType.DETAIL,context!!,mSmartRefresh!!){
            requestData(LoadType.LOAD_INIT)}
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.horizontalPadding = requireActivity().dip(12)
        recyclerView.adapter = apt
    }

    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        val prams = prams.toMutableMap()
        // Type 2 sends staff_style "3" and type 1 sends "1"; type 0 leaves the parameter out.
        if (type!=0){
            prams["staff_style"] = if (type==2) "3" else "1"
        }
        when (type) {
            1 -> postHistory<Request<List<HistoryTrademarkBean>>>(loadType, prams, loadingType) {
                TrademarkLoadHandler(this, loadType)("", it, false)
            }
            2 -> postHistory<Request<List<HistoryPatentBeanBean>>>(loadType, prams, loadingType) {
                BrowsingHistoryHttpRequest7(this, loadType)("", it, false)
            }
            else -> postHistory<Request<List<HistoryServiceBean>>>(loadType, prams, loadingType) {
                ServiceLoadHandler(this, loadType)("", it, false)
            }
        }
    }

    // Posts the history list request; a request with the same key that is still running is not sent again
    private inline fun <reified T> postHistory(
        loadType: LoadType,
        prams: MutableMap<String, String>,
        loadingType: LoadingType,
        noinline onNextAction: (T) -> Unit
    ) {
        // requestType is fixed to STOP_LATER, so of the when branches below only the
        // duplicate-dropping one can run, and the dialog and onStart path is the else branch.
        val startAction = { onStart(loadType) }
        val errorAction: (Throwable) -> Unit = { onError(loadType) }
        val completeAction: (() -> Unit)? = null
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val currentLifecycle: Lifecycle? = lifecycle
        // When T is String the raw response is passed through. Otherwise Gson parses it using a
        // TypeToken built from the reified T, which keeps generic arguments such as
        // Request<List<HistoryTrademarkBean>>.
        val isString = T::class.java.simpleName == "String"
        val responseType: Type = object : TypeToken<T>() {}.type
        val url = joinNetUrl("api/history/lists")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // The key joins the lifecycle's toString, the path and only the parameter names, not their
        // values. Two calls from the same lifecycle with the same parameter names therefore share
        // a key.
        val key = "$currentLifecycle&api/history/lists&" + prams.keys.joinToString("_") { it }
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // A still-running subscription under the same key makes this call return before
                // any dialog, onStart or network work happens.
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
                    cancelledBefore = true
                }
            }
            else -> {}
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            startAction()
        }
        val observable: Observable<T> = whenMethod(method, url, prams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { if (isString) it as T else Gson().fromJson<T>(it, responseType) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val nextConsumer = Consumer<T> { onNextAction(it) }
        val finishAction = Action {
            loadingDialog?.dismiss()
            completeAction?.invoke()
        }
        // RxJava calls either onError or onComplete, not both, so the error path runs finishAction
        // itself to dismiss the dialog.
        val errorConsumer = Consumer<Throwable> {
            errorAction(it)
            finishAction.run()
        }
        // Binding to the lifecycle ties the subscription to the fragment, as long as lifecycle is
        // non-null.
        val disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(nextConsumer, errorConsumer, finishAction)
        } else {
            observable.subscribe(nextConsumer, errorConsumer, finishAction)
        }
        // The disposable is stored as a weak reference, so the duplicate check later in
        // postHistory sees it only while it is still reachable and not disposed.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Holds date headers and goods_info entries in display order; the adapter reads this same
     * instance through items.
     */
    private val mItems = ArrayList<Any>()
    /**
     * Each item class is mapped to its own layout binder. Every object placed in mItems must be
     * one of these four classes for the adapter to render it.
     */
    private val apt by lazy {
        MultiTypeAdapter().apply {
            register(ItemStrTimeBean::class.java,
                BaseBinder<ItemBrowsingHistoryTimeBinding, ItemStrTimeBean>(R.layout.item_browsing_history_time))
            register(ServiceDetailData::class.java,
                BaseBinder<ItemBrowsingHistoryServerBinding, ServiceDetailData>(R.layout.item_browsing_history_server).apply { onBind = ServiceItemBinder })
            register(TrademarkBean::class.java,
                BaseBinder<ItemBrowsingHistoryTrademarkBinding, TrademarkBean>(R.layout.item_browsing_history_trademark).apply { onBind = TrademarkItemBinder })
            register(PatentBean::class.java,
                BaseBinder<ItemBrowsingHistoryPatentBinding, PatentBean>(R.layout.item_browsing_history_patent).apply { onBind = PatentItemBinder })
            items = mItems
        }
    }

    /**
     * An empty or null list makes formatData return early, leaving mItems cleared.
     */
    override fun setNewData(data: List<HistoryBean>?) {
        mItems.clear()
        if (data != null) {
            formatData(mItems ,data)
        }
        else{
            formatData(mItems ,ArrayList())
        }
        apt.notifyDataSetChanged()

    }


    /**
     * Appends a page; updateData notifies the adapter itself.
     */
    override fun addMoreData(data: List<HistoryBean>?) {
        if (data != null) {
            formatData(mItems ,data)
        }
    }

    private fun formatData(
        oldDatas:ArrayList<Any>,
        newDatas:List<HistoryBean>?
    ) {
        if (newDatas.isNullOrEmpty())return
        // Starting from the last header already in the list means a page that continues the same
        // day adds no second header.
        var strTime: String? = (oldDatas.findLast { it is ItemStrTimeBean } as? ItemStrTimeBean)?.strTime
        var items = mutableListOf<Any>()
        newDatas.forEach {
            val split = it.date.split(" ")
            val date = split.getOrNull(0)?.split("-")
            // For a date like "yyyy-MM-dd HH:mm:ss" this yields "MM月dd日". Missing parts come
            // through getOrNull as null and are interpolated as text.
            val mstrTime = "${date?.getOrNull(1)}月${date?.getOrNull(2)}日"
            // Only consecutive records are compared, so the same day can get a header again if
            // other days appear between its records.
            if (mstrTime != strTime) {
                strTime = mstrTime
                items.add(ItemStrTimeBean(strTime = strTime!!))
            }
            when (it) {
                is HistoryTrademarkBean -> items.add(it.goods_info)
                is HistoryPatentBeanBean -> items.add(it.goods_info)
                is HistoryServiceBean -> items.add(it.goods_info)
            }
        }

        updateData(oldDatas,items)

    }

    /**
     * Assumes items is non-empty, since items.last() below throws otherwise.
     */
    private fun updateData(mItems: ArrayList<Any>,items: List<Any>) {
        var lastStrTimeIndex = -1
        var firstStrTimeIndex = -1
        var HeadItemStrTime = -1
        // lastStrTimeIndex counts the position inside a run of consecutive PageStyle entries and
        // is reset to -1 by any other item. HeadItemStrTime tracks the most recent PageStyle
        // index, and firstStrTimeIndex tracks where the current run began.
        items.forEachIndexed { index, any ->
            if (any is PageStyle) {
                lastStrTimeIndex++
                if (lastStrTimeIndex == 0) {
                    // The first PageStyle of a run gets 0 only at index 0 and -1 elsewhere; later
                    // ones in the same run get 0.
                    any.pageStyleValue = if (index == 0) 0 else -1
                    firstStrTimeIndex = index
                }
                else{
                    any.pageStyleValue = 0
                }
                HeadItemStrTime = index
            }
            else{
                // Example: for [H0, A, H2, B], H0 starts at 0 and A turns it into 2. H2 starts at
                // -1 and B turns it into 2, since 2 is not greater than firstStrTimeIndex 2. With
                // [H0, H1, A], H1 becomes 1 and H0 stays 0.
                val cast = items.getOrNull(HeadItemStrTime) as? PageStyle
                if (cast!=null){
                    cast.pageStyleValue = if (HeadItemStrTime>firstStrTimeIndex) 1 else 2
                }
                lastStrTimeIndex = -1
            }
        }
        // A PageStyle left at the very end with no item after it changes from -1 to 2 or from 0 to
        // 1.
        val last = items.last()
        if (last is PageStyle) {
            if (last.pageStyleValue == -1) {
                last.pageStyleValue = 2
            }
            else if (last.pageStyleValue == 0) {
                last.pageStyleValue = 1
            }
        }
        // When the old list ends and the new page begins with a PageStyle, the old tail changes
        // from 1 to 0 or from 2 to -1. The new head changes from 2 to 1 or stays 0.
        if (mItems.isNotEmpty() && mItems.last() is PageStyle && items.isNotEmpty() && items.first() is PageStyle) {
            val oldLast = mItems.last() as PageStyle
            if (oldLast.pageStyleValue == 1) {
                oldLast.pageStyleValue = 0
            }
            else if (oldLast.pageStyleValue == 2) {
                oldLast.pageStyleValue = -1
            }
            val newFirst = items.first() as PageStyle
            if (newFirst.pageStyleValue == 0) {
                newFirst.pageStyleValue = 0
            }
            else if (newFirst.pageStyleValue == 2) {
                newFirst.pageStyleValue = 1
            }

        }
        // The whole page is appended after the values are settled, and one notifyDataSetChanged
        // call refreshes the list.
        mItems.addAll(items)
        apt.notifyDataSetChanged()
    }
}
