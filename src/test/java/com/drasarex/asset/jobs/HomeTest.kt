/*
 * Checks the Home tab of the main activity: it waits for the hot-services block and its figures,
 * then follows each entry to the screen it opens. For each screen, it checks the extras or fields
 * that screen received. Between entries, finishTop is called before the next tap on the home page.
 * Intents aimed outside the app are read from AppHost.outside, and comeBack returns from them.
 * Signed in, online help opens the in-app conversation instead.
 */
package com.drasarex.asset.jobs

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.ui.homepage.HomeFragment
import com.drasarex.asset.ui.homepage.RegisterAssessmentActivity
import com.drasarex.asset.ui.information.InformationActivity
import com.drasarex.asset.ui.information.InformationSearchActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.message.ConversationActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.ui.serve.ServiceDetailActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Home section, its pop-up, online service and IP news. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Waits for both 热门服务 and 99%, so the home data has loaded before any tap.
     */
    private fun home(): MainActivity {
        val main = AppHost.launchToMain()
        waitFor { texts().contains("热门服务") && texts().contains("99%") }
        return main
    }

    private fun search(text: String) {
        val field = top.findViewById<EditText>(R.id.searchEdit)
        field.setText(text)
        // The search runs from the keyboard's search action rather than a button, and pump lets
        // the screen react.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.pump()
    }

    @Test
    fun browseTheHomePage() {
        val main = home()
        assertTrue(texts().containsAll(listOf("99%", "10万+", "300+")))

        click("国内商标注册")
        waitFor { top is ServiceDetailActivity2 }
        // typeId tells the detail page which service to load. This test expects 1 for 国内商标注册 and 4
        // for 专利申请.
        assertEquals(1, (top as ServiceDetailActivity2).typeId)
        finishTop()
        click("专利申请")
        waitFor { top is ServiceDetailActivity2 }
        assertEquals(4, (top as ServiceDetailActivity2).typeId)
        finishTop()
        // 专利 switches the home list to patents before the item can be tapped. The transfer page
        // receives the item's number as the solesn extra.
        click("专利")
        click("一种快速充电电池")
        waitFor { top is PatentTransferActivity }
        assertEquals("P3001", top.intent.getStringExtra("solesn"))
        finishTop()
        click(top.findViewById<View>(R.id.homePageAd))
        waitFor { top is RegisterAssessmentActivity }
        finishTop()

        click("搜索商标/专利/服务")
        waitFor { top is SearchActivity }
        // The home search box opens the search screen with type 1, and 更多 switches the main screen
        // to tab index 1.
        assertEquals(1, (top as SearchActivity).type)
        finishTop()
        click("更多")
        assertEquals(1, main.index)
    }

    @Test
    fun theRedPacketPopUpStaysOffAfterItsLastDay() {
        val main = home()
        // The activity's decor view is the only root, so no pop-up was shown.
        assertEquals(listOf(top.window.decorView), AppHost.roots())
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(home.isFirstStart)
    }

    @Test
    fun askTheStaffOnlineOrCallFromHome() {
        home()
        // The staff is read from the tag on homePageOnlineQ, so the expected link and phone come
        // from the same data the page uses.
        val staff = top.findViewById<View>(R.id.homePageOnlineQ).tag as StaffData
        click("在线咨询")
        // Signed out, 在线咨询 leaves the app with a link built from the staff's qq field.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=${staff.qq}", AppHost.outside.last().dataString)
        AppHost.comeBack()
        click("电话咨询")
        assertEquals(Intent.ACTION_DIAL, AppHost.outside.last().action)
        assertEquals("tel:${staff.phone}", AppHost.outside.last().dataString)
        AppHost.comeBack()

        AppHost.login()
        click("首页")
        // After login, the test waits until the tag is set again and re-reads it. 在线咨询 then opens
        // the conversation with that staff's im_id.
        waitFor { top.findViewById<View>(R.id.homePageOnlineQ).tag != null }
        val chatWith = top.findViewById<View>(R.id.homePageOnlineQ).tag as StaffData
        click("在线咨询")
        waitFor { top is ConversationActivity }
        assertEquals(chatWith.im_id, top.intent.data?.getQueryParameter("to_user_id"))
    }

    @Test
    fun readIpNews() {
        home()
        click("专利交易的五个注意事项")
        waitFor { top is WebActivity }
        // Articles open in WebActivity with the server's post URL for their id.
        assertEquals(AppHost.server.baseUrl() + "stub/post?id=2", top.intent.getStringExtra("url"))
        finishTop()

        click(top.findViewById<View>(R.id.iv_lookmore))
        waitFor { top is InformationActivity && texts().contains("专利交易的五个注意事项") }
        click("政策法规")
        waitFor { texts().contains("软件著作权登记新规") }
        click("软件著作权登记新规")
        waitFor { top is WebActivity }
        assertEquals(AppHost.server.baseUrl() + "stub/post?id=4", top.intent.getStringExtra("url"))
        finishTop()

        click(top.findViewById<View>(R.id.iv_search))
        waitFor { top is InformationSearchActivity }
        search("专利")
        waitFor { texts().contains("专利交易的五个注意事项") }
        // The search filters results: the trademark article is absent. A search with no match
        // shows the empty text, and searching again brings the results back.
        assertFalse(texts().contains("商标转让需要多长时间？"))
        search("无此文章")
        waitFor { texts().contains("没有找到相匹配的内容") }
        search("专利")
        waitFor { texts().contains("专利交易的五个注意事项") }
        click("专利交易的五个注意事项")
        waitFor { top is WebActivity }
        assertEquals(AppHost.server.baseUrl() + "stub/post?id=2", top.intent.getStringExtra("url"))
    }
}
