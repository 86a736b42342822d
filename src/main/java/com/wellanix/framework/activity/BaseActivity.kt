/*
 * An activity base whose behaviour is switched by marker annotations on the concrete subclass:
 * screen orientation, route argument injection, EventBus registration, hiding the keyboard on
 * outside taps, and the close animation. onCreate applies orientation before calling super, then
 * injects and registers, installs the root that onCreateRootView returns, and runs the three init
 * hooks. Because the hooks run after the root is installed, subclasses can find views there.
 * onDestroy undoes the EventBus registration whenever it is present. changeStatusBarColor is a
 * separate helper that subclasses call when they choose.
 */
package com.wellanix.framework.activity

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.wellanix.framework.fragment.HideSoftInput
import com.wellanix.framework.fragment.OverridePendingTransition
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.ScreenOrientation
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.StatusBarUtil
import org.greenrobot.eventbus.EventBus

/**
 * 页面基类。onCreate中依次：类注解(方向、路由注入、EventBus)、onCreateRootView设置布局、
 * onInitView、initListener、initData
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 页面布局：布局id(Int)、View 或 ViewDataBinding，返回null时不设置布局
     */
    open fun onCreateRootView(): Any? = null

    /**
     * Runs after the content view is set and receives the same savedInstanceState as onCreate.
     */
    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // 默认竖屏，@ScreenOrientation可改
        requestedOrientation = javaClass.getAnnotation(ScreenOrientation::class.java)?.value
            ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // Annotations are read from javaClass, the runtime subclass. An annotation placed on an
        // intermediate superclass counts only if its type is declared @Inherited.
        if (javaClass.isAnnotationPresent(RouterAutoInject::class.java)) {
            ARouter.getInstance().inject(this)
        }
        // EventBus throws on a second register of the same object, which the isRegistered check
        // prevents. It also throws when the class has no @Subscribe methods.
        if (javaClass.isAnnotationPresent(StartEvent::class.java) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Any other result, including null, leaves the content view unset. A layout id must be an
        // Int, not a Long.
        when (val root = onCreateRootView()) {
            is Int -> setContentView(root)
            is View -> setContentView(root)
            is ViewDataBinding -> {
                // Setting the lifecycle owner lets LiveData bound in the layout update while the
                // activity is active.
                root.lifecycleOwner = this
                setContentView(root.root)
            }
        }
        onInitView(savedInstanceState)
        initListener()
        initData()
    }

    /**
     * 修改状态栏颜色
     * @param fitsSystemWindows false时内容延伸到状态栏下面(沉浸式)
     * 状态栏图标深浅按颜色自动选择，之后可用StatusBarUtil.setStatusBarLightMode改
     */
    fun changeStatusBarColor(@ColorInt color: Int, fitsSystemWindows: Boolean = true) {
        // Translucent status has to be cleared and system bar backgrounds enabled for
        // statusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decor = window.decorView
        @Suppress("DEPRECATION")
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (fitsSystemWindows) {
            decor.systemUiVisibility and layoutFlags.inv()
        } else {
            decor.systemUiVisibility or layoutFlags
        }
        // Applies the same flag to the first child of the content frame, which is the layout from
        // setContentView. This does nothing when no content view is set.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = fitsSystemWindows
        StatusBarUtil.setStatusBarLightModeByColor(this, color)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // @HideSoftInput：按下的位置不在当前输入框内时收起软键盘
        if (ev.action == MotionEvent.ACTION_DOWN && javaClass.isAnnotationPresent(HideSoftInput::class.java)) {
            val focus = currentFocus
            if (focus is EditText) {
                val rect = Rect()
                focus.getGlobalVisibleRect(rect)
                // The check runs before super dispatches the event, so the tap still reaches its
                // target after the keyboard is hidden.
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(focus.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
        // 没有@OverridePendingTransition的页面关闭时用框架的滑出动画，有注解的用系统默认动画
        if (!javaClass.isAnnotationPresent(OverridePendingTransition::class.java)) {
            // The transition is set after super.finish and applies to this closing activity.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    override fun onDestroy() {
        // Checked first because only annotated activities registered in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
