/*
 * Shows a deal home page: a rounded image banner, three text summaries and three tabbed
 * GoodsListFragment pages, all filled from the "api/transaction/index" response. onInitView wires
 * views and listeners, then calls getNetData and requestAdvertisement, the same pair
 * pull-to-refresh repeats. Responses flow through updateView and the ad callback into one
 * UpdateData holder per page, which merges goods and ads before handing them to its fragment. The
 * raw response string is stored in a preference and replayed on the next load, and AppBar offset
 * changes drive the search helper and the indicator background.
 */
package com.drasarex.asset.ui.deal

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.EncryptUtils
import com.google.android.material.appbar.AppBarLayout
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.get
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.preference
import com.drasarex.asset.R
import com.drasarex.asset.bean.AdvertiseBean
import com.drasarex.asset.bean.DealIndexBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.homepage.GoodsListFragment
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.utils.BaseAppBarStateChangeListener
import com.drasarex.asset.utils.ScrollSearchHelper
import com.drasarex.asset.widget.banner.HomePageTopBanner
import com.drasarex.asset.widget.base.BaseAssetFragment
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_deal.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.setBackgroundColorResource

class DealFragment : BaseAssetFragment() {

    /**
     * Tab titles; the size sets the indicator's count, and the order must match mFragment and the
     * fixed indexes 0 to 2 used in updateView and requestAdvertisement.
     */
    val mTitleDataList = arrayListOf("商标", "专利", "国际商标")
    /**
     * The same three instances back the pager adapter and the UpdateData holders, so data pushed
     * through a holder lands on the page the user sees.
     */
    private val mFragment: List<GoodsListFragment> by lazy {
        listOf(GoodsListFragment(), GoodsListFragment(), GoodsListFragment())
    }
    /**
     * Filled in onInitView with one holder per page, in the same order as mFragment.
     */
    private val mUpdateData = arrayListOf<UpdateData>()

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? {
        return R.layout.fragment_deal
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Must run before getNetData and requestAdvertisement, whose callbacks index
        // mUpdateData[0] to [2].
        mFragment.forEach {
            mUpdateData.add(UpdateData(WeakReference(it)))
        }
        smartRefresh.setEnableRefresh(true)
        // Only pull-to-refresh is enabled; the page has no load-more.
        smartRefresh.setEnableLoadMore(false)
        initIndexBanner()
        initIndicator()
        vp_show_data.adapter =
            getBaseFragmentStatePagerAdapter(
                childFragmentManager, mFragment
            )
        // With three pages, a limit of 3 keeps every page alive, so holders can push data to pages
        // not yet shown.
        vp_show_data.offscreenPageLimit = 3
        // The helper gets the search box, the title view and two dp values converted to pixels.
        scrollSearchHelper = ScrollSearchHelper(homePageSearch, tv_title_name, requireActivity().dip(113), requireActivity().dip(343))
        app_bar.addOnOffsetChangedListener(scrollSearchHelper)
        // Both listeners are removed again in onDestroyView.
        app_bar.addOnOffsetChangedListener(appBarStateChangeListener)
        initListener()
        // Passing true replays the stored response before the network result arrives.
        getNetData(true)
        requestAdvertisement()
    }

    private fun initListener() {
        homePageSearch.onClick {
            // The "type" extra goes to the target screen unchanged; the three result shortcuts
            // send 1, 2 and 4.
            route<SearchActivity>("type" to 1)
        }
        dealBrand.onClick {
            route<SearchResultActivity>("type" to 1)
        }
        dealPatent.onClick {
            route<SearchResultActivity>("type" to 2)
        }
        dealInterBrand.onClick {
            route<SearchResultActivity>("type" to 4)
        }
        // Refresh reloads both the index data and the ads; onFinsh ends the refresh animation when
        // the index request completes.
        smartRefresh.setOnRefreshListener {
            getNetData(true)
            requestAdvertisement()
        }
    }

    override fun onStart() {
        super.onStart()
        // Autoplay runs only between onStart and onStop.
        fhp_index_banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        fhp_index_banner.stopAutoPlay()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The helper exists only once onInitView has run, which a page never shown skips.
        if (::scrollSearchHelper.isInitialized) app_bar.removeOnOffsetChangedListener(scrollSearchHelper)
        // This listener is a property built with the fragment, so it needs no initialization
        // check.
        app_bar.removeOnOffsetChangedListener(appBarStateChangeListener)
    }

    /**
     * 首页Banner
     */
    private fun initIndexBanner() {
        fhp_index_banner.apply {
            setBannerStyle(0)
            setImageLoader(HomePageTopBanner())
            // Clipping to the outline is what makes the rounded rectangle below actually cut the
            // banner corners.
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // Rounds all corners with an 8dp radius; a null view gives a zero-size
                    // outline.
                    outline?.setRoundRect(
                        0,
                        0,
                        view?.width ?: 0,
                        view?.height ?: 0,
                        context.dip(8).toFloat()
                    )
                }
            }
        }
    }

    /**
     * 动态设置Indicator的标题
     */
    private fun initIndicator() {
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ZoomPagerTitleView(context)
                simplePagerTitleView.normalColor = color(R.color.font_gray8)
                simplePagerTitleView.selectedColor = color(R.color.font_gray3)
                simplePagerTitleView.mSelectSize = requireActivity().dip(14)
                simplePagerTitleView.mNormalSize = requireActivity().dip(14)
                simplePagerTitleView.text = mTitleDataList[index]
                // A title tap drives the pager; ViewPagerHelper.bind below keeps the indicator in
                // step when the user swipes.
                simplePagerTitleView.setOnClickListener { vp_show_data.setCurrentItem(index, true) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 15dp lineWidth instead of the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = requireActivity().dip(3).toFloat()
                indicator.lineWidth = requireActivity().dip(15).toFloat()
                indicator.setColors(color(R.color.app_bg_blue))
                indicator.roundRadius = requireActivity().dip(3).toFloat()
                return indicator
            }
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = adapter
        // Adjust mode spreads the three titles across the full indicator width.
        commonNavigator.isAdjustMode = true
        vp_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(vp_indicator, vp_show_data)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Reapplied each time the page becomes visible, since other pages may change the status
        // bar mode.
        StatusBarUtil.setStatusBarLightMode(activity, true)
    }


    /**
     * 滚动式 搜索处理
     */
    private lateinit var scrollSearchHelper: ScrollSearchHelper

    /**
     * 根据 AppBar 折叠状态切换指示器背景色
     */
    private val appBarStateChangeListener = object : BaseAppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
            // EXPANDED and IDLE share the gray background, COLLAPSED turns it white, and any other
            // state, including null, leaves it unchanged.
            when (state) {
                State.EXPANDED, State.IDLE -> {
                    ll_indicator?.setBackgroundColorResource(R.color.background_gray_f9)
                }
                State.COLLAPSED -> {
                    ll_indicator?.setBackgroundColorResource(R.color.white)
                }
                else -> {

                }
            }
        }
    }


    /**
     * Persists the raw response JSON under key "cachaData" with an empty default; the third
     * argument is the MD5 hex string of "DealFragment".
     */
    private var cachaData: String by preference(
        "cachaData",
        "",
        EncryptUtils.encryptMD5ToString("DealFragment")
    )

    /**
     * Both callers pass true, so the stored response is always offered as cache data.
     */
    private fun getNetData(isUseCache: Boolean = false) {
        val onNext =
            { data: String, dataBean: Request<DealIndexBean>, isCache: Boolean ->
                dataBean.dispose {
                    updateView(it)
                    // Only network results overwrite the stored string, so a replayed cache never
                    // rewrites itself.
                    if (!isCache) cachaData = data
                }
            }

        val onFinsh: () -> Unit = {
            smartRefresh?.finishRefresh()
        }

        //先以缓存 内存 加载
        val type = when {
            // A loading indicator shows only when cache was requested but nothing is stored yet,
            // as on a first launch; with stored data the cached view appears at once and loading
            // stays hidden.
            isUseCache -> {
                if (cachaData.isNullOrEmpty()) {
                    LoadingType.GENERAL
                } else {
                    LoadingType.NONE
                }
            }
            else -> LoadingType.NONE
        }

        // Without cache an empty string is passed as the cache data.
        val data = if (isUseCache) cachaData else ""
        get<Request<DealIndexBean>>(
            "api/transaction/index",
            lifecycle = lifecycle,
            loadingType = type,
            cacheData = data,
            useCacheType = UseCacheType.CACHE_NET,
            onEnd = onFinsh,
            onResult = onNext
        )
    }

    fun updateView(dataBean: DealIndexBean) {
        // A null or empty banner list hides the banner rather than showing an empty one.
        if (dataBean.android_banner.isNullOrEmpty()) {
            fhp_index_banner.visibility = View.GONE
        } else {
            fhp_index_banner.visibility = View.VISIBLE
            fhp_index_banner.update(dataBean.android_banner)
        }
        // Each label needs its config index to exist; with only two config entries, tv1 and tv2
        // update, config[2] throws and is caught, and tv4 keeps its previous text.
        try {
            tv1.text = dataBean.config[0].data.joinToString("，") {
                it.name
            }
            tv2.text = dataBean.config[1].data.joinToString("，") {
                it.name
            }
            tv4.text = dataBean.config[2].data.joinToString("，") {
                it.name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fixed mapping: marks to the first tab, patents to the second, inter_marks to the third.
        mUpdateData[0].setData(dataBean.marks)
        mUpdateData[1].setData(dataBean.patents)
        mUpdateData[2].setData(dataBean.inter_marks)
    }

    private fun requestAdvertisement() {
        GeneralApiUtil.getAdSetting(lifecycle, true) {
            // Every tab receives the same ad list.
            mUpdateData[0].setAdData(it.jiaoyi_ad)
            mUpdateData[1].setAdData(it.jiaoyi_ad)
            mUpdateData[2].setAdData(it.jiaoyi_ad)
        }
    }

    /**
     * Keeps the latest goods and ad lists for one page so either can arrive first; each setter
     * re-renders with both. The weak reference means that if the fragment is gone, update silently
     * does nothing.
     */
    class UpdateData(val fragment: WeakReference<GoodsListFragment>) {

        private val dataBean = arrayListOf<Any>()
        private val adBean = arrayListOf<Any>()

        fun setData(data: List<Any>) {
            dataBean.clear()
            dataBean.addAll(data)
            update()
        }

        fun setAdData(ad: List<AdvertiseBean>) {
            adBean.clear()
            adBean.addAll(ad)
            update()
        }

        private fun update() {
            try {
                // Ads that arrive before any goods are kept and only merged once goods data is
                // set.
                if (dataBean.isEmpty())
                    return
                if (adBean.isEmpty())
                    fragment.get()?.updateData(dataBean)
                else
                    fragment.get()?.updateData(formatGoodsDatas(dataBean, adBean, 4))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 把广告数据添加到  datas 里面去
         * step：相差几个插入一次
         */
        private fun formatGoodsDatas(datas: List<Any>, ads: List<Any>, step: Int): List<Any> {
            // Ad i goes at position step*(i+1)+i, which counts the ads already inserted, so 4
            // goods sit between ads. With 9 goods: ad 0 goes at 4 (size 10), ad 1 at 9 (size 11),
            // ad 2 wants 14 and is dropped. An ad whose position equals the current size is
            // appended. Once one ad is dropped, later ones are too, because the list stops
            // growing.
            val newData = arrayListOf<Any>()
            newData.addAll(datas)
            ads.forEachIndexed { index, any ->
                if (newData.size > step * (index + 1) + index) {
                    newData.add(step * (index + 1) + index, any)
                } else if (newData.size == step * (index + 1) + index) {
                    newData.add(any)
                }
            }
            return newData
        }
    }

}
