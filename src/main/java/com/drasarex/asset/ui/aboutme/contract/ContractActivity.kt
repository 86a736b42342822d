/*
 * Builds a contract screen with a title bar, a four-tab strip and a ViewPager holding four
 * ContractFragment pages. onCreateRootView creates the views. onInitView links the tab strip to
 * the pager. initData loads the list with a POST to /api/contract/lists and splits the result by
 * sign_status across the four pages. A RefreshContractListEvent received through EventBus runs the
 * same load again. Each request is keyed in NetManager.disposableMap so a repeat call can be
 * dropped while an earlier one is still running, and its loading dialog is recorded under the same
 * key in NetManager.dialogMap.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractBean
import com.drasarex.asset.bean.RefreshContractListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.ZoomPagerBoldTitleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.support.v4.viewPager
import retrofit2.HttpException

/**
 * 我的合同
 */
@StartEvent
class ContractActivity : BaseAssetActivity() {

    override fun onCreateRootView(): LinearLayout = verticalLayout {
        //初始化头部
        val headView = SimpleTitleView(context)
        headView.layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        headView.lparams(matchParent, wrapContent) {}
        headView.backgroundColorResource = R.color.white
        headView.change {
            title = "我的合同"
            setTitleColor(color(R.color.font_gray3))
            // Title size is 16dp converted to pixels with the header view's density.
            titleSize = headView.dip(16)

            leftImageRes = R.drawable.icon_back
        }
        headView.setOnLeftClick {
            finish()
        }
        addView(headView)

        val indicator = MagicIndicator(this@ContractActivity)
        indicator.layoutParams = LinearLayout.LayoutParams(matchParent, indicator.dip(36))
        indicator.backgroundColorResource = R.color.white
        // Tab order must match the mFragment indices and the filters in getNetWorkData: 0 all, 1
        // statuses 2/3/5/6/7/9, 2 status 0, 3 status 1.
        val titles = arrayListOf("全部", "待验证", "待签", "已完成")

        val commonNavigator = CommonNavigator(indicator.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ZoomPagerBoldTitleView(context).apply {
                    normalColor = color(R.color.font_gray9)
                    selectedColor = color(R.color.font_gray3)
                    mNormalSize = indicator.dip(14)
                    mSelectSize = indicator.dip(14)
                    text = titles[index]
                    // The pager field is nullable and is assigned at 120, so the safe call does
                    // nothing if a title is clicked before that assignment; otherwise it scrolls
                    // to the same index with animation.
                    setOnClickListener {
                        browsingHistoryViewPager?.setCurrentItem(index, true)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the bar at the fixed 15dp lineWidth rather than
                    // stretching it to the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = indicator.dip(3).toFloat()
                    lineWidth = indicator.dip(15).toFloat()
                    setColors(color(R.color.app_bg_blue))
                    roundRadius = indicator.dip(3).toFloat()
                }
            }
        }
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.isAdjustMode = true
        indicator.navigator = commonNavigator
        // onInitView reads this lateinit field, so it would throw
        // UninitializedPropertyAccessException if it ran before this assignment.
        browsingHistoryMagicIndicator = indicator
        addView(browsingHistoryMagicIndicator)

        browsingHistoryViewPager = viewPager {
            // The pager needs a view id because the fragment adapter places its pages into the
            // container by id.
            id = R.id.temp_1
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            // First access to mFragment here creates the four lazy instances; getNetWorkData later
            // updates these same objects.
            adapter = supportFragmentManager.getBaseFragmentStatePagerAdapter(mFragment)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
        ViewPagerHelper.bind(browsingHistoryMagicIndicator, browsingHistoryViewPager)
        // With four pages and a limit of 4, every page stays attached, so data pushed by
        // updateData is not lost when the user switches tabs.
        browsingHistoryViewPager?.offscreenPageLimit = 4
    }

    override fun initData() {
        getNetWorkData()
    }

    override fun initListener() {

    }


    /**
     * Lazy creation makes the adapter and the network callback share one list of fragments,
     * indexed 0 to 3.
     */
    private val mFragment by lazy {
        listOf(
                ContractFragment(),
                ContractFragment(),
                ContractFragment(),
                ContractFragment()
        )
    }

    /**
     * 分页模块
     */
    private var browsingHistoryViewPager: ViewPager? = null
    private lateinit var browsingHistoryMagicIndicator: MagicIndicator

    /**
     * 请求网络
     */
    private fun getNetWorkData() {
        // Only the keys of this map, not its values, go into the duplicate-request key.
        val params = mutableMapOf("platform" to "1")
        // The raw JSON and the Boolean flag are ignored. Example: statuses [0,1,2,4] give tab 0
        // all four, tab 1 [2], tab 2 [0] and tab 3 [1]; status 4 appears only under the first tab.
        val onResult: (String, Request<List<ContractBean>>, Boolean) -> Unit = { _, comments, _ ->
            comments.dispose {
                mFragment[0].updateData(it)
                mFragment[1].updateData(it.filter { it.sign_status == 2 || it.sign_status == 3 ||
                        it.sign_status == 5 ||it.sign_status == 6 ||it.sign_status == 7 || it.sign_status == 9 })
                mFragment[2].updateData(it.filter { it.sign_status == 0 })
                mFragment[3].updateData(it.filter { it.sign_status == 1 })
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        // Because onEnd and onError are null, completion only dismisses the dialog, and errors
        // always take the toast branch.
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so isString is false and the map step always parses
        // with Gson.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic type Request<List<ContractBean>> so
        // Gson can build the nested list.
        val token = object : TypeToken<Request<List<ContractBean>>>() {}.type
        val url = joinNetUrl("/api/contract/lists")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // key identifying this request for duplicate filtering
        val key = "$requestLifecycle&/api/contract/lists&" + params.keys.joinToString("_") { it }

        // The key is the lifecycle's string form, the path and the joined param keys, e.g.
        // "<lifecycle>&/api/contract/lists&platform". With STOP_LATER, a matching request that is
        // not yet disposed makes this call return before any dialog is shown or any subscription
        // is made.
        val cancelledPrevious = when (requestType) {
            RequestType.STOP_LATER -> {
                val previous = NetManager.disposableMap[key]?.get()
                if (previous != null && !previous.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
                false
            }
            // STOP_BEFORE disposes the still-running request instead and records that it did so.
            RequestType.STOP_BEFORE -> {
                val previous = NetManager.disposableMap[key]?.get()
                if (previous != null && !previous.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    previous.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        // After a cancel, the old request's dialog may still be showing, so a new dialog is shown
        // only when the recorded one is not. In every other case a dialog is shown and stored
        // under the key.
        if (RequestType.STOP_BEFORE == requestType && cancelledPrevious) {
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

        // The request and JSON parsing run on the io scheduler, and results are delivered on the
        // main thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    if (!isString) json to GsonUtils.fromJson<Request<List<ContractBean>>>(json, token)
                    else json to (json as Request<List<ContractBean>>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<List<ContractBean>>>> {
            onResult(it.first, it.second, false)
        }
        // RxJava ends a stream with either an error or a completion, never both, so onFailure
        // calls this action itself to dismiss the dialog.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            if (onError == null) {
                // HttpException shows a service-unavailable message, IOException or
                // NoNetworkException a weak-network message, and any other error its own message.
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                message.toast()
            } else {
                onError(e)
            }
            onComplete.run()
        }

        // An activity's lifecycle is non-null, so this branch binds the subscription to it.
        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Storing the disposable under the key is what lets the next call detect an in-flight
            // request. The weak reference lets the entry go empty once the disposable is
            // collected.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }


    /**
     * 刷新合同列表事件
     */
    @Subscribe
    fun getRefreshContractListEvent(event: RefreshContractListEvent) {
        // Under STOP_LATER, a refresh that arrives while a load is still running is dropped rather
        // than queued.
        getNetWorkData()
    }

}
