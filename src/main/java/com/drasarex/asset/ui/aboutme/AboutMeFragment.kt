/*
 * Shows the signed-in user's profile page: avatar, display name, counters for listings,
 * favourites, coupons and history, the available and frozen balances, and taps that lead to other
 * account screens. When the page becomes visible or is pulled down, getUserData first fills the
 * views from cached UserConfig values and then sends a GET to api/refreshUser, whose parsed reply
 * goes to UserDataResultCallback. Duplicate requests are filtered through NetManager's shared
 * disposableMap, keyed by lifecycle, path and parameter names. The pull-to-refresh spinner is
 * stopped when the request completes or fails. Login and logout events from EventBus switch the
 * views between the filled state and the empty state.
 */
package com.drasarex.asset.ui.aboutme

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.widget.RoundImageView
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.view.BLTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.drasarex.asset.R
import com.drasarex.asset.bean.LoginSuccessEvent
import com.drasarex.asset.bean.LogoutEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UserInfoBean
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.HeadColors
import com.drasarex.asset.widget.MyRefreshHead
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.LinkedHashMap
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Profile tab screen. Each view is looked up by id on every use through requireView, so the
 * methods below may only run while the fragment's view exists.
 */
@StartEvent
class AboutMeFragment : BaseAssetFragment() {

    /**
     * Supplies the layout resource for this screen; no view is built here.
     */
    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_about_me
    }

    /**
     * Sets up pull-to-refresh before wiring the click handlers. Both read views through
     * requireView, so this needs the inflated layout.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        initSmartRefresh()
        initListener()
    }

    /**
     * Allows pull-down only, with load-more off. Each pull calls getUserData, which finishes the
     * refresh itself on both the logged-in and logged-out paths.
     */
    private fun initSmartRefresh() {
        val smartRefreshLayout: SmartRefreshLayout = requireView().findViewById(R.id.smartRefresh)
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setRefreshHeader(MyRefreshHead(smartRefreshLayout.context, HeadColors.TRANSPARENT_WHITE))
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getUserData()
            }
        })
    }

    /**
     * Binds each row, button and header element to its handler. The Anko onClick lambda gives a
     * nullable View, so the handlers that take the view force it non-null with !!.
     */
    private fun initListener() {
        requireView().findViewById<SimpleTitleView>(R.id.aboutMeTitle).setOnRightClick { OpenSettingRoute(requireView()) }
        requireView().findViewById<RoundImageView>(R.id.aboutMeHeadImg).onClick { onUserInfoClick(it!!) }
        requireView().findViewById<TextView>(R.id.aboutMeHeadName).onClick { onLoginCheckClick(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeSell).onClick { navigateToWillSell() }
        requireView().findViewById<View>(R.id.aboutMeSellLayout).onClick { navigateToPublishList() }
        requireView().findViewById<View>(R.id.aboutMeCollectLayout).onClick { navigateToMyCollect() }
        requireView().findViewById<View>(R.id.aboutMeCouponLayout).onClick { navigateToDiscountCoupon() }
        requireView().findViewById<View>(R.id.aboutMeHistoryLayout).onClick { navigateToBrowsingHistory() }
        requireView().findViewById<BLTextView>(R.id.aboutMeWithRecharge).onClick { navigateToRecharge() }
        requireView().findViewById<BLTextView>(R.id.aboutMeWithdraw).onClick { openMoneyFromBank(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeAuthentication).onClick { openCertificateCheck(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeMyBank).onClick { openMyBankCard(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeMyOrder).onClick { openOrderList(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeMyContract).onClick { onContractClick(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeMyInvoice).onClick { onMyInvoiceClick(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeMoney).onClick { onPriceConditionClick(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeMyExtension).onClick { onDefCeneralizeClick(it!!) }
        requireView().findViewById<LinearLayout>(R.id.aboutMeFeedback).onClick { onFeedBackClick(it!!) }
    }

    /**
     * Runs each time the tab is shown. Pull-to-refresh is allowed only while logged in, the status
     * bar is set to non-light mode, and the user data is reloaded.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(UserConfig.isLogin())
        StatusBarUtil.setStatusBarLightMode(activity, false)
        getUserData()
    }

    /**
     * When logged in, paints the cached values at once and then asks the server for fresh ones.
     * When logged out, clears the views and stops any running refresh.
     */
    private fun getUserData() {
        if (UserConfig.isLogin()) {
            setUserView()
            // 获取我的页面用户信息接口
            val onFinish: () -> Unit = {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
            }
            // The parsed reply goes to UserDataResultCallback together with the request path; the
            // false flag is passed through unchanged.
            val onSuccess: (Request<UserInfoBean>) -> Unit = { request ->
                UserDataResultCallback(this).invoke("api/refreshUser", request, false)
            }
            val headers = LinkedHashMap<String, String>()
            val params = LinkedHashMap<String, Any>()
            // With no error handler, a failure only runs the completion path: the spinner still
            // stops, but nothing is shown to the user.
            val onError: ((Throwable) -> Unit)? = null
            // STOP_LATER drops a new call while one with the same key is still running, so fast
            // repeated tab switches or pulls produce one request.
            val requestType = RequestType.STOP_LATER
            val loadingType = LoadingType.NONE
            val api: BaseAPI? = null
            val method = Method.GET
            val bindLifecycle: Lifecycle? = lifecycle
            // Compares Request's simple name to "String". Here that name is "Request", so this is
            // false and the map step always parses the body with Gson into the TypeToken type.
            val isString = Request::class.java.simpleName == "String"
            val type = object : TypeToken<Request<UserInfoBean>>() {}.type
            val url = joinNetUrl("api/refreshUser")
            val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
            var disposedBefore = false
            // Key for the shared maps: the lifecycle's string form, then "&api/refreshUser&", then
            // the parameter names joined by "_". Because params is empty, the key ends in "&", so
            // every call from this fragment's lifecycle maps to the same entry.
            val key = "$bindLifecycle&api/refreshUser&" + params.keys.joinToString("_") { it }
            // 同一请求未完成时：过滤新请求或取消旧请求
            when (requestType) {
                RequestType.STOP_LATER -> {
                    // A disposable that is still in the map and not yet disposed means the earlier
                    // request is in flight. Returning here leaves that request running and skips
                    // both the dialog and the new subscription.
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：过滤重复请求($key)")
                        return
                    }
                }
                // This branch disposes the running request and lets the new one proceed;
                // disposedBefore records the cancel for the dialog step.
                RequestType.STOP_BEFORE -> {
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：取消未完成请求,开始新的请求($key)")
                        disposable.dispose()
                        disposedBefore = true
                    }
                }
                else -> {
                }
            }
            // After a cancel, a dialog is shown only if the one recorded under this key is not
            // still showing, so replacing a request does not stack a second dialog. Otherwise any
            // non-null dialog is recorded and shown.
            if (RequestType.STOP_BEFORE == requestType && disposedBefore) {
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
            // The request and the JSON conversion to Request<UserInfoBean> run on the io
            // scheduler. The callbacks run on the main thread because they touch views.
            val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map<Request<UserInfoBean>> { json ->
                    if (isString) json as Request<UserInfoBean> else Gson().fromJson(json, type)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
            val onNext = Consumer<Request<UserInfoBean>> { onSuccess(it) }
            // Shared by success and failure: dismisses any loading dialog and stops the
            // pull-to-refresh animation.
            val onComplete = Action {
                loadingDialog?.dismiss()
                onFinish()
            }
            // RxJava ends a stream with either onError or onComplete, never both, so failure calls
            // onComplete.run itself to get the same cleanup.
            val onFailure = Consumer<Throwable> {
                onError?.invoke(it)
                onComplete.run()
            }
            // When a lifecycle is present, the stream passes through bindingLifecycle before
            // subscribing.
            val disposable = if (bindLifecycle != null) {
                observable.bindingLifecycle(bindLifecycle).subscribe(onNext, onFailure, onComplete)
            } else {
                observable.subscribe(onNext, onFailure, onComplete)
            }
            // The disposable is stored by weak reference under the key, so the next call can find
            // an in-flight request without the map keeping it alive. NO_PROCESSING requests are
            // not recorded.
            if (RequestType.NO_PROCESSING != requestType) {
                NetManager.disposableMap[key] = WeakReference(disposable)
            }
        } else {
            resetUserView()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
        }
    }

    /**
     * EventBus handler: on logout the views return to the empty state at once, without waiting for
     * the next visit.
     */
    @Subscribe
    fun logoutEvent(logoutEvent: LogoutEvent) {
        resetUserView()
    }

    @Subscribe
    fun loginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        setUserView()
    }

    /**
     * Empty state: the default avatar, plus blank text for the name, the four counters and both
     * balances.
     */
    private fun resetUserView() {
        requireView().findViewById<RoundImageView>(R.id.aboutMeHeadImg).setImageUrl(R.drawable.ic_def_user_avatar_small)
        requireView().findViewById<TextView>(R.id.aboutMeHeadName).text = ""
        requireView().findViewById<TextView>(R.id.aboutMeSellNumber).text = ""
        requireView().findViewById<TextView>(R.id.aboutMeCollectNumber).text = ""
        requireView().findViewById<TextView>(R.id.aboutMeCouponNumber).text = ""
        requireView().findViewById<TextView>(R.id.aboutMeHistoryNumber).text = ""
        requireView().findViewById<TextView>(R.id.aboutMeAvailable).text = ""
        requireView().findViewById<TextView>(R.id.aboutMeFreeze).text = ""
    }

    /**
     * Fills the views from cached UserConfig fields. The name is the first non-blank value among
     * login name, nice name, mobile, email and QQ, falling back to a fixed placeholder text.
     */
    private fun setUserView() {
        if (!UserConfig.isLogin()) {
            resetUserView()
        }
        requireView().findViewById<TextView>(R.id.aboutMeHeadName).text = when {
            !UserConfig.user_login.isNullOrBlank() -> UserConfig.user_login
            !UserConfig.user_nicename.isNullOrBlank() -> UserConfig.user_nicename
            !UserConfig.mobile.isNullOrBlank() -> UserConfig.mobile
            !UserConfig.user_email.isNullOrBlank() -> UserConfig.user_email
            !UserConfig.user_qq.isNullOrBlank() -> UserConfig.user_qq
            else -> "示例平台用户"
        }
        requireView().findViewById<RoundImageView>(R.id.aboutMeHeadImg).setImageUrl(UserConfig.avatar, placeHolder = R.drawable.ic_def_user_avatar_small)
        requireView().findViewById<TextView>(R.id.aboutMeSellNumber).text = getNumStr(UserConfig.brand_count + UserConfig.copyright_count + UserConfig.patent_count)
        requireView().findViewById<TextView>(R.id.aboutMeCollectNumber).text = getNumStr(UserConfig.collect_count)
        requireView().findViewById<TextView>(R.id.aboutMeCouponNumber).text = getNumStr(UserConfig.coupon_count)
        requireView().findViewById<TextView>(R.id.aboutMeHistoryNumber).text = getNumStr(UserConfig.history_count)
        requireView().findViewById<TextView>(R.id.aboutMeAvailable).text = "￥${UserConfig.available.thousandBitSymbolPrice()}"
        requireView().findViewById<TextView>(R.id.aboutMeFreeze).text = "￥${UserConfig.freeze.thousandBitSymbolPrice()}"
    }

    /**
     * Uses the same layout as setUserView but takes values from the server reply, with the name
     * from getUserName; only the avatar still comes from UserConfig. When logged out, it clears
     * the views and returns.
     */
    internal fun refreshUserView(userInfoBean: UserInfoBean) {
        if (!UserConfig.isLogin()) {
            resetUserView()
            return
        }
        requireView().findViewById<RoundImageView>(R.id.aboutMeHeadImg).setImageUrl(UserConfig.avatar, placeHolder = R.drawable.ic_def_user_avatar_small)
        requireView().findViewById<TextView>(R.id.aboutMeHeadName).text = userInfoBean.getUserName()
        requireView().findViewById<TextView>(R.id.aboutMeSellNumber).text = getNumStr(userInfoBean.brand_count + userInfoBean.copyright_count + userInfoBean.patent_count)
        requireView().findViewById<TextView>(R.id.aboutMeCollectNumber).text = getNumStr(userInfoBean.collect_count)
        requireView().findViewById<TextView>(R.id.aboutMeCouponNumber).text = getNumStr(userInfoBean.coupon_count)
        requireView().findViewById<TextView>(R.id.aboutMeHistoryNumber).text = getNumStr(userInfoBean.history_count)
        requireView().findViewById<TextView>(R.id.aboutMeAvailable).text = "￥${userInfoBean.available.thousandBitSymbolPrice()}"
        requireView().findViewById<TextView>(R.id.aboutMeFreeze).text = "￥${userInfoBean.freeze.thousandBitSymbolPrice()}"
    }

    /**
     * Formats any value as a price with two decimals and grouping; for example, 1234567.5 gives
     * "1,234,567.50" in a locale that groups with commas. The value's toString is parsed, so null
     * or non-numeric text becomes 0 and gives "0.00". DecimalFormat rounds half-even, so 2.345
     * gives "2.34".
     */
    private fun Any?.thousandBitSymbolPrice(): String {
        val format = DecimalFormat(",##0.00")
        return format.format(this.toString().toBigDecimalOrNull() ?: BigDecimal("0"))
    }

    /**
     * Caps counters for display: -3 gives "0", 42 gives "42" and 150 gives "99+".
     */
    private fun getNumStr(num: Int): String = when {
        num < 0 -> "0"
        num > 99 -> "99+"
        else -> "$num"
    }

}
