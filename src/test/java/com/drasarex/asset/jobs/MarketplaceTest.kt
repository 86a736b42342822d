package com.drasarex.asset.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.tap
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.CopyrightTransferActivity
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.widget.base.BaseListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search, the listings with their filters and paging, the Deal tab. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {

    /** The main screen on its Deal tab, with the trading floor loaded. */
    private fun openDealTab() {
        AppHost.launchToMain()
        click("交易")
        waitFor { texts().contains("第25类-云途") }
    }

    /** Taps, then waits for what it opens (routes go through ARouter and coroutines). */
    private fun tapAndWait(text: String, done: () -> Boolean) {
        tap(text)
        waitFor(done = done)
    }

    private fun view(id: Int): View = top.findViewById(id)

    /** The page of SearchActivity the user sees. */
    private fun searchPage(): View {
        val activity = top as SearchActivity
        val pager = activity.findViewById<ViewPager>(R.id.searchViewPage)
        return activity.mFragments[pager.currentItem].requireView()
    }

    /** Types into the search field of the visible page and presses the keyboard's search key. */
    private fun typeAndSearch(text: String) {
        val edit = searchPage().findViewById<EditText>(R.id.searchEdit)
        edit.setText(text)
        AppHost.pump()
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { top is SearchResultActivity && list().adapter != null }
    }

    private fun list(): RecyclerView = view(R.id.recyclerView) as RecyclerView

    /** The result list's fragment, once its first page is on screen or its no-data view is. */
    private fun results(): BaseListFragment<*> {
        val activity = top as SearchResultActivity
        fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.searchResultFrameLayout) as BaseListFragment<*>?
        waitFor { fragment()?.isSRInitialised == true }
        return fragment()!!
    }

    private fun resultCount(): Int = results().mRecyclerView.adapter!!.itemCount

    /** Scrolls the list to its end and pulls it up, as a finger would. */
    private fun pullUp() {
        val fragment = results()
        fragment.mRecyclerView.scrollToPosition(fragment.mRecyclerView.adapter!!.itemCount - 1)
        AppHost.pump()
        val layout = fragment.mSmartRefresh
        val x = layout.width / 2f
        val from = layout.height * 0.8f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..12) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, from - i * 40f, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, from - 480f, 0))
        AppHost.pump()
    }

    /** The texts inside one view (a filter panel, say). */
    private fun textsIn(root: View): List<TextView> {
        val out = ArrayList<TextView>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) out.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun clickIn(root: View, text: String) {
        tap(textsIn(root).first { it.text.toString() == text })
    }

    /** The filter panel on top of the result screen. */
    private fun panel(): View = view(R.id.filtrateFramelayout)

    @Test
    fun searchTrademarksFromTheDealTab() {
        openDealTab()
        tapAndWait("搜索商标、专利") { top is SearchActivity }
        // The Deal tab's search opens on the trademark tab, with its hot words.
        assertEquals(1, (top as SearchActivity).findViewById<ViewPager>(R.id.searchViewPage).currentItem)
        waitFor { textsIn(searchPage()).any { it.text.toString() == "服装" } }
        val edit = searchPage().findViewById<EditText>(R.id.searchEdit)
        edit.setText("云")
        waitFor { textsIn(searchPage()).any { it.text.toString() == "云途" } }
        tap(textsIn(searchPage().findViewById(R.id.relationRv)).first { it.text.toString() == "云途" })
        waitFor { top is SearchResultActivity && texts().contains("第25类-云途") }
        assertEquals("云途", (view(R.id.searchResultKeyWord) as TextView).text.toString())
        assertEquals(1, resultCount())
    }

    @Test
    fun searchKeepsAHistoryPerTabAndHotWordsCarryTheirFilters() {
        openDealTab()
        tapAndWait("搜索商标、专利") { top is SearchActivity }
        typeAndSearch("星河")
        waitFor { texts().contains("第9类-星河智能") }
        // The keyword on the result screen opens the search again, with the history newest first.
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity }
        typeAndSearch("云途")
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity }
        typeAndSearch("星河")
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity && textsIn(searchPage()).any { it.text.toString() == "历史搜索" } }
        val history = textsIn(searchPage().findViewById(R.id.searchHistoryRv)).map { it.text.toString() }
        assertEquals(listOf("星河", "云途"), history)
        // The patent tab keeps its own (empty) history.
        val pager = top.findViewById<ViewPager>(R.id.searchViewPage)
        pager.currentItem = 2
        AppHost.pump()
        assertFalse(textsIn(searchPage()).any { it.text.toString() == "历史搜索" })
        pager.currentItem = 1
        AppHost.pump()
        // Clearing empties it.
        tap(searchPage().findViewById<View>(R.id.searchHistoryDelete))
        assertFalse(textsIn(searchPage()).any { it.text.toString() == "历史搜索" })
        // A hot word linked to the result screen searches with its link's filters: class 25,
        // cheapest first.
        tap(textsIn(searchPage()).first { it.text.toString() == "服装" })
        waitFor { top is SearchResultActivity && texts().contains("第25类-云途") }
        assertEquals(2, resultCount())
        assertTrue(texts().indexOf("第25类-海韵") in 0 until texts().indexOf("第25类-云途"))
        // From an international hot word's results, the keyword reopens the search on that tab.
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity }
        top.findViewById<ViewPager>(R.id.searchViewPage).currentItem = 3
        AppHost.pump()
        tap(textsIn(searchPage()).first { it.text.toString() == "美国" })
        waitFor { top is SearchResultActivity && texts().contains("第25类-SUNRISE") }
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity }
        assertEquals(3, top.findViewById<ViewPager>(R.id.searchViewPage).currentItem)
    }

    @Test
    fun aSearchWithNoHitsShowsNoDataAndAnEmptyOneListsEverything() {
        openDealTab()
        tapAndWait("搜索商标、专利") { top is SearchActivity }
        typeAndSearch("zzz")
        waitFor { texts().contains("没有找到与“zzz”相匹配的内容") }
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity }
        typeAndSearch("")
        waitFor { texts().contains("第25类-云途") }
        assertEquals(10, resultCount())
        // A blank keyword is not kept in the history.
        tap(view(R.id.searchResultKeyWord))
        waitFor { top is SearchActivity && textsIn(searchPage()).any { it.text.toString() == "zzz" } }
        assertEquals(listOf("zzz"), textsIn(searchPage().findViewById(R.id.searchHistoryRv)).map { it.text.toString() })
    }

    @Test
    fun browseTrademarkListingsFilterSortAndPage() {
        openDealTab()
        tapAndWait("商标") { top is SearchResultActivity }
        waitFor { texts().contains("第25类-云途") }
        // Trademarks have no area filter; the first page holds ten, pulling up loads the rest.
        assertFalse(texts().contains("区域"))
        assertEquals(10, resultCount())
        pullUp()
        waitFor { resultCount() == 12 }
        // 分类: class 9 only.
        tap("分类")
        waitFor { textsIn(panel()).any { it.text.toString() == "第9类 科学仪器" } }
        clickIn(panel(), "第9类 科学仪器")
        clickIn(panel(), "确定")
        waitFor { texts().contains("第9类 科学仪器") && resultCount() == 2 }
        assertTrue(texts().containsAll(listOf("第9类-星河智能", "第9类-拾光")))
        // 排序: cheapest first.
        tap("排序")
        waitFor { textsIn(panel()).any { it.text.toString() == "价格从低到高" } }
        clickIn(panel(), "价格从低到高")
        waitFor { texts().any { it.startsWith("价格从低到高") } && texts().indexOf("第9类-拾光") < texts().indexOf("第9类-星河智能") }
        // A listing opens its detail.
        tapAndWait("第9类-拾光") { top is BrandTransferActivity && texts().contains("相机、眼镜") }
    }

    @Test
    fun internationalListingsFilterByArea() {
        openDealTab()
        tapAndWait("国际商标") { top is SearchResultActivity }
        waitFor { texts().contains("第25类-SUNRISE") }
        assertEquals(5, resultCount())
        tap("区域")
        waitFor { textsIn(panel()).any { it.text.toString() == "北美洲" } }
        clickIn(panel(), "北美洲")
        clickIn(panel(), "美国")
        // The group counts what is chosen in it.
        assertTrue(textsIn(panel()).any { it.text.toString() == "(已选1项)" })
        clickIn(panel(), "确定")
        waitFor { resultCount() == 1 && texts().contains("第25类-SUNRISE") }
        assertFalse(texts().contains("第9类-KIBO"))
        // 重置 and 确定 list every area again; opening 区域 and closing it unconfirmed keeps that.
        // The tab ignores a tap within 500 ms of wall time of the one before.
        fun areaTab() { Thread.sleep(500); tap(view(R.id.ll_filtrate_area)) }
        areaTab()
        waitFor { textsIn(panel()).any { it.text.toString() == "重置" } }
        clickIn(panel(), "重置")
        clickIn(panel(), "确定")
        waitFor { resultCount() == 5 }
        areaTab()
        waitFor { textsIn(panel()).any { it.text.toString() == "重置" } }
        areaTab()
        assertEquals(5, resultCount())
    }

    @Test
    fun patentAndCopyrightListingsFilterByIndustry() {
        openDealTab()
        tapAndWait("专利") { top is SearchResultActivity }
        waitFor { texts().contains("一种快速充电电池") }
        assertEquals(5, resultCount())
        tap("分类")
        waitFor { textsIn(panel()).any { it.text.toString() == "机械制造" } }
        clickIn(panel(), "机械制造")
        clickIn(panel(), "确定")
        waitFor { resultCount() == 1 && texts().contains("可折叠手机支架") }
        tapAndWait("可折叠手机支架") { top is PatentTransferActivity && texts().contains("实用新型") }
        // Copyright listings are reached by link (the Service tab's copyright ad).
        com.drasarex.asset.mananger.router.routeFromUri("/asset/search/result?type=3")
        waitFor { top is SearchResultActivity && texts().contains("熊猫小白") }
        tapAndWait("熊猫小白") { top is CopyrightTransferActivity && texts().contains("卡通熊猫形象。") }
    }

    @Test
    fun browseTheTradingFloor() {
        openDealTab()
        // The three tabs hold trademarks, patents and international trademarks.
        assertTrue(texts().containsAll(listOf("服装鞋帽，科学仪器，餐饮住宿", "第25类-云途", "一种快速充电电池", "第25类-SUNRISE")))
        val main = top as MainActivity
        tapAndWait("一种快速充电电池") { top is PatentTransferActivity && texts().contains("提高锂电池充电速度的方法。") }
        (top as FragmentActivity).onBackPressed()
        waitFor { top === main }
        tapAndWait("国际商标") { top is SearchResultActivity && texts().contains("第25类-SUNRISE") }
        assertEquals(4, (top as SearchResultActivity).type)
        assertTrue(texts().contains("区域"))
    }
}
