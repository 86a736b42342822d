/*
 * Drives the login, registration, password and logout flows through AppHost as a user would.
 * Fields are found by hint and buttons by shown text, and every tap runs the main looper and any
 * started activities. Results are checked on toasts, the top activity and UserConfig. SMS codes
 * are read back from the test server after the captcha step.
 */
package com.drasarex.asset.jobs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.tap
import com.drasarex.asset.AppHost.find
import com.drasarex.asset.AppHost.server
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.type
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.aboutme.setting.SettingActivity
import com.drasarex.asset.ui.aboutme.setting.UpdatePasswordActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Log in (SMS code, password), register, set the login password, log out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val demo = "13800138000"

    /**
     * Opens the login page the way a logged-out user reaches it, through the 消息 tab. The toast
     * reset drops anything shown during launch, so later toast checks see only this page's toasts.
     */
    private fun openLogin() {
        AppHost.launchToMain()
        click("消息")
        waitFor { top is LoginActivity }
        ShadowToast.reset()
    }

    /**
     * Clicks the first child of R.id.ll_service, which toggles the agreement. A second call
     * unticks it, which is how loginMessages sets up its no-agreement case.
     */
    private fun tickAgreement() = click(top.findViewById<ViewGroup>(R.id.ll_service).getChildAt(0))


    private fun waitToast(text: String) = waitFor { toast() == text }

    /** Sends a code through the captcha (SwipeCaptchaActivity and the captcha stand-in) and waits for it. */
    private fun sendCode(phone: String): String {
        // Uses tap, not click, because tap waits out the app's 500 ms double-tap guard after the
        // previous tap.
        tap("发送验证码")
        waitToast("验证码已发送")
        // the countdown replaces the button once the send succeeded
        waitFor { !texts().contains("发送验证码") }
        // The !! fails the test if the server recorded no SMS for this number.
        return server.lastSms(phone)!!
    }

    @Test
    fun smsLogin() {
        openLogin()
        type("请输入手机号", demo)
        val code = sendCode(demo)
        // The captcha page has closed again, and the code arrived without leaving the login page.
        assertTrue(top is LoginActivity)
        type("请输入验证码", code)
        tickAgreement()
        tap("登录")
        waitFor { top is MainActivity && UserConfig.isLogin() }
        assertEquals(demo, UserConfig.mobile)
        assertEquals("demo", UserConfig.user_login)
    }

    @Test
    fun passwordLogin() {
        AppHost.login()
        assertEquals(demo, UserConfig.mobile)
        assertEquals("demo", UserConfig.user_login)
    }

    @Test
    fun loginMessages() {
        // All cases run in one session, and each depends on the field contents and agreement state
        // the previous case left.
        openLogin()
        // no code typed yet
        tickAgreement()
        type("请输入手机号", demo)
        tap("登录")
        // Checked without waiting, because local validation shows its toast during tap's own pump.
        assertEquals("请输入验证码", toast())
        tickAgreement()
        ShadowToast.reset()
        // no agreement ticked: nothing is sent
        type("请输入手机号", demo)
        type("请输入验证码", "123456")
        tap("登录")
        assertTrue(top is LoginActivity)
        // A null toast means no toast was shown at all.
        assertEquals(null, toast())
        tickAgreement()
        // empty phone number
        type("请输入手机号", "")
        tap("发送验证码")
        // Both sending a code and logging in refuse the empty number with the same toast.
        assertEquals("请输入正确的手机号", toast())
        tap("登录")
        assertEquals("请输入正确的手机号", toast())
        // wrong SMS code
        type("请输入手机号", demo)
        val code = sendCode(demo)
        // Picks any code other than the one sent: 000000, or 111111 if the sent code happens to be
        // 000000.
        type("请输入验证码", if (code == "000000") "111111" else "000000")
        tap("登录")
        waitToast("验证码错误")
        // wrong password, and a password the rules refuse
        tap("密码登录")
        type("请输入手机号/用户名", "demo")
        type("请输入密码", "wrong1234")
        tap("登录")
        waitToast("账号或密码错误")
        // A digits-only password is refused on the device, so the toast is checked at once.
        type("请输入密码", "12345678")
        tap("登录")
        assertEquals("请输入正确的密码", toast())
        assertFalse(UserConfig.isLogin())
        assertTrue(top is LoginActivity)
    }

    @Test
    fun register() {
        openLogin()
        // the agreement link
        val agreement = find("登录/注册即代表并同意示例平台《服务协议》") as TextView
        val text = agreement.text as Spanned
        // single() also asserts that the text has exactly one clickable span.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(agreement)
        // ARouter runs its interceptors on its own threads before it starts the page
        waitFor { top is WebActivity }
        assertEquals(server.baseUrl() + "api/help/2821", (top as WebActivity).url)
        // Calls finish, then pump, so AppHost destroys WebActivity and resumes the login page.
        top.finish()
        AppHost.pump()
        tap("注册")
        // a phone number already registered
        type("请输入手机号", demo)
        tap("发送验证码")
        // The demo number is already registered on the server, so sending a code to it is refused.
        waitToast("该手机号已注册")
        val phone = "13900139000"
        type("请输入手机号", phone)
        val code = sendCode(phone)
        type("请输入验证码", code)
        type("请设置密码(8-18位数字+字母)", "abcd1234")
        tickAgreement()
        tap("注册")
        waitFor { top is MainActivity && UserConfig.isLogin() }
        assertEquals(phone, UserConfig.mobile)
    }

    @Test
    fun resetPassword() {
        openLogin()
        tap("密码登录")
        tap("忘记密码")
        waitFor { top is UpdatePasswordActivity }
        type("请输入手机号", demo)
        val code = sendCode(demo)
        type("请输入验证码", code)
        type("请设置新密码(8-18位数字+字母)", "newpass99")
        tap("确定")
        waitToast("密码修改成功")
        // After a reset the app returns to the login page, where the new password must work.
        waitFor { top is LoginActivity }
        tap("密码登录")
        type("请输入手机号/用户名", demo)
        type("请输入密码", "newpass99")
        tickAgreement()
        tap("登录")
        waitFor { top is MainActivity && UserConfig.isLogin() }
    }

    private fun openSettings() {
        click("我的")
        tap("设置")
        waitFor { top is SettingActivity }
    }

    @Test
    fun changePasswordFromSettings() {
        AppHost.login()
        openSettings()
        tap("修改登录密码")
        waitFor { top is UpdatePasswordActivity }
        // a logged-in user's code goes to the stored number, shown masked and not editable
        val phone = top.findViewById<EditText>(R.id.inputContent)
        assertEquals("138****8000", phone.text.toString())
        assertFalse(phone.isEnabled)
        type("请输入验证码", sendCode(demo))
        type("请设置新密码(8-18位数字+字母)", "12345678")
        tap("确定")
        // 12345678 has no letter, so the format rule refuses it on the device.
        assertEquals("密码格式不正确(最少8位，数字+字母)", toast())
        type("请设置新密码(8-18位数字+字母)", "newpass99")
        tap("确定")
        waitToast("密码修改成功")
        // the login is cleared and the login page asks for the new password
        waitFor { top is LoginActivity }
        assertFalse(UserConfig.isLogin())
    }

    @Test
    fun logOut() {
        // The returned MainActivity is kept so that its head picture can be clicked after logout.
        val main = AppHost.login()
        openSettings()
        tap("退出登录")
        waitFor { top is MainActivity }
        assertFalse(UserConfig.isLogin())
        assertFalse(texts().contains("demo"))
        // login-only parts ask for a login again: the Me tab's head picture
        click(main.findViewById<View>(R.id.aboutMeHeadImg))
        waitFor { top is LoginActivity }
    }
}
