/*
 * Drives the app's feedback-ticket screens under Robolectric: it signs in, moves between
 * activities by tapping on-screen text, and checks both what the screens show and what the test
 * server stored. Each test reaches the ticket list through the app's own screens or through link,
 * which sends a VIEW intent that the app routes itself. The view helpers search every window root
 * AppHost reports, newest first, so a pop-up's views are found before those of the activity
 * beneath it. Order matters: each tap is followed by waitFor or pump before the next check relies
 * on the screen, and api reads server state directly to confirm what the UI sent.
 */
package com.drasarex.asset.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.feedback.AddFeedBackActivity
import com.drasarex.asset.ui.feedback.FeedBackActivity
import com.drasarex.asset.ui.feedback.FeedBackDetailActivity
import com.drasarex.asset.ui.feedback.FeedBackEvaluate
import com.drasarex.asset.ui.serve.ServiceDetailActivity2
import com.drasarex.asset.widget.RatingBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** File a feedback ticket, follow it, reply, rate it. */
@RunWith(RobolectricTestRunner::class)
class FeedBackTest {

    /** Job 53, from a service page's "more" menu: a ticket with a picture, then a reply and a rating. */
    @Test
    fun fileAndFollowTicket() {
        AppHost.login()
        // The ticket flow needs a signed-in user, and the service page is reached from the home
        // tab.
        click("首页")
        click("国内商标注册")
        waitFor { top is ServiceDetailActivity2 }
        // img_other opens the service page's menu, where 意见反馈 leads to the feedback list. The list
        // is awaited until the server's existing ticket shows, so later text lookups see a loaded
        // list.
        click(top.findViewById<View>(R.id.img_other))
        click("意见反馈")
        waitFor { top is FeedBackActivity && "[GD202203010001]商标转让进度咨询" in texts() }

        click("我要反馈")
        waitFor { top is AddFeedBackActivity }
        // 功能建议 picks the ticket type. Title and description are set directly on the inputs, which
        // are found by their hints.
        click("功能建议")
        field("请输入反馈标题").setText("希望增加夜间模式")
        field("请详细描述您遇到的问题").setText("晚上看屏幕太亮了")
        // Adds one picture through the selector. The img_show_select preview being shown confirms
        // that the form took it.
        addPicture("添加图片")
        waitFor { visible(R.id.img_show_select) }
        click("提交")
        // The new ticket's title follows a bracketed number that the test does not predict, so it
        // is matched with endsWith.
        waitFor { top is FeedBackActivity && texts().any { it.endsWith("]希望增加夜间模式") } }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        click(texts().first { it.endsWith("]希望增加夜间模式") })
        waitFor { top is FeedBackDetailActivity && "待受理" in texts() }
        // cl_feed_detail opens a pop-up with the ticket's full text and pictures. One child in
        // pop_img_layout matches the single picture added above.
        click(top.findViewById<View>(R.id.cl_feed_detail))
        assertTrue(texts().containsAll(listOf("希望增加夜间模式", "晚上看屏幕太亮了")))
        assertEquals(1, popupView<LinearLayout>(R.id.pop_img_layout).childCount)
        click("确定")

        click("我要回复")
        field("请输入回复内容").setText("请问什么时候上线？")
        click("发送")
        // The reply keeps the detail page on top, so the wait is on the toast rather than on a
        // screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "回复成功" }
        // Until the reply pop-up's closing animation runs out, its 发送 button still counts as text
        // on screen.
        afterAnimations()
        assertTrue("发送" !in texts() && "请问什么时候上线？" in texts())

        // Choosing a result shows the rating pop-up. Its two bars get five stars overall and four
        // for service.
        click("解决且有帮助")
        tapStars(popupView(R.id.rb_full_evaluate), 5)
        tapStars(popupView(R.id.rb_service_evaluate), 4)
        field("说说您的感受吧（选填）").setText("很满意")
        click("提交评价")
        waitFor { ShadowToast.getTextOfLatestToast() == "评价成功" }
        afterAnimations()
        // Once it is rated, the ticket closes: the reply button goes away and the typed remark
        // shows.
        waitFor { "很满意" in texts() && "我要回复" !in texts() }
        assertTrue(texts().containsAll(listOf("已完结", "解决且有帮助", "请问什么时候上线？")))
        // Reads the stored ticket by the id the detail page holds. The expected 1, 5, 4 are the
        // solve result this test expects for 解决且有帮助, followed by the overall and service stars
        // tapped.
        val info = api("api/ticket/particulars", "id" to (top as FeedBackDetailActivity).feedId).getJSONObject("ticket_info")
        assertEquals(listOf(1, 5, 4), listOf("solve_result", "appraisal", "service_attitude").map { info.getInt(it) })
        // Each rating shows on its own bar.
        assertEquals(listOf(5, 4), listOf(R.id.rb_full_evaluate, R.id.rb_service_evaluate).map { top.findViewById<RatingBar>(it).starMark })
    }

    /** The form's rules: title and description, a staff name, the phone, and an order ticket with its staff. */
    @Test
    fun ticketFormRules() {
        AppHost.login()
        // An order is placed first so that the order picker later lists 国内商标注册. Its number is kept
        // to check against the detail page.
        val order = api("api/order/add_case_order", "id" to "1").getString("ordersn")
        link("/feedback/FeedBackActivity")
        waitFor { top is FeedBackActivity && "我要反馈" in texts() }
        click("我要反馈")
        waitFor { top is AddFeedBackActivity }
        val form = top as AddFeedBackActivity
        // The phone input is found once by its masked hint and reused, because its text is changed
        // later.
        val phone = field("138****8000")

        field("请输入反馈标题").setText("顾问态度")
        // pump lets the form re-evaluate its submit button after the text change, before isEnabled
        // is read.
        AppHost.pump()
        assertFalse("no description, no submit", form.binding.tvCommit.isEnabled)
        field("请详细描述您遇到的问题").setText("回复太慢")
        AppHost.pump()
        assertFalse("服务人员 needs a name", form.binding.tvCommit.isEnabled)
        field("请输入服务人员姓名").setText("李顾问")
        // With title, description and staff name filled, an invalid phone still blocks submission:
        // an error text shows and the form stays on top.
        phone.setText("12345")
        click("提交")
        assertTrue("手机号格式不正确" in texts())
        assertTrue(top is AddFeedBackActivity)

        // Switching to 订单问题 shows the order row. Tapping it lists the user's orders, including the
        // one placed above.
        click("订单问题")
        click(form.findViewById<View>(R.id.ll_feed_back_item_order))
        waitFor { "国内商标注册" in texts() }
        click("国内商标注册")
        assertTrue(texts().containsAll(listOf("国内商标注册", "反馈订单", "反馈服务人员")))
        // Choosing 反馈服务人员 asks for a staff name again, so submit stays disabled until 王顾问 is
        // typed.
        click("反馈服务人员")
        AppHost.pump()
        assertFalse("反馈服务人员 needs a name", form.binding.tvCommit.isEnabled)
        field("请输入服务人员姓名").setText("王顾问")
        // Here an empty phone is accepted, where 12345 was refused.
        phone.setText("")
        click("提交")
        waitFor { top is FeedBackActivity && texts().any { it.endsWith("]顾问态度") } }

        click(texts().first { it.endsWith("]顾问态度") })
        waitFor { top is FeedBackDetailActivity && "售后" in texts() }
        click(top.findViewById<View>(R.id.cl_feed_detail))
        // The detail pop-up shows the order number and the staff name, each after its label and
        // three spaces.
        assertTrue(texts().containsAll(listOf("售后订单   $order", "投诉对象   王顾问")))
    }

    /** A reply needs words or a picture; a rating needs both stars; a closed ticket takes neither. */
    @Test
    fun replyAndRatingRules() {
        openFirstTicket()
        waitFor { top is FeedBackDetailActivity && "您好，已为您查询，目前处于形式审查阶段。" in texts() }
        // The staff reply on the existing ticket is shown together with its sender's name.
        assertTrue("the staff's reply names its sender", "李顾问" in texts())

        click("我要回复")
        // The reply's send button starts disabled. A picture alone, with no words, is enough to
        // enable it.
        assertFalse(popupView<View>(R.id.tv_commit).isEnabled)
        addPicture("添加图片")
        waitFor { popupView<View>(R.id.tv_commit).isEnabled }
        click("发送")
        waitFor { ShadowToast.getTextOfLatestToast() == "回复成功" }
        afterAnimations()
        // The second notice is expected to be the picture reply just sent. Its file is an uploaded
        // path under the server's stub/file/, and its type is 2.
        val notices = api("api/ticket/particulars", "id" to "1").getJSONObject("notices").getJSONArray("ticket_notices")
        assertTrue(notices.getJSONObject(1).getString("file").startsWith(AppHost.server.baseUrl() + "stub/file/"))
        assertEquals(2, notices.getJSONObject(1).getInt("type"))

        // With no stars set, submitting shows the overall-rating toast. With only the overall bar
        // set, it shows the service toast. The rating goes through only when both bars have at
        // least one star.
        click("未解决但有帮助")
        click("提交评价")
        assertEquals("整体评价最低为1星", ShadowToast.getTextOfLatestToast())
        tapStars(popupView(R.id.rb_full_evaluate), 3)
        click("提交评价")
        assertEquals("服务评价最低为1星", ShadowToast.getTextOfLatestToast())
        tapStars(popupView(R.id.rb_service_evaluate), 2)
        click("提交评价")
        waitFor { ShadowToast.getTextOfLatestToast() == "评价成功" }
        afterAnimations()
        // the rating heads the list, above the messages the page scrolls to
        waitFor { top.findViewById<RecyclerView>(R.id.rv_show_message).scrollToPosition(0); "未解决但有帮助" in texts() && "我要回复" !in texts() }
        // rg_result, the result choice, is no longer shown once the ticket is closed.
        assertFalse("a closed ticket can't be rated again", visible(R.id.rg_result))
    }

    /** A rating the server refuses (the ticket was rated meanwhile) is told as refused, not as done. */
    @Test
    fun refusedRatingIsNotShownAsDone() {
        openFirstTicket()
        waitFor { top is FeedBackDetailActivity && "我要回复" in texts() }
        click("解决且有帮助")
        tapStars(popupView(R.id.rb_full_evaluate), 5)
        tapStars(popupView(R.id.rb_service_evaluate), 5)
        // The rating is stored through the api before the pop-up submits. The app's own request
        // then meets an already-rated ticket and must show the server's refusal toast.
        api("api/ticket/store_appraise", "id" to "1", "solve_result" to "1", "appraisal" to "5", "service_attitude" to "5")
        click("提交评价")
        waitFor { ShadowToast.getTextOfLatestToast() == "该工单已评价" }
    }

    /** FeedBackEvaluate through its route: the ticket is rated and closed; a second rating is refused. */
    @Test
    fun evaluateThroughRoute() {
        AppHost.login()
        // orderId=1 opens the rating screen for ticket 1 directly, without going through the list.
        link("/feedback/FeedBackEvaluate?orderId=1")
        waitFor { top is FeedBackEvaluate }
        click("未解决且没有帮助")
        tapStars(top.findViewById(R.id.rb_full_evaluate), 2)
        tapStars(top.findViewById(R.id.rb_service_evaluate), 1)
        field("说说您的感受吧（选填）").setText("还在等")
        click("提交评价")
        waitFor { top !is FeedBackEvaluate }
        val info = api("api/ticket/particulars", "id" to "1").getJSONObject("ticket_info")
        // These are the stored values this test expects after 未解决且没有帮助 with 2 and 1 stars:
        // ticket_state 3, solve_result 3, then the stars and the typed remark.
        assertEquals(listOf("3", "3", "2", "1", "还在等"), listOf("ticket_state", "solve_result", "appraisal", "service_attitude", "remark").map { info.getString(it) })

        // Opening the same ticket again and rating it shows the refusal toast, and the rating
        // screen stays open.
        link("/feedback/FeedBackEvaluate?orderId=1")
        waitFor { top is FeedBackEvaluate }
        tapStars(top.findViewById(R.id.rb_full_evaluate), 5)
        tapStars(top.findViewById(R.id.rb_service_evaluate), 5)
        click("提交评价")
        waitFor { ShadowToast.getTextOfLatestToast() == "该工单已评价" }
        assertTrue(top is FeedBackEvaluate)
    }

    /**
     * The Robolectric application, used for granting permissions and for the cache directory.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /** The visible input showing [hint] (the last window's first). */
    private fun field(hint: String): EditText = AppHost.roots().reversed().flatMap { all(it) }.filterIsInstance<EditText>()
        .first { it.isShown && it.hint?.toString() == hint }

    /**
     * Searches the roots newest first and returns the first match, so a pop-up's view wins over
     * one with the same id beneath it. firstNotNullOf throws if no root has the id.
     */
    private fun <T : View> popupView(id: Int): T = AppHost.roots().reversed().firstNotNullOf { it.findViewById<T>(id) }

    /**
     * Checks every root and requires isShown, so a view that is hidden, or inside a hidden parent,
     * counts as not visible.
     */
    private fun visible(id: Int) = AppHost.roots().any { root -> all(root).any { it.id == id && it.isShown } }

    /** The user allows the photo permissions, picks one picture in the picture selector and confirms. */
    private fun addPicture(text: String) {
        // The permissions are granted up front so that the app opens the selector without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(text)
        waitFor { top is PictureSelectorActivity }
        // The uptime in the file name gives each call a fresh file. Its content is a short fixed
        // byte array.
        val png = File(app.cacheDir, "shot${SystemClock.uptimeMillis()}.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        // The picture comes back as an activity result carrying one LocalMedia, whose path and
        // realPath both point at the file.
        top.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = png.path; realPath = png.path })))
        top.finish()
        AppHost.pump()
    }

    /** The pop-ups' closing animations run out. */
    private fun afterAnimations() {
        // Advances the main looper by one second so that delayed closing work runs, then pumps the
        // rest.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppHost.pump()
    }

    /** A tap on the [n]th star. */
    private fun tapStars(bar: RatingBar, n: Int) {
        // x is the middle of star n, with stars 26 dp wide. For example, n = 4 at density 2 gives
        // 3.5 × 26 × 2 = 182 px. y stays at 5.
        val x = (n - 0.5f) * 26 * bar.resources.displayMetrics.density
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at the same point. The tests later read the bar's starMark as
            // the count chosen.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5f, 0))
        }
        AppHost.pump()
    }

    /** Logged in, opens the first ticket from the feedback list. */
    private fun openFirstTicket() {
        AppHost.login()
        link("/feedback/FeedBackActivity")
        // The list must show the server's existing ticket before that ticket can be tapped.
        waitFor { top is FeedBackActivity && "[GD202203010001]商标转让进度咨询" in texts() }
        click("[GD202203010001]商标转让进度咨询")
    }

    /** The server's answer to [path] for the logged-in user (its data object). */
    private fun api(path: String, vararg params: Pair<String, String>): JSONObject =
        JSONObject(AppHost.api(path, *params)).getJSONObject("data")
}

/** A link from outside the app (yz://r.app.example<path>), as SchameFilterActivity takes it. */
internal fun link(path: String) {
    // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
    // context, not from an activity.
    RuntimeEnvironment.getApplication().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("yz://r.app.example$path")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    AppHost.pump()
}
