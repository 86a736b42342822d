/*
 * Shows a paged list of collection updates in three item layouts, chosen per bean by staff_style,
 * each with a price-change badge and a tap that opens a matching transfer screen. The base list
 * class calls httpRequest, which posts to /api/im/collectLog. It skips a call that is still
 * pending through NetManager's shared maps, parses the reply with Gson and reports back through
 * onStart, onSuccess and onError. setNewData and addMoreData fill mItems, the same list the
 * adapter draws, and each successful load also posts a read event for this message target.
 */
package com.drasarex.asset.ui.message

import android.app.Dialog
import android.graphics.drawable.Drawable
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
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.DynamicBean
import com.drasarex.asset.bean.OnCustomMessageReadEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemCopyrightDynamicBinding
import com.drasarex.asset.databinding.ItemPatentDynamicBinding
import com.drasarex.asset.databinding.ItemTrademarkDynamicBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.CopyrightTransferActivity
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

/**
 * 收藏动态列表
 */
class CollectionDynamicActivity : BaseListActivity<DynamicBean>() {

    /**
     * Shared with the adapter through items = mItems, so it must be changed in place; reassigning
     * this var would leave the adapter drawing the old list.
     */
    private var mItems = arrayListOf<DynamicBean>()
    /**
     * Built on first use in setAdapter; one DynamicBean class is registered to three binders, and
     * the linker below returns which binder each item uses.
     */
    private val apt by lazy {
        MultiTypeAdapter().apply {
            register(DynamicBean::class.java)
                .to(
                    BaseBinder<ItemTrademarkDynamicBinding, DynamicBean>(R.layout.item_trademark_dynamic).apply {
                        // Formats the price, then styles the state badge's text, text color,
                        // rounded background and trailing icon from the same state string through
                        // the three getXByState helpers.
                        onBind = { b, item, _ ->
                            BindingUtils.formatPrice(b.tvPrice!!, item.price)
                            b.tvState.apply {
                                text = item.state
                                textColor = getColorByState(item.state)
                                background = getBackgroundByState(item.state)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, getDrawableByState(item.state), null
                                )
                            }
                            b.root.onClick {
                                // A price state of -1 only shows a sold toast; any other value
                                // routes to the transfer screen, passing the item's solesn.
                                when (item.getPriceState()) {
                                    -1 -> toast("该商品已出售")
                                    else -> try {
                                        // A class missing from RouterMap.MAP throws here, and the
                                        // catch only prints it, so the tap does nothing visible.
                                        val path = RouterMap.MAP[BrandTransferActivity::class.java.name]
                                            ?: throw Throwable("class " + BrandTransferActivity::class.java.name + " has't ARouter")
                                        route(path, "solesn" to item.solesn)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    },
                    BaseBinder<ItemPatentDynamicBinding, DynamicBean>(R.layout.item_patent_dynamic).apply {
                        // Same binding as the trademark binder above, except that a tap routes to
                        // PatentTransferActivity.
                        onBind = { b, item, _ ->
                            BindingUtils.formatPrice(b.tvPrice!!, item.price)
                            b.tvState.apply {
                                text = item.state
                                textColor = getColorByState(item.state)
                                background = getBackgroundByState(item.state)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, getDrawableByState(item.state), null
                                )
                            }
                            b.root.onClick {
                                when (item.getPriceState()) {
                                    -1 -> toast("该商品已出售")
                                    else -> try {
                                        val path = RouterMap.MAP[PatentTransferActivity::class.java.name]
                                            ?: throw Throwable("class " + PatentTransferActivity::class.java.name + " has't ARouter")
                                        route(path, "solesn" to item.solesn)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    },
                    BaseBinder<ItemCopyrightDynamicBinding, DynamicBean>(R.layout.item_copyright_dynamic).apply {
                        onBind = { b, item, _ ->
                            BindingUtils.formatPrice(b.tvPrice!!, item.price)
                            b.tvState.apply {
                                text = item.state
                                textColor = getColorByState(item.state)
                                background = getBackgroundByState(item.state)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, getDrawableByState(item.state), null
                                )
                            }
                            b.root.onClick {
                                when (item.getPriceState()) {
                                    -1 -> toast("该商品已出售")
                                    else -> try {
                                        val path = RouterMap.MAP[CopyrightTransferActivity::class.java.name]
                                            ?: throw Throwable("class " + CopyrightTransferActivity::class.java.name + " has't ARouter")
                                        route(path, "solesn" to item.solesn)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    },
                ).withLinker { _, data ->
                    when (data.staff_style) {
                        1 -> 0
                        3 -> 1
                        6 -> 2
                        else -> 0
                    }
                }
            items = mItems
        }
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = apt
        // With 16dp vertical padding and clipToPadding off, the first and last items can scroll
        // through the padded strip instead of being cut at its edge.
        recyclerView.verticalPadding = recyclerView.dip(16)
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        recyclerView.adapter = apt
        // Turns on both pull-to-refresh and load-more in the base list.
        setEnableRefresh(true)
        setEnableLoadMore(true)
    }

    override fun initListener() {}

    override fun initTitle(titleView: SimpleTitleView?) {
        super.initTitle(titleView)
        titleView?.change {
            setTitle("收藏动态")
            setRightText("我的收藏")
            // The right-hand title text routes to MyCollectActivity; a missing route is caught and
            // printed like the item taps.
            setOnRightClick {
                try {
                    val path = RouterMap.MAP[MyCollectActivity::class.java.name]
                        ?: throw Throwable("class " + MyCollectActivity::class.java.name + " has't ARouter")
                    route(path)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        // Copies the incoming params so the caller's map is left untouched, then swaps page_size
        // for pageSize fixed at 10; a page_size of 20 passed in, for instance, is dropped and
        // pageSize=10 is sent.
        val prams = prams.toMutableMap()
        prams.remove("page_size")
        prams["pageSize"] = "10"
        // Request.dispose gets three callbacks: the first reports onError, the second onSuccess
        // with null data, the third onSuccess with the parsed list.
        val resultCall: (String, Request<List<DynamicBean>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({
                onError(loadType)
            }, {
                onSuccess(loadType, null)
            }, {
                onSuccess(loadType, it)
            })
        }
        val startCall: () -> Unit = { onStart(loadType) }
        val errorCall: ((Throwable) -> Unit)? = { onError(loadType) }
        val header: Map<String, String> = LinkedHashMap()
        val endCall: (() -> Unit)? = null
        // STOP_LATER makes a repeat call with the same key return early while the earlier one is
        // still live, rather than cancelling it.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple name is Request, so isString is false here and the map step below
        // parses each body through Gson with token.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<DynamicBean>>>() {}.type
        val url = joinNetUrl("/api/im/collectLog")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key used to detect duplicate requests from the same lifecycle
        val key = "$lifecycle&/api/im/collectLog&" + prams.keys.joinToString("_") { it }
        // Set only when a pending request is disposed, which changes how the loading dialog and
        // onStart are handled below.
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The key holds parameter names only, not values, so a load-more for another page
                // sent while a refresh is pending matches the same key and returns here.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            // STOP_BEFORE disposes the pending request instead of skipping the new one.
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // After a cancel, the dialog is shown only if the one stored for this key is not already
        // showing, and startCall is not invoked on this path.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                // Stored under the key as a WeakReference, so the map does not hold the dialog
                // alive, and a later cancelling call can find it.
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            startCall()
        }
        // Because consumer, errorConsumer and action follow observeOn(mainThread), they run on the
        // main thread and can touch the list and dialog.
        val observable = whenMethod(method, url, prams, 0, header, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<List<DynamicBean>>>(json, token)
                else json to (json as Request<List<DynamicBean>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Pair<String, Request<List<DynamicBean>>>> {
            resultCall(it.first, it.second, false)
        }
        // Completion hook that dismisses the loading dialog; endCall is null here, so nothing else
        // runs.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            endCall?.invoke()
        }
        // errorCall is set above, so failures go to onError(loadType) rather than the toast
        // branch. action.run() is called by hand because RxJava does not invoke onComplete after
        // onError, and without it the dialog would stay up.
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (errorCall == null) {
                var message = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                errorCall(e)
            }
            action.run()
        }
        // This activity always passes its own lifecycle, so the bindingLifecycle branch is the one
        // taken.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Recorded weakly under the key so that the next call's STOP_LATER check can see
            // whether this subscription is still live.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun onSuccess(loadType: LoadType, data: List<DynamicBean>?) {
        super.onSuccess(loadType, data)
        // Runs after every successful load, including the null-data callback, posting a read event
        // for MessageTarget.COLLECTION_DYNAMIC.
        EventBus.getDefault().post(OnCustomMessageReadEvent(MessageTarget.COLLECTION_DYNAMIC))
    }

    override fun setNewData(data: List<DynamicBean>?) {
        this.mItems.clear()
        // A null list leaves the items empty after the clear.
        this.mItems.addAll(data ?: arrayListOf())
        apt.notifyDataSetChanged()
    }

    override fun addMoreData(data: List<DynamicBean>?) {
        // Null data leaves both the list and the adapter untouched; otherwise items are appended
        // as they come, with no check for duplicates.
        data?.let {
            mItems.addAll(it)
            apt.notifyDataSetChanged()
        }
    }

    /**
     * 涨价 (price up) and 降价 (price down) each get their own text color, and any other state gets a
     * shared fallback. The literals exceed Int.MAX_VALUE and are therefore Long in Kotlin, so
     * toInt() keeps their low 32 bits as the ARGB color int.
     */
    private fun getColorByState(state: String): Int {
        return when (state) {
            "涨价" -> {
                0xffff5d17
            }
            "降价" -> {
                0xff00c864
            }
            else -> 0xff999999
        }.toInt()
    }

    /**
     * Each fill keeps the low 24 bits of the matching text color with a different top byte, so the
     * badge fill and the text stay paired per state; corners are 8dp.
     */
    private fun getBackgroundByState(state: String): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dip(8).toFloat())
            .setSolidColor(
                when (state) {
                    "涨价" -> 0x14ff5d17
                    "降价" -> 0x1400c864
                    else -> 0x14999999
                }.toInt()
            )
            .build()
    }

    /**
     * Only the two price-change states get a trailing icon; null for any other state leaves the
     * end drawable slot empty.
     */
    private fun getDrawableByState(state: String): Drawable? {
        return when (state) {
            "涨价" -> {
                getDrawable(R.drawable.ic_price_up)
            }
            "降价" -> {
                getDrawable(R.drawable.ic_price_down)
            }
            else -> null
        }
    }
}
