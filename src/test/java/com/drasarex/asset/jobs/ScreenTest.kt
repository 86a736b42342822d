package com.drasarex.asset.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.search.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The first screens on a phone of 360 by 740 dp, drawn for real and reached by touch from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h740dp")
class ScreenTest {

    /** The list or scroll that [view] lies in, if any. */
    private fun scroller(view: View): View? = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView ||
            it is ViewPager || it is CoordinatorLayout
    }

    private fun inside(view: View, group: View) = generateSequence(view) { it.parent as? View }.any { it === group }

    /** What a finger at [x], [y] of the window of [root] reaches: the topmost clickable view there. */
    private fun hit(root: View, x: Int, y: Int): View? {
        val at = IntArray(2)
        root.getLocationInWindow(at)
        if (!root.isShown || x < at[0] || y < at[1] || x >= at[0] + root.width || y >= at[1] + root.height) return null
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) hit(root.getChildAt(i), x, y)?.let { return it }
        return root.takeIf { it.isClickable }
    }

    /** Whether a touch on the middle of [view] reaches it (or a control around or inside it). */
    private fun reached(view: View): Boolean {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val reached = hit(view.rootView, at[0] + view.width / 2, at[1] + view.height / 2)
        // in a list or a scroll, it may lie scrolled away, or under what stands beside the scroll
        val scroller = scroller(view)
        return if (reached == null) scroller != null else inside(reached, view) || inside(view, reached) || scroller?.let { !inside(reached, it) } == true
    }

    private fun name(view: View) = view.javaClass.simpleName +
        (if (view.id > 0) "/" + view.resources.getResourceEntryName(view.id) else "") + ((view as? TextView)?.let { " \"${it.text}\"" } ?: "")

    /** The controls and texts of the screen that is open: none is 0 px, none lies off the screen (but in a list or a scroll), none is covered. */
    private fun check() {
        val metrics = top.resources.displayMetrics
        val at = IntArray(2)
        val faults = AppHost.roots().flatMap { AppHost.views(it) }.filter { (it is TextView && it.text.isNotBlank()) || it is EditText || it.isClickable }
            .mapNotNull { view ->
                view.getLocationOnScreen(at)
                when {
                    view.width == 0 || view.height == 0 -> "${name(view)} is ${view.width}x${view.height}"
                    scroller(view) == null && (at[0] < 0 || at[1] < 0 || at[0] + view.width > metrics.widthPixels || at[1] + view.height > metrics.heightPixels) ->
                        "${name(view)} lies at ${at[0]},${at[1]} ${view.width}x${view.height}"
                    view.isClickable && !reached(view) -> "${name(view)} is covered"
                    else -> null
                }
            }
        assertTrue("on ${top.javaClass.simpleName}: $faults", faults.isEmpty())
    }

    /** A finger on the middle of the view showing [text]: the touch goes to whatever lies on top there. */
    private fun touch(text: String) {
        val view = AppHost.find(text)
        val root = view.rootView
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("\"$text\" is ${view.width}x${view.height} at ${at[0]},${at[1]}", view.width > 0 && view.height > 0 && x < root.width && y < root.height)
        assertTrue("\"$text\" is covered", reached(view))
        SystemClock.sleep(600)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHost.pump()
    }

    @Test
    fun theFirstScreensFitThePhoneAndAnswerTouches() {
        AppHost.launch()
        check()
        touch("同意")
        waitFor { top is MainActivity }
        val main = top as MainActivity
        for ((tab, index) in listOf("服务" to 1, "交易" to 3, "我的" to 4, "首页" to 0)) {
            touch(tab)
            waitFor { main.index == index }
            check()
        }
        touch("咨询")
        check()
        touch("电话咨询")
        waitFor { AppHost.outside.isNotEmpty() }
        AppHost.comeBack()
        touch("搜索商标/专利/服务")
        waitFor { top is SearchActivity }
        check()
        top.finish()
        AppHost.pump()
        touch("消息")
        waitFor { top is LoginActivity }
        check()
        touch("密码登录")
        check()
    }
}
