/*
 * Shows a paged list of the user's discount coupons. Pages are fetched by POST to api/user/coupon
 * and appended to one shared list that the adapter renders. The same screen serves as the
 * invalid-coupon view when started with the boolean extra "type" set to true; that flag adds state
 * 4 to each request and greys out every item. requestData drives a StatusManager for first-page
 * loading, empty and error states, and the refresh layout's load-more footer for later pages. A
 * key of lifecycle, path and parameters drops a request whose identical twin is still running.
 */
package com.drasarex.asset.ui.aboutme

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.DiscountData
import com.drasarex.asset.bean.DiscountDatas
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.TimeFormatUtil
import com.drasarex.asset.widget.EndlessRecyclerOnScrollListener
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_discount_coupon.*

import retrofit2.HttpException

class DiscountCouponActivity : BaseAssetActivity() {

    /**
     * Read from the "type" extra in initData. Both the request parameters and every item's colours
     * depend on it, so it must be set before the first requestData.
     */
    var isInvalidDiscountCoupon = false
    /**
     * Assigned in onInitView. Every requestData callback dereferences it, so the first request has
     * to come after that assignment.
     */
    lateinit var sm: StatusManager
    /**
     * Lazy, so the adapter is built on first access in onInitView, when discountCouponDataList
     * already holds its empty list. It renders that list by reference and sees items appended by
     * later pages once notified.
     */
    val discountAdapter: RecyclerAdapter<DiscountData> by lazy {
        object : RecyclerAdapter<DiscountData>(
            R.layout.item_discount_coupon,
            discountCouponDataList
        ) {
            override fun bindViewHolder(
                viewHoder: ViewHoder,
                item: DiscountData,
                position: Int
            ) {
                // Only states 1, 4 and 5 set a status icon. Any other state leaves the view's
                // background as it is.
                when (item.state) {
                    1 -> viewHoder.setBackground(R.id.img_discount_status, R.drawable.icon_used, this@DiscountCouponActivity)
                    4 -> viewHoder.setBackground(R.id.img_discount_status, R.drawable.icon_losed, this@DiscountCouponActivity)
                    5 -> viewHoder.setBackground(R.id.img_discount_status, R.drawable.icon_past_due, this@DiscountCouponActivity)
                }
                // Grey text and the broken-coupon background follow the screen mode, not the item,
                // so in invalid mode every row looks the same regardless of item.state.
                val fontColor = when (isInvalidDiscountCoupon) {
                    true -> R.color.font_gray9
                    else -> R.color.font_gray3
                }
                viewHoder.setTextColor(R.id.tv_full_reduce, this@DiscountCouponActivity.getColor(fontColor))

                val backgroundDrawable = when (isInvalidDiscountCoupon) {
                    true -> R.drawable.bg_discount_coupon_break
                    else -> R.drawable.bg_discount_coupon
                }
                viewHoder.setBackground(R.id.cl_item_parent, backgroundDrawable, this@DiscountCouponActivity)
                // Maps style codes to a label. Codes 2 and 6 share one label, and unknown codes
                // give an empty label.
                val discountStatus = when (item.style) {
                    0 -> "多单"
                    1 -> "单额"
                    6, 2 -> "立减券"
                    3 -> "折扣券"
                    4 -> "条件券"
                    else -> ""
                }
                viewHoder.setTextString(R.id.tv_discount_status, discountStatus)
                viewHoder.setTextString(R.id.tv_full_reduce, item.description?.trim())
                // get_time and overdue_time are multiplied by 1000, treating them as seconds and
                // passing milliseconds to the formatter. Example: 1600000000 becomes
                // 1600000000000, shown as "<start>至<end>".
                viewHoder.setTextString(
                    R.id.tv_time,
                    TimeFormatUtil.format(
                        item.get_time.toLong() * 1000,
                        TimeFormatUtil.DOT_TIME_HOUR
                    ) + "至" + TimeFormatUtil.format(
                        item.overdue_time.toLong() * 1000,
                        TimeFormatUtil.DOT_TIME_HOUR
                    )
                )
                viewHoder.setTextString(R.id.ntv_price, item.money)
            }

        }
    }
    val discountCouponDataList: ArrayList<DiscountData> = arrayListOf()
    /**
     * One-based page number shared by both load-more paths and by the first-page checks in
     * requestData. Page 1 is the only one that changes the whole-screen status.
     */
    var index = 1
    override fun onCreateRootView(): Int? {
        return R.layout.activity_discount_coupon
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The default-page wrapper gets a retry lambda that re-requests with the current index.
        sm = DefPageUtils.getDefPage(DefPageType.DISCOUNT, this, srl_discount_refresh) { requestData() }
        changeStatusBarColor(Color.WHITE)
        rv_discount_coupon_list.adapter = discountAdapter
        rv_discount_coupon_list.layoutManager = LinearLayoutManager(this@DiscountCouponActivity)
        stv_will_sell.setOnLeftClick {
            finish()
        }
        // Pull-to-refresh is off, so the list only grows through load-more and never reloads from
        // page 1.
        srl_discount_refresh.setEnableRefresh(false)
        // The footer path bumps the page itself and asks for the loading dialog
        // (LoadingType.GENERAL) instead of the page-level loading status.
        srl_discount_refresh.setOnLoadMoreListener {
            index++
            requestData(true)
        }
    }

    override fun initListener() {
        // Starts a fresh instance of this activity in invalid-coupon mode, not a different screen.
        cl_check_invalid_cpupon.setOnClickListener {
            val intent = Intent(this@DiscountCouponActivity, DiscountCouponActivity::class.java)
            intent.putExtra("type", true)
            startActivity(intent)
        }
        rv_discount_coupon_list.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(rv_discount_coupon_list.layoutManager as LinearLayoutManager) {
            // The scroll listener supplies its own page count, which overwrites index. If it
            // matches a page already in flight from the footer, the duplicate-key check drops it.
            override fun onLoadMore(current_page: Int) {
                index = current_page
                requestData()
            }

        })
    }

    override fun initData() {
        isInvalidDiscountCoupon = this.intent.getBooleanExtra("type", false)
        // The "view invalid coupons" entry is hidden when this instance already shows invalid
        // coupons.
        val visibility = when (isInvalidDiscountCoupon) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        cl_check_invalid_cpupon.visibility = visibility
        requestData()
    }

    /**
     * isShowLoading chooses between the dialog and the StatusManager loading page, and its only
     * caller passing true is the load-more footer.
     */
    private fun requestData(isShowLoading: Boolean = false) {
        // Example key parameters: page 2 in invalid mode gives page=2 and state=4, so the key ends
        // "page=2_state=4".
        val map = when (isInvalidDiscountCoupon) {
            true -> mutableMapOf("page" to index.toString(), "state" to "4")
            else -> mutableMapOf("page" to index.toString())
        }
        // The full-screen loading status is shown only for page 1 without a dialog, e.g. the
        // initial load or a retry.
        val onStart: () -> Unit = {
            if (index == 1 && !isShowLoading) sm.showLoadingStatus()
        }
        // Swaps loading for content only if the loading status is still up and the request was for
        // page 1.
        val onEnd: (() -> Unit)? = {
            if (sm.isLoadingStatus() && index == 1) sm.showContextStatus()
        }
        val onError: ((Throwable) -> Unit)? = {
            if (index == 1) sm.showErrorStatus()
            srl_discount_refresh.finishLoadMore()
        }
        val loadingType = if (isShowLoading) LoadingType.GENERAL else LoadingType.NONE
        // dispose receives three handlers. The first reports an error on page 1 and ends the
        // footer normally. The second shows empty on page 1 and marks no more data. The trailing
        // one gets the payload.
        val onResult: (String, Request<DiscountDatas<DiscountData>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({
                if (index == 1) sm.showErrorStatus()
                srl_discount_refresh.finishLoadMore()
            }, {
                if (index == 1) sm.showEmptyStatus()
                srl_discount_refresh.finishLoadMoreWithNoMoreData()
            }) {
                // An empty or null coupon_lists marks the end of paging. Page 1 also shows the
                // empty page, while later pages keep what is already listed.
                if (index == 1 && it.coupon_lists.isNullOrEmpty()) sm.showEmptyStatus()
                if (it.coupon_lists.isNullOrEmpty())
                    srl_discount_refresh.finishLoadMoreWithNoMoreData()
                else srl_discount_refresh.finishLoadMore()
                // Items are appended, never replaced, so the list accumulates every page fetched
                // in this activity.
                it.coupon_lists?.let { list -> discountCouponDataList.addAll(list) }
                discountAdapter.notifyDataSetChanged()
            }
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val ownerLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the map step below always
        // parses the JSON with Gson.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<DiscountDatas<DiscountData>>>() {}.type
        val path = "api/user/coupon"
        val url = joinNetUrl(path)
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // identifies the same request from the same page
        val key = "$ownerLifecycle&$path&" + map.entries.joinToString("_") { "${it.key}=${it.value}" }
        // requestType is fixed to STOP_LATER here, so this stays false. Any dialog is then shown
        // and onStart runs in the else branch below.
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // skip while an identical request is still running
                val disposable = NetManager.disposableMap[key]?.get()
                // The key built above joins the map's keys and values, so only a request for the
                // same page as one still running is dropped here.
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                // cancel the running identical request and start again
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
        // In the cancel-and-restart case, a dialog already showing for the key is reused instead
        // of stacking a second one.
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
        // The call runs on the io scheduler, parsing happens there too, and callbacks are
        // delivered on the main thread so they can touch the views.
        val observable = whenMethod(method, url, map, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) json to GsonUtils.fromJson<Request<DiscountDatas<DiscountData>>>(json, token)
                else json to (json as Request<DiscountDatas<DiscountData>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<DiscountDatas<DiscountData>>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses this request's dialog and then runs onEnd. It runs on both completion and
        // error.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onErrorCall = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // onError is assigned a lambda above, so this path always calls it and the toast
            // branch is not reached here.
            if (onError == null) {
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            // The error path has to finish through onComplete as well, or the dialog would stay
            // up.
            onComplete.run()
        }
        // With a lifecycle present, the subscription is tied to it through bindingLifecycle.
        val disposable = if (ownerLifecycle != null) {
            observable.bindingLifecycle(ownerLifecycle).subscribe(onNext, onErrorCall, onComplete)
        } else {
            observable.subscribe(onNext, onErrorCall, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Held weakly under the key so the STOP_LATER check can find an undisposed run of the
            // same page and skip the new one.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
