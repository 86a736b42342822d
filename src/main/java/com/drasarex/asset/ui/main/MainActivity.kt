/*
 * Hosts the app's five-tab main screen: a bottom navigation bar switches between fragments that
 * are all created up front and stacked in one container, sets the status bar style per tab, and
 * sends logged-out users to login before the message tab. When data loads, it checks for an app
 * update, refreshes the token when no update is needed, calls the start-up endpoint, loads ad
 * settings, and connects the messaging client for logged-in users. EventBus login and logout
 * events reconnect or close that client. The shared index field picks the first visible tab in
 * onInitView, can be filled from the intent's "index" extra, and changes on each accepted tab
 * switch. Network calls go through a private request helper that drops a call while an identical
 * one is still running.
 */
package com.drasarex.asset.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.wellanix.framework.fragment.OverridePendingTransition
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.NavigationView
import com.google.gson.reflect.TypeToken
import com.drasarex.asset.R
import com.drasarex.asset.bean.LoginOutInfoObj
import com.drasarex.asset.bean.LoginSuccessEvent
import com.drasarex.asset.bean.LogoutEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.im.MessageFragment
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.update.UpdateApk
import com.drasarex.asset.popup.JumpKeFuPopup
import com.drasarex.asset.ui.aboutme.AboutMeFragment
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.deal.DealFragment
import com.drasarex.asset.ui.homepage.HomeFragment
import com.drasarex.asset.ui.serve.ServiceFragment
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.ChangeLuncherUtils
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.main_activity.*
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException
import yz.drasarex.im.IMConnect
import yz.drasarex.kit.YzIM

@StartEvent
@RouterAutoInject
@OverridePendingTransition
class MainActivity : BaseAssetActivity(), KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Position in this array is the tab position (0 home, 2 message, 4 about-me), so the label and
     * icon lists in onInitView and every index check in this class depend on this order.
     */
    private val mFragments: Array<BaseAssetFragment> by lazy {
        arrayOf(
            HomeFragment(),
            ServiceFragment(),
            MessageFragment(),
            DealFragment(),
            AboutMeFragment()
        )
    }
    /**
     * Current tab position; MainActivity$$ARouter$$Autowired writes it from the "index" intent
     * extra.
     */
    @JvmField
    var index = 0

    private val jumpQQPopup by lazy {
        JumpKeFuPopup(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //去掉activity切换的动画
        overridePendingTransition(R.anim.unchanged, R.anim.unchanged)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateRootView(): Int? {
        return R.layout.main_activity
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.TRANSPARENT, false)
        StatusBarUtil.setStatusBarLightMode(this, false)
        // Adds all five fragments to R.id.am_fl at once and shows only the one at index, so a tab
        // switch only shows and hides fragments and never recreates them.
        FragmentUtils.add(
            supportFragmentManager,
            mFragments,
            R.id.am_fl,
            index
        )
        // Labels, selected icons and unselected icons match mFragments by position; the message
        // slot uses the same shape drawable in both states.
        am_nav.setTextViewChildTextFromString("首页", "服务", "消息", "交易", "我的")
            .setSelectTextViewChildImageFromResource(
                R.drawable.icon_home_select,
                R.drawable.icon_service_select,
                R.drawable.shape_homepage_sub,
                R.drawable.icon_deail_select,
                R.drawable.icon_me_select
            )
            .setUnselectTextViewChildImageFromResource(
                R.drawable.icon_home_unselect,
                R.drawable.icon_service_unservice,
                R.drawable.shape_homepage_sub,
                R.drawable.icon_deail_unselect,
                R.drawable.icon_me_unselect
            )
            .setTextSize(13f, TypedValue.COMPLEX_UNIT_DIP)
            .setPadding(0f)
            .setSelectTextColor(color(R.color.font_gray3))
            .setUnSelectTextColor(color(R.color.font_gray6))
            .setSelectIsBold(true)
            .setUnSelectIsBold(false)
            .setSelectNavigationBit(index)
            .commit()

        // Position 2 gets a white bar with light mode on, the same style onItemChange gives tabs 1
        // to 3.
        am_nav.setOnPageSelectListener(object : NavigationView.OnPageSelectListener {
            override fun onPageSelected(type: Int) {
                if (type == 2) {
                    changeStatusBarColor(Color.WHITE, false)
                    StatusBarUtil.setStatusBarLightMode(this@MainActivity, true)
                }

            }
        })

    }

    override fun initListener() {
        // Both popup choices fetch a random staff record with a general loading indicator, then
        // open contact through that record's qq or phone field.
        jumpQQPopup.okCallback = {
            GeneralApiUtil.getRandomService(lifecycle, LoadingType.GENERAL) { staffData ->
                Util.contactFromQq(staffData.qq)
            }
        }
        jumpQQPopup.okPhoneBack = {
            GeneralApiUtil.getRandomService(lifecycle, LoadingType.GENERAL) { staffData ->
                Util.contactFromMobile(staffData.phone)
            }
        }
        am_nav.setOnItemChangeListener(object : NavigationView.OnItemChangeListener {
            override fun onItemChange(i: Int): Boolean {
                // A logged-out user tapping the message tab goes to LoginActivity with mainIndex
                // 2, and the method returns false, so index and the visible fragment stay as they
                // were.
                if (!UserConfig.isLogin() && i == 2) {
                    LoginActivity.startActivity(ActivityUtils.getTopActivity(), type = 1, mainIndex = 2)
                    return false
                }
                index = i
                // Tabs 0 and 4 use a transparent bar with light mode off; tabs 1, 2 and 3 use a
                // white bar with light mode on.
                if (index == 0 || index == 4) {
                    changeStatusBarColor(Color.TRANSPARENT, false)
                    StatusBarUtil.setStatusBarLightMode(this@MainActivity, false)
                } else {
                    changeStatusBarColor(Color.WHITE, false)
                    StatusBarUtil.setStatusBarLightMode(this@MainActivity, true)
                }

                // Shows the fragment at i and hides the other four, all of which onInitView has
                // already added.
                FragmentUtils.showHide(i, *mFragments)
                return true
            }
        })
        am_sale.onClick {
            jumpQQPopup.showPopupWindow()

        }
    }

    /**
     * A positive keyboard height hides the nav bar and the am_sale button, and zero restores them;
     * ?. skips a view that is null.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height > 0) {
            am_nav?.visibility = View.GONE
            am_sale?.visibility = View.GONE
        } else {
            am_nav?.visibility = View.VISIBLE
            am_sale?.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning to the about-me tab calls onHiddenChanged(false) by hand, because restarting
        // the activity does not change a fragment's hidden state, so that fragment would otherwise
        // not run its became-visible logic.
        if (index == 4) {
            mFragments[index].onHiddenChanged(false)
        }
    }

    override fun onDestroy() {
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so Back sends the user to the launcher and this
        // activity and its fragments are not finished.
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    override fun initData() {
        getNewApkInfo()
        startApp()
        GeneralApiUtil.getAdSetting(lifecycle, false, UseCacheType.CACHE_NET) { }
        // Only connects when already logged in; a later login connects through loginSuccessEvent.
        if (UserConfig.isLogin()) YzIM.connect(IMConnect.NEW, true)
    }

    /**
     * 获得最新的apk信息,回调结果为false时刷新token
     */
    private fun getNewApkInfo() {
        UpdateApk.getInstance().getNewApkInfo(this, AppConfig.apkTag(), needUpdate = { success ->
            if (!success) {
                // Refreshes the token when no update is needed.
                refreshToken()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra both give tab 0; this local hides the field, which only
        // changes if onItemChange accepts the selection.
        val index = intent?.getIntExtra("index", 0) ?: 0
        jumpItem(index)
    }

    fun jumpItem(index: Int) {
        // Wraps positions into range with modulo 5, e.g. 7 % 5 = 2 selects the message tab.
        am_nav?.selectItem(index % mFragments.size)
    }

    private fun startApp() {
        // The parsed result is ignored; since request has no error callback, a failure still shows
        // a toast.
        request<LoginOutInfoObj>(Method.GET, "api/startAppUp", mutableMapOf()) { _, _, _ ->

        }
    }

    private fun refreshToken() {
        if (UserConfig.isLogin()) {
            request<Any?>(Method.GET, "api/userRefreshToken", mutableMapOf()) { _, request, _ ->
                when {
                    // Code 4000 clears stored user data and then shows a dialog. "立即登录" opens
                    // LoginActivity and finishes this activity; "暂不登录" leaves the user logged out
                    // on this screen.
                    request.code == 4000 -> {
                        // token过期
                        UserConfig.clearData()
                        val dialog = AlertDialog.Builder(this, R.style.BDAlertDialog)
                            .setTitle("提示")
                            .setMessage("您的登录凭证已失效，请重新登录")
                            .setPositiveButton("立即登录") { _, _ ->
                                LoginActivity.startActivity(this, type = 1)
                                finish()
                            }
                            .setNegativeButton("暂不登录") { _, _ ->

                            }
                            .create()
                        // Back and outside taps cannot close the dialog, so the user must pick one
                        // of the two buttons.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                    // Any other code except 2000 shows the server message when there is one and
                    // clears user data with no dialog; 2000 changes nothing.
                    request.code != 2000 -> {
                        request.msg?.let {
                            toast(it)
                        }
                        UserConfig.clearData()
                    }
                }
            }
        }
    }
    @Subscribe
    fun loginSuccessEvent(event:LoginSuccessEvent) {
        // Connects messaging with IMConnect.NEW whenever a login succeeds anywhere in the app.
        YzIM.connect(IMConnect.NEW, true)
    }
    @Subscribe
    fun logoutEvent(event: LogoutEvent) {
        YzIM.exit()
    }


    /**
     *  尝试自定义图标
     */
    private fun checkAppIcon() {
        // Sends a POST with platform "1", passes the returned "tag" value to ChangeLuncherUtils,
        // and logs it.
        request<Map<String, String>>(Method.POST, "/api/get_app_icon", mutableMapOf("platform" to "1")) { _, data, _ ->
            data.dispose {
                ChangeLuncherUtils.changeLuncher(this@MainActivity, it["tag"] ?: "")
                loge(it["tag"])
            }
        }
    }

    /**
     * 发起网络请求：相同生命周期、地址和参数的请求未完成时过滤新请求，结果在主线程回调
     */
    private inline fun <reified T> request(
        method: Method,
        path: String,
        args: MutableMap<String, String>,
        noinline onResult: (String, Request<T>, Boolean) -> Unit
    ) {
        // Fixed settings for this helper: no extra headers, no end or error callbacks, no loading
        // type, the default API, and the activity lifecycle; the branches below run against these
        // values.
        val headers = mutableMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken captures the reified T so that Gson can build Request<T> at
        // runtime.
        val token = object : TypeToken<Request<T>>() {}.type
        val url = joinNetUrl(path)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Only argument names join the key. refreshToken gives
        // "<lifecycle>&api/userRefreshToken&", and checkAppIcon gives
        // "<lifecycle>&/api/get_app_icon&platform". Two calls that differ only in argument values
        // therefore share a key.
        val key = "$requestLifecycle&$path&" + args.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so an entry that was collected or already
                // disposed counts as no request in flight, and the new call goes ahead.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            // STOP_BEFORE disposes the running request instead and sets cancelled, so the dialog
            // code below can reuse a dialog that is already showing.
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancellation, a new dialog is stored and shown only if the one saved under this
        // key is not showing; in all other cases any non-null dialog is stored and shown.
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
        // The HTTP call and the parsing run on the io scheduler, and callbacks arrive on the main
        // thread; the raw response string travels with the parsed Request<T> as the first element
        // of the pair.
        val observable = whenMethod(method, url, args, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<T>>(it, token) else it to (it as Request<T>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // The third argument to onResult is always false in this helper.
        val onNext = Consumer<Pair<String, Request<T>>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // With onError null, HttpException shows "服务暂不可用", IOException or NoNetworkException shows
        // the network message, and any other error shows its own message. onComplete then runs by
        // hand, because RxJava never calls onComplete after onError, and the dialog still has to
        // be dismissed.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // requestLifecycle is the activity's lifecycle, so the bound branch is the one used here.
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Stores the subscription under key so the STOP_LATER check above can find it;
        // NO_PROCESSING requests are never tracked.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
