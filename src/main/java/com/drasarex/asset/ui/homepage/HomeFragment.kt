/*
 * Builds the home tab: it wires the banner, shortcut grid, help buttons, hot services, goods tabs
 * and news tabs, then fills them all from a single index request. onInitView sets up every view
 * and adapter first and only then calls getIndexData, whose handler later calls updateView to push
 * the IndexDataBean into those adapters, tags and child fragments. getIndexData and getRedGifts
 * share one request pattern: a key is built from lifecycle, path and parameter names, NetManager's
 * weak maps are used to skip duplicate in-flight calls and track the loading dialog, and the Rx
 * chain runs on io and delivers on the main thread. A one-time promotional popup runs before the
 * first index load, and it switches off that load's loading dialog.
 */
package com.drasarex.asset.ui.homepage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.adapter.OpenPagerAdapter
import com.drasarex.asset.bean.AdvertiseBean
import com.drasarex.asset.bean.DynamicData
import com.drasarex.asset.bean.HotServiceBean
import com.drasarex.asset.bean.IndexDataBean
import com.drasarex.asset.bean.NewEntity
import com.drasarex.asset.bean.RedGiftsData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ItemHomeCarouselBinding
import com.drasarex.asset.databinding.ItemHomepageJingang2Binding
import com.drasarex.asset.databinding.ItemServiceGoodsBinding
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.popup.HomeAdPopup
import com.drasarex.asset.ui.information.InformationListFragment
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.utils.BaseAppBarStateChangeListener
import com.drasarex.asset.utils.ScrollSearchHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.banner.HomePageTopBanner
import com.drasarex.asset.widget.base.BaseAssetFragment
import com.drasarex.asset.widget.indicator.BannerNavigator
import com.zenvotro.lib_app.widget.upAndDownView.BaseVerticalCarouselAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import com.drasarex.asset.R
import kotlinx.android.synthetic.main.fragment_home.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.jetbrains.anko.dip
import org.jetbrains.anko.setBackgroundColorResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import yz.drasarex.kit.util.get
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean
import kotlin.random.Random

/**
 * Fragment for the home page; the views it uses come from the fragment_home synthetic imports and
 * are only valid between onInitView and onDestroyView.
 */
class HomeFragment : BaseAssetFragment() {

    /**
     * Read by getIndexData to choose its loading type; initPopup sets it to false so no loading
     * dialog opens over the popup.
     */
    var isShowLoading: Boolean = true

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? = R.layout.fragment_home

    /**
     * Lazy adapters are built on first access, which happens in the init methods after the layout
     * is inflated; updateView later replaces their data.
     */
    private val jinGangApt: BaseAdapter<AdvertiseBean, ItemHomepageJingang2Binding> by lazy { JinGangAdapterProvider(this)() }
    private val hotServiceApt: BaseAdapter<HotServiceBean, ItemServiceGoodsBinding> by lazy { HotServiceAdapterProvider() }
    val carouselApt: BaseVerticalCarouselAdapter<DynamicData, ItemHomeCarouselBinding> by lazy { CarouselAdapterFactory() }

    override fun onInitView(savedInstanceState: Bundle?) {
        initSmartRefresh()
        initTopBanner()
        initJinGang()
        initHelpMe()
        initHotService()
        initTitle2()
        initScroll()
        initRecommend2()
        initTitle()
        initRecommend()
        homePageSearch.onClick(handler = SearchClickHandler())
        // The ad image keeps its target URI as a view tag keyed by its own id, set in updateView;
        // before data arrives the tag is null and a tap does nothing.
        homePageAd.onClick {
            val tag = homePageAd.getTag(homePageAd.id)
            if (tag != null && tag.toString().isNotBlank()) {
                routeFromUri(tag.toString())
            }
        }
        // The vertical carousel starts with an empty adapter; updateView fills it through
        // clearAddAllData.
        with(home_vCv) {
            setAdapter(carouselApt)
            start()
        }
        // initPopup must run before getIndexData so that isShowLoading is already false when the
        // first request picks its loading type.
        initPopup()
        getIndexData(true,LoadingType.GENERAL)
    }

    /**
     * Lazy so the views and activity exist by the time initScroll registers it; the three dip
     * values are passed straight to ScrollSearchHelper.
     */
    private val scrollSearchHelper: ScrollSearchHelper by lazy {
        ScrollSearchHelper(
            homePageSearch,
            homePageLogo,
            requireActivity().dip(113),
            requireActivity().dip(343),
            requireActivity().dip(5)
        )
    }
    /**
     * True only while the current wall-clock time is below the fixed epoch-millisecond cutoff;
     * after that the popup never shows.
     */
    private fun checkIsApril(): Boolean {
        return System.currentTimeMillis() < 1617206400000//时间是2021年04月01号00:00
    }

    /**
     * Persisted preference defaulting to true; once initPopup sets it to false the popup is not
     * shown on later launches.
     */
    var isFirstStart: Boolean by preference("isFirstStart", true)

    private fun initPopup() {
        // Picks one value out of 1..100, so a single outcome of the hundred marks this launch;
        // getRedGifts then sends type "1" instead of "0".
        val isMonkey = (1..100).random(Random) == 77 //1%的概率
        loge("isFirstStart = $isFirstStart")
        if (
            checkIsApril() &&
            isFirstStart
        ) {
            val adPopup = HomeAdPopup(context!!, isMonkey)
            adPopup.ondissmiss = DismissPopupAction(adPopup)
            adPopup.jumpDiscount = OpenDiscountCouponAction(adPopup)
            adPopup.getRedGiftsBack = { getRedGifts(if (isMonkey) "1" else "0") }
            adPopup.showPopupWindow()
            // Both flags are changed only when the popup is actually shown; isFirstStart is
            // persisted, isShowLoading lasts only for this fragment instance.
            isShowLoading = false
            isFirstStart = false
        }
    }
    /**
     * Posts the red-gift claim with a single "type" parameter and passes the parsed result to
     * RedGiftsHandler; there is no finish or error callback and no loading dialog because
     * loadingType is NONE.
     */
    private fun getRedGifts(type: String) {
        val params = mutableMapOf(
            "type" to type
        )
        val success = RedGiftsHandler
        val headers = mutableMapOf<String, String>()
        val finish: (() -> Unit)? = null
        val error: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the response always goes
        // through Gson with resultType.
        val isString = Request::class.java.simpleName == "String"
        val resultType = object : TypeToken<Request<RedGiftsData>>() {}.type
        val url = joinNetUrl("api/getRedGifts")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 同一生命周期、接口和参数名视为同一请求
        val key = "$lifecycle&api/getRedGifts&" + params.keys.joinToString("_") { it }
        var isCancelled = false
        // With STOP_LATER, a second call made while a previous one with the same key is still
        // undisposed just returns, so repeated taps send only one claim.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    disposable.dispose()
                    isCancelled = true
                }
            }
            else -> {
            }
        }
        // The STOP_BEFORE branch avoids opening a second dialog when the cancelled request's
        // dialog is still showing; the other branch shows the dialog whenever one exists.
        if (RequestType.STOP_BEFORE == requestType && isCancelled) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The raw JSON is kept next to the parsed object in a Pair, so the handler gets both the
        // response string and the bean; parsing happens on the io thread and delivery on the main
        // thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                val result = json.toString()
                Pair(
                    result,
                    if (isString) result as Request<RedGiftsData> else GsonUtils.fromJson<Request<RedGiftsData>>(result, resultType)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onSuccess = Consumer<Pair<String, Request<RedGiftsData>>> { success(it.first, it.second, false) }
        val onComplete = Action {
            loadingDialog?.dismiss()
            finish?.invoke()
        }
        // Failures run onComplete too, so the dialog is dismissed and finish runs on both success
        // and error paths.
        val onError = Consumer<Throwable> { e ->
            error?.invoke(e)
            onComplete.run()
        }
        // Binding to the lifecycle lets the subscription be tied to the fragment; the plain
        // subscribe is only used when lifecycle is null.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onSuccess, onError, onComplete)
        } else {
            observable.subscribe(onSuccess, onError, onComplete)
        }
        // The weak reference to the disposable is what the duplicate check above finds on the next
        // call with the same key.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
    /**
     * Pull-to-refresh reloads the index without cache and with the default loading type NONE;
     * load-more is disabled because the page has no pagination.
     */
    private fun initSmartRefresh() {
       with(homePageSmartRefresh) {
           setOnRefreshListener {
               getIndexData()
           }
           setEnableLoadMore(false)
           setRefreshHeader(HomeRefreshHead(this, context, this@HomeFragment))
       }
    }

    /**
     * Switches the tab strip background with the app bar: gray while expanded or idle, white once
     * collapsed, so the pinned strip stands out from the content below.
     */
    private val appBarStateChangeListener = object : BaseAppBarStateChangeListener() {
        override fun onStateChanged(
            appBarLayout: AppBarLayout?,
            state: BaseAppBarStateChangeListener.State?
        ) {
            when (state) {
                State.EXPANDED, State.IDLE -> {
                    homePageIndicatorLayout?.setBackgroundColorResource(R.color.background_gray_f9)
                }
                State.COLLAPSED -> {
                    homePageIndicatorLayout?.setBackgroundColorResource(R.color.white)
                }
                else -> {
                }
            }
        }
    }

    private fun initScroll() {
        homePageAppBarlayout.addOnOffsetChangedListener(scrollSearchHelper)
        homePageAppBarlayout.addOnOffsetChangedListener(appBarStateChangeListener)
    }

    private fun initTopBanner() {
        with(homePageTopBanner) {
            setBannerStyle(0)
            setImageLoader(HomePageTopBanner())
            clipToOutline = true
            outlineProvider = BannerOutlineProvider(this)
            // The banner's page events are forwarded unchanged to the indicator, which is
            // null-checked because the navigator is only set after data arrives.
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(i: Int) {
                    homePageTopBannerIndicator?.onPageScrollStateChanged(i)
                }

                override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                    homePageTopBannerIndicator?.onPageScrolled(i, v, i1)
                }

                override fun onPageSelected(i: Int) {
                    homePageTopBannerIndicator?.onPageSelected(i)
                }
            })
        }
    }

    /**
     * Rebuilt on each updateView with the banner count; with 0 or 1 image the dots are hidden,
     * with 2 or more they show.
     */
    private fun initTopBannerIndicator(size: Int) {
        val commonNavigator = BannerNavigator(context!!)
        commonNavigator.setCount(size)
        commonNavigator.color = Color.parseColor("#7FFFFFFF")
        commonNavigator.currentColor = Color.parseColor("#ffffff")
        commonNavigator.setVisibility(if (size > 1) View.VISIBLE else View.GONE)
        homePageTopBannerIndicator.navigator = commonNavigator
    }

    private fun initJinGang() {
        with(homePageJinGang) {
            // Five columns: with the ten-item cap in updateView the grid shows at most two rows.
            layoutManager = GridLayoutManager(context, 5)
            adapter = jinGangApt
        }
    }

    private fun initHelpMe() {
        // The tag holds the StaffData from updateView; a logged-in user with a non-blank im_id
        // opens a customer-service IM conversation, and every other case falls back to QQ contact.
        homePageOnlineQ.onClick {
            homePageOnlineQ.tag?.let {
            val data = it as StaffData
                if (!data.im_id.isNullOrBlank() && UserConfig.isLogin()) {
                    YzIM.startConversation(activity!!, ConversationBean.ConversationType.CUSTOMER_SERVICE, data.im_id, data.name, null)
                } else {
                    Util.contactFromQq(data.qq)
                }
            }
        }
        homePageCallPhone.onClick {
            // The phone number comes from the staff data tag; until the index has loaded the tag
            // is null and a toast asks the user to refresh.
            if (homePageCallPhone.tag != null && homePageCallPhone.tag.toString().isNotBlank()) {
                Util.contactFromMobile(homePageCallPhone.tag.toString())
            } else {
                toast("数据加载失败，请刷新后再试")
            }
        }
    }

    private fun initHotService() {
        // The safe cast means nothing happens if the host is not MainActivity; index 1 is passed
        // to jumpItem as-is.
        homePageHotMore.onClick { (activity as? MainActivity)?.jumpItem(1) }
        with(homePageHotRv) {
            layoutManager = GridLayoutManager(context, 2)
            adapter = hotServiceApt
            addItemDecoration(DividerItemDecoration(18f))
        }
    }

    private fun initTitle2() {
        // These three fixed tabs match the three GoodsListFragments in mFragment2, filled by
        // updateView from brand, patent and inter_marks data in that order.
        val titles = arrayListOf("商标", "专利", "国际商标")
        val commonNavigator2 = CommonNavigator(context)
        commonNavigator2.adapter = HomeTitle2Adapter(this, titles)
        commonNavigator2.isAdjustMode = true
        homePageIndicator2.navigator = commonNavigator2
        ViewPagerHelper.bind(homePageIndicator2, homePageViewPager2)
    }

    private fun initTitle() {
        // Starts with no titles; updateView fills the shared titles list and calls
        // notifyDataSetChanged on the navigator, which HomeTitleAdapter holds by reference.
        titles.clear()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = HomeTitleAdapter(this, titles)
        homePageIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(homePageIndicator, homePageViewPager)
    }
    var titles: ArrayList<String> = ArrayList()
    var informationData: ArrayList<NewEntity> = ArrayList()

    /**
     * Persisted response string for the index; getIndexData reads it only when isUseCache is true
     * and parses it before the network result arrives.
     */
    internal var cachaData: String by preference("cachaData", "", EncryptUtils.encryptMD5ToString("HomeFragment"))

    private val mFragment = ArrayList<InformationListFragment>()
    /**
     * Exactly three goods fragments, indexed 0 to 2 by updateView, created lazily on first access
     * in initRecommend2.
     */
    private val mFragment2: List<GoodsListFragment> by lazy {
        GoodsFragmentsFactory()
    }

    private fun initRecommend() {
        mFragment.clear()
        homePageViewPager.adapter = getBaseFragmentStatePagerAdapter(childFragmentManager,mFragment)
        homePageViewPager.offscreenPageLimit = mFragment.size
    }
    private fun initRecommend2() {
        homePageViewPager2.adapter = getBaseFragmentStatePagerAdapter(childFragmentManager,mFragment2)
        // Keeping three pages offscreen holds all three goods tabs alive, so updateView can update
        // any of them without it being recreated.
        homePageViewPager2.offscreenPageLimit = 3
    }

    /**
     * Both listeners are fields of the fragment and outlive the view, so they are detached here
     * before the AppBarLayout goes away.
     */
    override fun onDestroyView() {
        homePageAppBarlayout.removeOnOffsetChangedListener(scrollSearchHelper)
        homePageAppBarlayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        super.onDestroyView()
    }

    /**
     * Loads the home index: it first shows cached data if asked to, then requests api/index with
     * GET and hands the result to IndexDataHandler; finish always ends the refresh animation.
     */
    private fun getIndexData(isUseCache: Boolean = false, loadingType: LoadingType = LoadingType.NONE) {
        val success = IndexDataHandler(this)
        // Once the popup has shown, every later call uses LoadingType.NONE whatever the caller
        // passed.
        val loading = if (isShowLoading) loadingType else LoadingType.NONE
        val cacheData = if (isUseCache) cachaData else ""
        val useCacheType = UseCacheType.CACHE_NET
        val finish: () -> Unit = {
            homePageSmartRefresh?.finishRefresh()
        }
        val headers = mutableMapOf<String, String>()
        val params = mutableMapOf<String, String>()
        val error: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.GET
        val lifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val resultType = object : TypeToken<Request<IndexDataBean>>() {}.type
        var isCancelled = false
        // 先用缓存数据展示
        if (cacheData.isNotBlank()) {
            // A broken cache string is caught and treated as no cache, so the network request
            // still runs.
            val data = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<IndexDataBean>>(cacheData, resultType)
                } else {
                    cacheData as? Request<IndexDataBean>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (data != null) {
                "请求网络使用了缓存数据".loge()
                // The third argument true marks cached data; since useCacheType is CACHE_NET
                // rather than ONLY_CACHE the method goes on to the network, so the page is drawn
                // twice.
                success(cacheData, data, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }
        val url = joinNetUrl("api/index")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loading)
        // 同一生命周期、接口和参数名视为同一请求
        val key = "$lifecycle&api/index&" + params.keys.joinToString("_") { it }
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    disposable.dispose()
                    isCancelled = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && isCancelled) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                val result = json.toString()
                Pair(
                    result,
                    if (isString) result as Request<IndexDataBean> else GsonUtils.fromJson<Request<IndexDataBean>>(result, resultType)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // Network results are passed with false, so the handler can tell them from the cached call
        // above.
        val onSuccess = Consumer<Pair<String, Request<IndexDataBean>>> { success(it.first, it.second, false) }
        val onComplete = Action {
            loadingDialog?.dismiss()
            finish()
        }
        // Errors are not reported (error is null) but still run onComplete, so the refresh header
        // never stays spinning.
        val onError = Consumer<Throwable> { e ->
            error?.invoke(e)
            onComplete.run()
        }
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onSuccess, onError, onComplete)
        } else {
            observable.subscribe(onSuccess, onError, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Pushes one IndexDataBean into every section; it is public so the success handler can call
     * it.
     */
    fun updateView(dataBean: IndexDataBean) {
        carouselApt.clearAddAllData(dataBean.dynamic_data)

        homePageTopBanner.update(dataBean.android_banner)
        initTopBannerIndicator(dataBean.android_banner.size)
        initJingangTextSize(dataBean.android_jingang)
        // At most ten shortcut items are shown, matching two rows of the five-column grid; shorter
        // lists are used whole.
        if (dataBean.android_jingang.size >= 10) {
            jinGangApt.clearAddAllData(dataBean.android_jingang[0..9])
        } else {
            jinGangApt.clearAddAllData(dataBean.android_jingang)
        }

        // Stored as tags so the click handlers in initHelpMe can read them later without keeping
        // extra fields.
        homePageOnlineQ.tag = dataBean.staffs
        homePageCallPhone.tag = dataBean.staffs.phone

        // Each statistic is the server value followed by a smaller unit sign, e.g. order_most "12"
        // renders as "12万+" with the 万 at 16dp and the + at 14dp.
        tv1.text = SpanUtils()
            .append(dataBean.fixed_data.satisfied_most)
            .append("%").setFontSize(requireActivity().dip(16))
            .create()
        tv3.text = SpanUtils()
            .append(dataBean.fixed_data.order_most)
            .append("万").setFontSize(requireActivity().dip(16))
            .append("+").setFontSize(requireActivity().dip(14))
            .create()
        tv5.text = SpanUtils()
            .append(dataBean.fixed_data.adviser_most)
            .append("+").setFontSize(requireActivity().dip(14))
            .create()
        // Capped at six items, three rows in the two-column grid.
        if (dataBean.hot_service.size >= 6) {
            hotServiceApt.clearAddAllData(dataBean.hot_service[0..5])
        } else {
            hotServiceApt.clearAddAllData(dataBean.hot_service)
        }
        // Only the first advertise entry drives the standalone ad image; with a null or empty list
        // the image is hidden and its tag stays as before.
        homePageAd.visibility = if (dataBean.advertise?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (dataBean.advertise?.isNotEmpty() == true) {
            homePageAd.setTag(homePageAd.id, dataBean.advertise[0].url)
            homePageAd.setImageUrl(dataBean.advertise[0].icon)
        }

        // The remaining ads, from index 1 on, are collected to be mixed into the goods lists.
        val listBean = mutableListOf<AdvertiseBean>()
        if (dataBean.advertise?.isNotEmpty() == true) {
            for (i in 1 until dataBean.advertise.size) {
                listBean.add(dataBean.advertise[i])
            }
        }
        // titles is cleared here, so the branch below always runs and rebuilds the news tabs and
        // their fragments from news_data.
        titles.clear()
        mFragment.clear()
        informationData.clear()
        informationData = dataBean.news_data as ArrayList<NewEntity>
// 资讯
        if (titles.isNullOrEmpty()) {
            dataBean.news_data.forEachIndexed { index, entity ->
                titles.add(entity.name)
                mFragment.add(InformationListFragment.getInstance(index))
            }
            homePageIndicator.navigator.notifyDataSetChanged()
            val adapter = homePageViewPager.adapter
            adapter?.notifyDataSetChanged()
        }

        // A goods tab is updated only with at least five entries; with fewer it keeps its previous
        // content.
        if (dataBean.goods_brand_info.isNotEmpty() && dataBean.goods_brand_info.size >= 5) {
            mFragment2[0].updateData(formatGoodsDatas(dataBean.goods_brand_info, listBean, 4)[0..4])
        }
        if (dataBean.goods_patent_info.isNotEmpty() && dataBean.goods_patent_info.size >= 5) {
            mFragment2[1].updateData(formatGoodsDatas(dataBean.goods_patent_info, listBean, 4)[0..4])
        }
        // A null or empty inter_marks list ends the method early, which is safe because this is
        // the last step.
        if (dataBean.inter_marks.isNullOrEmpty()) return
        if (dataBean.inter_marks.isNotEmpty() && dataBean.inter_marks.size >= 5) {
            mFragment2[2].updateData(formatGoodsDatas(dataBean.inter_marks, listBean, 4)[0..4])
        }
    }

    /**
     * Inserts ads into a copy of datas after every step items, each inserted ad counted; with step
     * 4 the positions are 4, 9, 14. Example: 6 goods and 2 ads give size 7 with ad 0 at index 4,
     * and ad 1 is dropped because position 9 exceeds the size; an ad at exactly list.size is
     * appended.
     */
    private fun formatGoodsDatas(datas: List<Any>, ads: List<Any>, step: Int): List<Any> {
        val list = ArrayList<Any>()
        list.addAll(datas)
        ads.forEachIndexed { index, any ->
            val currentPos = (index + 1) * step + index
            if (list.size > currentPos) {
                list.add(currentPos, any)
            } else {
                if (list.size == currentPos) {
                    list.add(any)
                }
            }
        }
        return list
    }

    /**
     * Runs each time the tab becomes visible, so the status bar mode is reapplied after other tabs
     * change it.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        //状态栏反色
        StatusBarUtil.setStatusBarLightMode(activity,false)
    }

    /**
     * Returns a pager adapter that reads the given list live, so getCount and getItem follow later
     * changes to it.
     */
    fun getBaseOpenPagerAdapter(
        fm: FragmentManager,
        list: List<Fragment>
    ): OpenPagerAdapter<Fragment> {
        return object : OpenPagerAdapter<Fragment>(fm, 0) {
            override fun getItem(position: Int): Fragment = list[position]

            override fun getCount(): Int = list.size
        }
    }
    /**
     * Shared with the shortcut adapter; set by initJingangTextSize before the grid data is
     * replaced.
     */
    var mJingangTextSize = 12f //首次进入默认12
    /**
     * Any name of six or more characters shrinks the whole grid to 10f, otherwise 12f; e.g. names
     * of four and six characters give 10f, and a null list also gives 10f.
     */
    private fun initJingangTextSize(data: List<AdvertiseBean>?) {
        data?.let {
            it.filter { bean -> bean.name.length >= 6 }.let { filter ->
              mJingangTextSize = if (filter.isEmpty()) {
                    12f
               } else {//超过五个字就在显示前变小
                    10f
                }
            }
        } ?: kotlin.run { mJingangTextSize = 10f }
    }
}
