/*
 * Builds the parts of the search screen that the activity wires together: a tab adapter, the list
 * of search pages, and a handler for hot-search results. The adapter reads titles from the
 * activity's mTitleDataList, and a tapped tab moves searchViewPage to the same index. The handler
 * casts the result to Request<HotSearchBean>, sorts each of the four keyword lists with its own
 * comparator, and passes them to mFragments by fixed position. Only results that did not come from
 * the cache are written back to the activity's cache fields.
 */
package com.drasarex.asset.ui.search

import android.content.Context
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.bean.HotKeyWordBean
import com.drasarex.asset.bean.HotSearchBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlinx.android.synthetic.main.activity_service_search.*
import org.jetbrains.anko.dip

/**
 * 搜索页的标签：mTitleDataList 的每一项一个标题，点击切换到对应页
 */
internal fun indicatorAdapter(activity: SearchActivity): CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
    // The count is read from mTitleDataList each time the navigator asks, so it follows the list
    // as it is at that moment, not as it was when the adapter was made.
    override fun getCount(): Int = activity.mTitleDataList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ZoomPagerTitleView(context)
        titleView.normalColor = context.color(R.color.font_gray8)
        titleView.selectedColor = context.color(R.color.font_gray3)
        titleView.text = activity.mTitleDataList[index]
        // The tab index is used directly as the pager position, so titles and pages must be kept
        // in the same order.
        titleView.setOnClickListener { activity.searchViewPage.setCurrentItem(index, true) }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the fixed 15dp lineWidth below, whatever the width of the
        // title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = context.dip(3).toFloat()
        indicator.lineWidth = context.dip(15).toFloat()
        indicator.roundRadius = context.dip(3).toFloat()
        indicator.setColors(context.color(R.color.app_bg_blue))
        return indicator
    }
}

/**
 * 每个标签一个搜索页，页序同 mTitleDataList；页的 type 是结果页的类型：
 * 0 服务 1 商标 2 专利 4 国际商标
 */
internal fun SearchActivity.createFragments(): ArrayList<SearchFragment> = arrayListOf(
    SearchFragment.getInstance(0),
    SearchFragment.getInstance(1),
    SearchFragment.getInstance(2),
    SearchFragment.getInstance(4)
)

/**
 * 热搜词：按 sort 从大到小排好后交给对应的搜索页；网络数据（非缓存）记为一天内有效的缓存
 */
internal fun hotSearchHandler(activity: SearchActivity): (String, Any?, Boolean) -> Unit = { source, result, isCache ->
    @Suppress("UNCHECKED_CAST")
    (result as? Request<HotSearchBean>)?.dispose {
        // Positions 0 to 3 are taken to be the pages in the order createFragments builds them
        // (service, brand, patent, then the type-4 page), so the list position, not the page type,
        // picks the target.
        activity.mFragments[0].changeHotAdapterData(it.service_hot.sortedWith(HotKeyWordSortDescending1<HotKeyWordBean>()))
        activity.mFragments[1].changeHotAdapterData(it.brand_hot.sortedWith(HotKeyWordSortDescending2<HotKeyWordBean>()))
        activity.mFragments[2].changeHotAdapterData(it.patent_hot.sortedWith(HotKeyWordSortDescending3<HotKeyWordBean>()))
        activity.mFragments[3].changeHotAdapterData(it.inter_brand_hot.sortedWith(HotKeyWordSortDescending4<HotKeyWordBean>()))
        // A replayed cache result does not reset the stored time, so the cache age is counted from
        // the last network fetch.
        if (!isCache) {
            // The raw source string is stored, not the parsed bean, so the cache can be passed
            // back through this handler later.
            activity.cacheHotSearch = source
            activity.cacheHotSearchTime = System.currentTimeMillis()
        }
    }
}
