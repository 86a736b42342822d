/*
 * Shows a login screen: a title bar whose close button finishes the activity, a container holding
 * three fragments (phone login, password login, register), and an agreement row with a checkbox
 * image and a clickable service agreement link. The "index" extra picks which fragment is visible
 * first, and the show methods switch between them later. On login success the token and user data
 * are stored in UserConfig, and MainActivity is opened when type is 1. Every finish posts a
 * success or fail event on EventBus, based on UserConfig.isLogin(), and then plays the exit slide.
 */
package com.drasarex.asset.ui.aboutme.login

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SpanUtils
import com.wellanix.framework.fragment.HideSoftInput
import com.wellanix.framework.fragment.OverridePendingTransition
import com.wellanix.framework.util.preference
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.LoginBean
import com.drasarex.asset.bean.LoginFailEvent
import com.drasarex.asset.bean.LoginSuccessEvent
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 登录页面
 */
@OverridePendingTransition()
@HideSoftInput
class LoginActivity : BaseAssetActivity() {

    /**
     * Read lazily from the launching intent, each defaulting to 0. index picks the first visible
     * fragment, type 1 opens MainActivity after login, and mainIndex is passed to it as its
     * "index".
     */
    val index by lazy { intent.getIntExtra("index", 0) }
    val type by lazy { intent.getIntExtra("type", 0) }
    val mainIndex by lazy { intent.getIntExtra("mainIndex", 0) }

    //上次登录的账号
    var lastPhone by preference("lastPhoneNumber", "")
    /**
     * Backed by the preference delegate under these keys, with an empty string as the default.
     */
    var lastUserName by preference("lastUserName", "")

    /**
     * The array order matters: positions 0, 1 and 2 are the indices used by the "index" extra and
     * by showPhoneLogin, showPasswordLogin and showRegister.
     */
    private val mFragments by lazy { arrayOf<Fragment>(PhoneLoginFragment(), PasswordLoginFragment(), RegisterFragment()) }
    /**
     * Assigned inside onCreateRootView, so reading it before the root view is built throws.
     */
    lateinit var frameLayout: FrameLayout

    private var serviceLayout: LinearLayout? = null
    private var serviceView: TextView? = null

    /**
     * Starts unchecked and is flipped only by taps on the agreement image.
     */
    var isCheckService = false

    companion object {
        /**
         * Posting to the UI thread lets callers on other threads use it. With the defaults, the
         * phone login fragment is shown and no MainActivity is opened after login.
         */
        fun startActivity(activity: Activity, index: Int = 0, type: Int = 0, mainIndex: Int = 0) {
            activity.runOnUiThread {
                activity.startActivity<LoginActivity>("index" to index, "type" to type, "mainIndex" to mainIndex)
                activity.overridePendingTransition(R.anim.translate_in, R.anim.unchanged)
            }
        }
    }

    override fun onCreateRootView(): LinearLayout = verticalLayout {
        backgroundColor = Color.WHITE
        ankoView({ SimpleTitleView(it) }, theme = 0) {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            // This assignment replaces the ViewGroup params set on the line above.
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            change {
                setLeftImageRes(R.drawable.icon_close_black)
                setOnLeftClick { finish() }
            }
        }
        // A height of 0 with weight 1 makes the container fill the space between the title bar and
        // the agreement row. Its id temp_1 is the container that onInitView adds the fragments to.
        frameLayout = frameLayout {
            topPadding = dip(80)
            layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
            id = R.id.temp_1
        }

        serviceLayout = linearLayout {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                bottomMargin = dip(32)
                gravity = Gravity.CENTER_HORIZONTAL
            }
            gravity = Gravity.CENTER
            id = R.id.ll_service
            imageView {
                layoutParams = LinearLayout.LayoutParams(dip(25), dip(25)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                topPadding = dip(5)
                bottomPadding = dip(5)
                setImageResource(R.drawable.icon_service_selector2)
                // Each tap flips isCheckService and swaps the image, so selector1 means checked
                // and selector2 means unchecked.
                onClick {
                    isCheckService = !isCheckService
                    if (isCheckService) {
                        setImageResource(R.drawable.icon_service_selector1)
                    } else {
                        setImageResource(R.drawable.icon_service_selector2)
                    }
                }
            }
            serviceView = textView {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                textColorResource = R.color.font_gray6
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
        // Adds all three fragments to the temp_1 container and shows the one at index.
        FragmentUtils.add(supportFragmentManager, mFragments, R.id.temp_1, index)
        serviceView?.let { view ->
            view.text = SpanUtils.with(view)
                .append("登录/注册即代表并同意示例平台")
                .append("《服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Passes the agreement URL as the "url" extra. The callback is null and
                        // the postcard function returns its input unchanged.
                        val pairs = arrayOf<Pair<String, Any?>>("url" to AppConfig.userAgreement)
                        val callback: NavigationCallback? = null
                        val function: (Postcard) -> Postcard = { it }
                        try {
                            // If RouterMap.MAP has no path for WebActivity, the thrown Throwable
                            // is caught and printed, so the click does nothing.
                            val path = RouterMap.MAP[WebActivity::class.java.name]
                                ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
                            route(path, *pairs, callback = callback, requestCode = -1, function = function)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    // Super is not called, so the link keeps the view's gray text color and only
                    // gains an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                })
                .create()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    fun showPhoneLogin() {
        FragmentUtils.showHide(0, *mFragments)
    }

    fun showPasswordLogin() {
        FragmentUtils.showHide(1, *mFragments)
    }

    fun showRegister() {
        FragmentUtils.showHide(2, *mFragments)
    }

    /**
     * Stores the token and user info before finishing, so the isLogin() check in finish sees the
     * new state. With type 1, MainActivity opens at mainIndex.
     */
    fun onLoginSuccess(loginBean: LoginBean) {
        UserConfig.token = loginBean.token
        UserConfig.saveUserData(loginBean.userInfo)
        if (type == 1) {
            startActivity<MainActivity>("index" to mainIndex)
        }
        finish()
    }

    /**
     * Plays the shake animation on the agreement row. It does nothing if the row has not been
     * built.
     */
    fun startAnim() {
        serviceLayout?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake))
    }

    /**
     * Runs on every exit, including the close button, so listeners always get exactly one of the
     * two events. The exit animation is set after super.finish() so it applies to this closing
     * transition.
     */
    override fun finish() {
        EventBus.getDefault().post(if (UserConfig.isLogin()) LoginSuccessEvent() else LoginFailEvent())
        super.finish()
        overridePendingTransition(0, R.anim.translate_out)
    }
}
