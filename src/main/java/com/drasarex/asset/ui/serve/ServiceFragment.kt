/*
 * Shows a service screen: a rounded image banner above three tabbed pages, each an
 * InnerServiceFragment built from one entry of mTitleDataList, all inside a pull-to-refresh
 * layout. onInitView builds the child pages, the tab indicator and the listeners, then starts the
 * banner request and the case-list request; pull-to-refresh starts both again. Each request first
 * replays a JSON string saved in preferences, then fetches from the network, passes the parsed
 * Request to a local onResult and saves the raw reply string as the next cache. The case-list
 * reply is split across the three children by index, after which ad settings are fetched, sorted
 * and handed out to the same children. Repeat requests are filtered through keys in
 * NetManager.disposableMap.
 */
package com.drasarex.asset.ui.serve

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.drasarex.asset.R
import com.drasarex.asset.bean.GroupBannerBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceTypeData
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.utils.ScrollSearchHelper
import com.drasarex.asset.widget.banner.HomePageTopBanner
import com.drasarex.asset.widget.base.BaseAssetFragment
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import kotlin.concurrent.thread
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class ServiceFragment : BaseAssetFragment() {
    /**
     * Supplies the root layout as a resource id instead of an inflated view.
     */
    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? = R.layout.fragment_service

    /**
     * The order matters: mFragment must hold all three children before requestData and
     * requestAdvertisement index into positions 0 to 2, and before the pager adapter and indicator
     * read the lists.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        initIndexBanner()

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)

        // Clearing first keeps the list at three entries if the view is created again; without it,
        // a second pass would append three more children, and the pager would show six pages.
        mFragment.clear()
        for (i in mTitleDataList) {
            mFragment.add(InnerServiceFragment.getInstance(i))
        }
        requireView().findViewById<ViewPager>(R.id.vp_service_data).adapter =
            childFragmentManager.getBaseFragmentStatePagerAdapter(mFragment)
        // With three pages, a limit of 3 keeps every page attached instead of destroying
        // off-screen ones while swiping.
        requireView().findViewById<ViewPager>(R.id.vp_service_data).offscreenPageLimit = 3
        initIndicator()
        initListener()
        // Both first loads pass true, so any cached reply is shown before the network answers.
        getBannerData(true)
        requestData(true)
    }

    /**
     * Fetches ad settings through GeneralApiUtil and, in its callback, reorders each list and
     * pushes it to the child at the matching tab position, so positions 0, 1 and 2 must stay
     * aligned with mTitleDataList.
     */
    private fun requestAdvertisement(isUseCache: Boolean = false) {
        GeneralApiUtil.getAdSetting(lifecycle, isUseCache) {
            //广告的排序规则是sort的数字大在前小在后
            it.brand_ad = it.brand_ad.sortedByDescending { bean -> bean.sort.toIntOrNull() }
            it.patent_ad = it.patent_ad.sortedByDescending { bean -> bean.sort.toIntOrNull() }
            it.copyright_ad = it.copyright_ad.sortedByDescending { bean -> bean.sort.toIntOrNull() }
            (mFragment[0] as IAdvertisementRefresh?)?.refreshAdvertisementData(it.brand_ad)
            (mFragment[1] as IAdvertisementRefresh?)?.refreshAdvertisementData(it.patent_ad)
            (mFragment[2] as IAdvertisementRefresh?)?.refreshAdvertisementData(it.copyright_ad)
        }
    }

    fun initListener() {
        // A pull reloads the banner and the case list with cache enabled; only the case-list
        // request finishes the refresh animation, through its onEnd.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            getBannerData(true)
            requestData(true)
        }

        // Opens the search screen with the extra "type" set to 0.
        requireView().findViewById<LinearLayout>(R.id.homePageSearch).onClick {
            route<SearchActivity>("type" to 0)
        }
        requireView().findViewById<TextView>(R.id.tv_type_check).setOnClickListener {
            route<ServiceTypeCheckActivity>()
        }

        // This is the first access to the lazy helper, so the helper is created here, after the
        // view exists.
        requireView().findViewById<AppBarLayout>(R.id.app_service_bar)
            .addOnOffsetChangedListener(scrollSearchHelper)
    }

    override fun onStart() {
        super.onStart()
        // Auto-play runs only between onStart and onStop, so the banner stops cycling while the
        // fragment is not visible.
        requireView().findViewById<Banner>(R.id.banner_service).startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<Banner>(R.id.banner_service).stopAutoPlay()
    }

    /**
     * Builds one zooming title per entry in mTitleDataList, with a fixed-width line indicator, and
     * ties the indicator to the pager.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ZoomPagerTitleView(context).apply {
                    normalColor = color(R.color.font_gray8)
                    selectedColor = color(R.color.font_gray3)
                    mSelectSize = requireActivity().dip(14)
                    mNormalSize = requireActivity().dip(14)
                    text = mTitleDataList[index]
                    // Tapping a title moves the pager to that index with a smooth scroll.
                    setOnClickListener {
                        requireView().findViewById<ViewPager>(R.id.vp_service_data)
                            .setCurrentItem(index, true)
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = requireActivity().dip(0).toFloat()
                    lineWidth = requireActivity().dip(15).toFloat()
                    setColors(color(R.color.app_bg_blue))
                    roundRadius = requireActivity().dip(3).toFloat()
                }
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.vp_service_indicator).setNavigator(commonNavigator)
        // The bind keeps the indicator's selection and scroll offset in step with the pager as the
        // user swipes.
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.vp_service_indicator),
            requireView().findViewById<ViewPager>(R.id.vp_service_data)
        )
    }

    /**
     * Created lazily because the views it holds can only be found once the root view exists; the
     * lazy value also makes sure the same instance is both added in initListener and removed in
     * onDestroyView.
     */
    private val scrollSearchHelper by lazy {
        ScrollSearchHelper(
            requireView().findViewById<LinearLayout>(R.id.homePageSearch),
            requireView().findViewById<TextView>(R.id.tv_title_name),
            requireActivity().dip(97),
            requireActivity().dip(343)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the exact listener instance that initListener added to the app bar.
        requireView().findViewById<AppBarLayout>(R.id.app_service_bar)
            .removeOnOffsetChangedListener(scrollSearchHelper)
    }

    private fun initIndexBanner() {
        with(requireView().findViewById<Banner>(R.id.banner_service)) {
            // Hides the banner's own indicator and draws pages through HomePageTopBanner.
            setBannerStyle(BannerConfig.NOT_INDICATOR)
            setImageLoader(HomePageTopBanner())
            clipToOutline = true // 剪切Banner图四角
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // The outline uses the view's current size, or 0 when view is null, so the
                    // clip follows the banner's real bounds with an 8dp corner radius.
                    outline?.setRoundRect(
                        0, 0,
                        view?.width ?: 0, view?.height ?: 0,
                        requireActivity().dip(8).toFloat()// 显示为圆角
                    )
                }
            }
        }
    }

    val mTitleDataList = arrayListOf(
        "商标服务",
        "专利服务",
        "版权服务"
    )
    /**
     * Filled in onInitView. Tab positions are the indices into this list.
     */
    val mFragment = arrayListOf<InnerServiceFragment>()

    /**
     * Raw JSON of the last network reply for the case list. The empty default means there is no
     * cache. All three cached values share the same third preference argument, the MD5 hex string
     * of "ServiceFragment".
     */
    private var cachaData: String by preference(
        "cachaData",
        "",
        EncryptUtils.encryptMD5ToString("ServiceFragment")
    )

    private var cachaBannerData: String by preference(
        "cachaBannerData",
        "",
        EncryptUtils.encryptMD5ToString("ServiceFragment")
    )

    private var advertisement: String by preference(
        "AdvertisementCacheData",
        "",
        EncryptUtils.encryptMD5ToString("ServiceFragment")
    )


    /**
     * Loads the case list with POST to api/case/lists, with no params or headers, and delivers
     * both the cached reply and the network reply to onResult.
     */
    private fun requestData(isUseCache: Boolean = false) {
        val onResult: (String, Request<ServiceTypeData>, Boolean) -> Unit = { source, it, fromCache ->
            it.data?.apply {
                // 等待第一个子页面创建完成后再在主线程刷新数据
                thread {
                    // The background thread loops until the first child reports bCreateView, and
                    // only then switches to the UI thread to push data. This keeps updateData from
                    // running before that child's view exists.
                    while (!mFragment[0].bCreateView) {
                    }
                    activity?.runOnUiThread {
                        // Each child gets its own section of ServiceTypeData, and ads are
                        // requested only after the three lists have been set.
                        mFragment[0].updateData(mark)
                        mFragment[1].updateData(patent)
                        mFragment[2].updateData(copyright)
                        requestAdvertisement(true)
                    }
                }
                // Only a network reply is written back, so replaying the cache never rewrites it,
                // and a reply with null data stores nothing.
                if (!fromCache) {
                    cachaData = source
                }
            }
        }
        // Stops the pull-to-refresh animation once the request ends; it is called from onComplete.
        val onEnd: (() -> Unit)? = {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
        }
        // A dialog appears only when the cache may be used but is empty. For example, on first
        // launch cachaData is "", so GENERAL is used; once a reply has been cached, later loads
        // and pulls use NONE.
        val loadingType = if (isUseCache && cachaData.isEmpty()) LoadingType.GENERAL else LoadingType.NONE
        val cacheData = if (isUseCache) cachaData else ""
        val useCacheType = UseCacheType.CACHE_NET
        val headers = mutableMapOf<String, String>()
        val params = mutableMapOf<String, String>()
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        // TypeToken keeps the generic argument ServiceTypeData at runtime, so Gson can build the
        // nested data instead of plain maps.
        val type: Type = object : TypeToken<Request<ServiceTypeData>>() {}.type

        // Blank cache text skips replay entirely. A parse failure is logged and treated as no
        // cache.
        if (cacheData.isNotBlank()) {
            val cache: Request<ServiceTypeData>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<ServiceTypeData>>(cacheData, type)
                } else {
                    (cacheData as Any) as? Request<ServiceTypeData>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cache != null) {
                loge("请求网络使用了缓存数据")
                // The cached result is marked fromCache=true, so onResult skips saving it again.
                onResult(cacheData, cache, true)
                // With CACHE_NET the method goes on to the network after the replay; only
                // ONLY_CACHE would stop here.
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }

        val url = joinNetUrl("api/case/lists")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // The key joins the lifecycle's string form, the path and the param names. Here params is
        // empty, so the key ends with "&api/case/lists&".
        val key = "$requestLifecycle&api/case/lists&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references; an entry that has been collected, or a
                // subscription that has already ended, counts as no request in flight. STOP_LATER
                // drops the new call while the old one runs.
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
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancel, a new dialog is shown only if the one stored under the same key is not
        // already showing. Otherwise any non-null dialog is stored under the key and shown.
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

        // The request runs on the io scheduler, and map parses there too, pairing the raw string
        // with the parsed object so the raw text can be cached. Results are delivered on the main
        // thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<ServiceTypeData>>(it, type)
                else it to (it as Any as Request<ServiceTypeData>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<ServiceTypeData>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // When no onError is set, the toast text is chosen by error type: HttpException gives the
        // service-unavailable message, IOException or NoNetworkException keep the default network
        // message, and any other error shows its own message, or the text "null" if it has none.
        val onErrorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                var msg = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    msg = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    msg = "${e.message}"
                }
                toast(msg)
            } else {
                onError.invoke(e)
            }
            // Running onComplete on error as well means the dialog is dismissed and the refresh
            // finished on every outcome.
            onComplete.run()
        }
        // When a lifecycle is present, the chain goes through bindingLifecycle before subscribing.
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onErrorConsumer, onComplete)
        } else {
            observable.subscribe(onNext, onErrorConsumer, onComplete)
        }
        // Storing the subscription under the key is what lets the next call with the same key
        // detect this one.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * 获取banner数据
     * type 2 服务
     * */
    private fun getBannerData(isUseCache: Boolean = false) {
        // Asks api/getBanner for banner type "2", which the existing note marks as the service
        // banner. Results are cached in cachaBannerData in the same way as the case list.
        val params = mutableMapOf("type" to "2")
        val onResult: (String, Request<GroupBannerBean>, Boolean) -> Unit = { source, it, fromCache ->
            requireView().findViewById<Banner>(R.id.banner_service)?.apply {
                // The banner is hidden when android_banner is null or empty and shown otherwise,
                // for cached and network replies alike.
                visibility = if (it.data?.android_banner.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            }
            it.data?.android_banner?.apply {
                // A non-null list, even an empty one, is passed to the banner, and network replies
                // are saved as the new cache.
                requireView().findViewById<Banner>(R.id.banner_service)?.update(this)
                if (!fromCache) {
                    cachaBannerData = source
                }
            }
        }
        val cacheData = if (isUseCache) cachaBannerData else ""
        val useCacheType = UseCacheType.CACHE_NET
        val headers = mutableMapOf<String, String>()
        // No onEnd here, so the banner request never finishes the pull-to-refresh; requestData
        // does.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.GET
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<GroupBannerBean>>() {}.type

        if (cacheData.isNotBlank()) {
            val cache: Request<GroupBannerBean>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<GroupBannerBean>>(cacheData, type)
                } else {
                    (cacheData as Any) as? Request<GroupBannerBean>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cache != null) {
                loge("请求网络使用了缓存数据")
                onResult(cacheData, cache, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }

        val url = joinNetUrl("api/getBanner")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // With the single param "type", this key ends in "&api/getBanner&type", which keeps it
        // apart from the case-list key under the same lifecycle.
        val key = "$requestLifecycle&api/getBanner&" + params.keys.joinToString("_") { it }
        var cancelled = false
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
                    cancelled = true
                }
            }
            else -> {
            }
        }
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

        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<GroupBannerBean>>(it, type)
                else it to (it as Any as Request<GroupBannerBean>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<GroupBannerBean>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onErrorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                var msg = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    msg = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    msg = "${e.message}"
                }
                toast(msg)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onErrorConsumer, onComplete)
        } else {
            observable.subscribe(onNext, onErrorConsumer, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Each time the page becomes visible to the user, the status bar is switched to light
        // mode.
        StatusBarUtil.setStatusBarLightMode(activity, true)
    }

}
