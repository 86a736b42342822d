/*
 * Shows a refreshable, pageable list of the user's own sell listings for one category label given
 * at creation. httpRequest posts to api/sell/lists with a staff_style code derived from that
 * label. It reports progress through the base fragment's onStart, onError and onSuccess hooks. The
 * setNewData and addMoreData overrides fill the shared datas list, which the lazily built adapter
 * renders. Duplicate requests are filtered through NetManager's shared disposable and dialog maps.
 */
package com.drasarex.asset.ui.aboutme.publish

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.glide.setImageUrl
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
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.MySellListData
import com.drasarex.asset.bean.PageStyle
import com.drasarex.asset.bean.Request
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.utils.PageStyleHelper
import com.drasarex.asset.utils.formatPriceOfLogogram
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import retrofit2.HttpException

class PublishFragment : BaseListFragment<MySellListData>() {
    /**
     * Read lazily from the "type" argument set by getInstance; a missing argument becomes the text
     * "null", which falls into the default branches below.
     */
    internal val type  by lazy {
        arguments?.getString("type").toString()
    }

    /**
     * Backing list owned by the adapter; it is changed only in setNewData and addMoreData, each
     * followed by notifyDataSetChanged.
     */
    internal val datas = ArrayList<MySellListData>()


    companion object {
        fun getInstance(type: String): PublishFragment {
            val fragment = PublishFragment()
            // The label stored here must match one of the literal labels compared in httpRequest
            // and bindViewHolder, or the defaults apply.
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    override fun setStatusManager() {
        super.setStatusManager()
        // The retry action on the default page reloads from the start with LOAD_INIT.
        mStatusManager = DefPageUtils.getDefPage(DefPageType.DETAIL, context!!, mSmartRefresh) { requestData(LoadType.LOAD_INIT) }
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)
        recyclerView.let {
            it.horizontalPadding = it.context.dip(12)
            it.verticalPadding = it.context.dip(16)
            // With clipToPadding off, items scroll through the 12dp side and 16dp top and bottom
            // padding instead of being cut at its edge.
            it.clipToPadding = false
            it.adapter = apt
        }
    }


    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        // The map is copied so the caller's parameters are not changed when staff_style is added.
        val prams = prams.toMutableMap()
        // Maps the label to a category code: 我的商标 gives 1, 我的专利 gives 3, 我的版权 gives 4, and any
        // other label falls back to 1.
        prams["staff_style"] = when (type) {
            ("我的商标") -> 1
            ("我的专利") -> 3
            ("我的版权") -> 4
            else -> 1
        }.toString()

        val onStart = { onStart(loadType) }
        val onError: ((Throwable) -> Unit)? = { onError(loadType) }
        // Passes dispose one callback that reports failure and two that report success, one with
        // no list and one with the parsed list.
        val onResult: (String, Request<List<MySellListData>>, Boolean) -> Unit = { _, baseData, _ ->
            baseData.dispose({ this.onError(loadType) }, { onSuccess(loadType, null) }, { onSuccess(loadType, it) })
        }
        val headers = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val life: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the response text is always
        // parsed as JSON with the token below.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<MySellListData>>>() {}.type
        val url = joinNetUrl("api/sell/lists")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key identifying this request for duplicate filtering and dialog tracking
        val key = "$life&api/sell/lists&" + prams.keys.joinToString("_") { it }

        var cancelledBefore = false
        // requestType is fixed to STOP_LATER, so a call made while an earlier one with the same
        // key is still live returns here. It returns before onStart runs and before any dialog is
        // shown.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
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
        // Only when an earlier call was cancelled is onStart skipped, and the dialog is shown
        // again only if the one stored for the key is no longer showing.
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
            onStart()
        }

        // Network work and JSON parsing run on the io scheduler; results are delivered on the main
        // thread so the callbacks can touch views.
        val observable = whenMethod(method, url, prams, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { it: String ->
                    if (!isString) it to GsonUtils.fromJson<Request<List<MySellListData>>>(it, token)
                    else it to (it as Request<List<MySellListData>>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<MySellListData>>>> { onResult(it.first, it.second, false) }
        // Runs on normal completion and at the end of onFailure, so the loading dialog is
        // dismissed on both paths.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // onError is always set in this method, so failures go to onError(loadType) rather
            // than to a toast.
            if (onError == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // life is the fragment's lifecycle, so the lifecycle-bound subscription is the one taken.
        val disposable = if (life != null) {
            observable.bindingLifecycle(life).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored weakly under the key; the next call's STOP_LATER check reads it and skips
            // while this subscription is not yet disposed.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }


    private val apt by lazy {
        object : RecyclerAdapter<MySellListData>(R.layout.item_publish, datas) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: MySellListData, position: Int) {
                val pageStyle = item.pageStyleValue
                // Applies the item's page style to the row layout and its divider.
                PageStyleHelper.usePageStyle1(pageStyle, viewHoder.getView(R.id.item_publish_layout), viewHoder.getView(R.id.item_publish_div))
                //是否展示icon
                viewHoder.setViewVisible(R.id.img_icon, if (type == ("我的商标")) View.VISIBLE else View.GONE)
                //img_icon
                viewHoder.getView<ImageView>(R.id.img_icon)!!.let {
                    // The icon is loaded even when it is hidden for non-trademark labels.
                    it.setImageUrl(item.img)
                    BindingUtils.trademarkBackground(it, resources.getString(R.string.inter_bg))
                }
                viewHoder.getView<ImageView>(R.id.img_state).let {
                    //设置状态
                    val colorId: Int
                    val state: String
                    // Codes "1" to "9" each give a label and a colour: orange for review, blue for
                    // the on-sale, reserved and handover states, and grey for the rest. Unknown
                    // codes show 未知 in grey.
                    when (item.state) {
                        "1" -> {
                            colorId = R.color.font_orange_1
                            state = "审核"
                        }
                        "2" -> {
                            colorId = R.color.app_bg_blue
                            state = "在售"
                        }
                        "3" -> {
                            colorId = R.color.app_bg_blue
                            state = "预定"
                        }
                        "4" -> {
                            colorId = R.color.app_bg_blue
                            state = "交接"
                        }
                        "5" -> {
                            colorId = R.color.font_grayB
                            state = "已售"
                        }
                        "6" -> {
                            colorId = R.color.font_grayB
                            state = "下架"
                        }
                        "7" -> {
                            colorId = R.color.font_grayB
                            state = "等待"
                        }
                        "8" -> {
                            colorId = R.color.font_grayB
                            state = "不通过"
                        }
                        "9" -> {
                            colorId = R.color.font_grayB
                            state = "删除"
                        }
                        else -> {
                            colorId = R.color.font_grayB
                            state = "未知"
                        }
                    }
                    viewHoder.getView<TextView>(R.id.tv_price)
                            .formatPriceOfLogogram(if (type == ("我的商标")) item.expected_price else item.goods_price, true)
                    viewHoder.setTextString(R.id.tv_time, "发布时间:" + item.created_at)
                    // The state icon is tinted twice with the same colour, once through a colour
                    // filter and once through the tint list.
                    it.setColorFilter(resources.getColor(colorId, null))
                    it.imageTintList = resources.getColorStateList(colorId, null)
                    viewHoder.setTextString(R.id.tv_state_info, state)
                    viewHoder.setTextColor(R.id.tv_state_info, resources.getColor(colorId, null))
                    if (type == ("我的商标")) {
                        // For trademarks the term text is prefixed to accounts.
                        viewHoder.setTextString(R.id.tv_carder, item.term + item.accounts)
                    } else {
                        viewHoder.setTextString(R.id.tv_carder, item.accounts)
                    }
                }
            }

        }
    }


    override fun setNewData(data: List<MySellListData>?) {
        datas.clear()
        // The cast relies on generic erasure so PageStyleHelper can add items as PageStyle. A null
        // page leaves the list empty but still notifies the adapter.
        data?.let { PageStyleHelper.addAll(datas as MutableList<PageStyle>, it) }
        apt.notifyDataSetChanged()
    }

    override fun addMoreData(data: List<MySellListData>?) {
        // Appends the next page to the existing list; a null page changes nothing and does not
        // notify.
        data?.let { PageStyleHelper.addAll(datas as MutableList<PageStyle>, it); apt.notifyDataSetChanged() }
    }
}
