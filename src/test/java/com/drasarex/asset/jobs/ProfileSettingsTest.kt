/*
 * Drives the app through the profile, pay-password, address, settings and account-deletion flows
 * under Robolectric, then checks which screen is on top, which toasts appeared and what the fake
 * server recorded. Each test first logs in through AppHost, then opens a screen by intent or by
 * tapping its label. Steps run strictly in order: an action is followed by a waitFor on the next
 * screen or toast before the next input, because each step needs the screen the previous one
 * opened. The file-level typePayPassword feeds digits into whichever pay-password boxes are
 * showing, and both fingerprint tests use it.
 */
package com.drasarex.asset.jobs

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.pump
import com.drasarex.asset.AppHost.server
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.aboutme.setting.SettingActivity
import com.drasarex.asset.ui.aboutme.setting.AboutActivity
import com.drasarex.asset.ui.aboutme.setting.CancellationActivity
import com.drasarex.asset.ui.aboutme.setting.accountSecurity.PermissionDetailsActivity
import com.drasarex.asset.ui.aboutme.setting.accountSecurity.PrivilegeActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.ui.aboutme.setting.address.AddressActivity
import com.drasarex.asset.ui.aboutme.setting.address.NewAddressActivity
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity
import com.drasarex.asset.ui.aboutme.setting.pay.PayPwdActivity
import com.drasarex.asset.ui.aboutme.userInfo.UpdatePhoneActivity
import com.drasarex.asset.ui.aboutme.userInfo.UpdatePhoneStepActivity
import com.drasarex.asset.ui.aboutme.userInfo.UserAvatarActivity
import com.drasarex.asset.ui.aboutme.userInfo.UserInfoActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.PswText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** Jobs 45–49: profile, avatar and phone; pay password and fingerprint; addresses; settings; deleting the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    @Test
    fun editAvatarAndPhone() {
        AppHost.login()
        top.startActivity(Intent(top, UserInfoActivity::class.java)); pump()
        // The masked number of the logged-in account must be on screen before the avatar row is
        // tapped, so the profile has loaded.
        waitFor { texts().contains("138****8000") }
        click("头像")
        waitFor { top is UserAvatarActivity }
        click("更换")
        click("从相册选择")
        pickPicture("avatar.png")
        waitFor { ShadowToast.showedToast("头像修改成功") }
        // Back to the profile screen so that the phone row can be tapped.
        top.onBackPressed(); pump()
        click("手机号")
        waitFor { top is UpdatePhoneActivity }
        click(top.findViewById<View>(R.id.sendCode))
        waitFor { ShadowToast.showedToast("验证码已发送") }
        // A wrong code goes first, to see the step refused, before the real code is read from the
        // server's SMS log for the old number.
        AppHost.type("请输入验证码", "000000")
        click("下一步")
        waitFor { ShadowToast.showedToast("验证码错误") }
        AppHost.type("请输入验证码", server.lastSms("13800138000"))
        click("下一步")
        waitFor { top is UpdatePhoneStepActivity }
        AppHost.type("请输入新手机号", "13700137000")
        click(top.findViewById<View>(R.id.sendCode))
        // Waits until the server holds a code for the new number before reading it.
        waitFor { server.lastSms("13700137000") != null }
        AppHost.type("请输入验证码", server.lastSms("13700137000"))
        click("确定")
        waitFor { ShadowToast.showedToast("手机号修改成功") }
        // The profile must come back on top showing the new number masked the same way, with the
        // first three and last four digits kept.
        waitFor { top is UserInfoActivity && texts().contains("137****7000") }
    }

    @Test
    fun setPayPasswordAndFingerprint() {
        AppHost.login()
        top.startActivity(Intent(top, SettingActivity::class.java)); pump()
        click("支付设置")
        waitFor { top is PayPwdActivity }
        click("设置/修改支付密码")
        waitFor { top is PayPasswordActivity }
        click(top.findViewById<View>(R.id.sendCode))
        waitFor { ShadowToast.showedToast("验证码已发送") }
        AppHost.type("请输入验证码", server.lastSms("13800138000"))
        // Five digits, one short of the six required, to provoke the format toast.
        AppHost.type("请输入6位数字支付密码", "65432")
        click("确定")
        waitFor { ShadowToast.showedToast("密码格式不正确(六位数字)") }
        AppHost.type("请输入6位数字支付密码", "654321")
        click("确定")
        waitFor { ShadowToast.showedToast("支付密码设置成功") }
        waitFor { top is PayPwdActivity }
        // Turning the switch on first asks for the pay password just set.
        click(top.findViewById<View>(R.id.app_switch_view))
        waitFor { texts().contains("请输入支付密码，以验证身份") }
        typePayPassword("654321")
        waitFor { ShadowToast.showedToast("验证成功") }
        waitFor { ShadowToast.showedToast("指纹支付已开通") }
        waitFor { top is PayPwdActivity }
        // The fingerprint switch ends up checked only after both toasts.
        assertTrue(top.findViewById<Switch>(R.id.switchFingerprintPay).isChecked)
    }

    @Test
    fun manageAddresses() {
        AppHost.login()
        top.startActivity(Intent(top, SettingActivity::class.java)); pump()
        click("我的地址")
        // The address the server already holds must be listed before a new one is added.
        waitFor { texts().contains("北京市北京市东城区东长安街1号") }
        click("+ 添加新地址")
        waitFor { top is NewAddressActivity }
        AppHost.type("请输入收货人姓名", "王五")
        // Seven digits, short of a full number, so that saving is refused.
        AppHost.type("请输入手机号", "1370013")
        click("保存")
        waitFor { ShadowToast.showedToast("手机号格式不正确") }
        AppHost.type("请输入手机号", "13700137000")
        click("所在地区")
        waitFor { texts().contains("确定") }
        // Province, city and district are picked in turn; the list later shows them joined in
        // front of the street.
        pickRow("广东省"); pickRow("深圳市"); pickRow("南山区")
        click("确定")
        AppHost.type("请输入详细地址", "科技园2号")
        click("保存")
        waitFor { ShadowToast.showedToast("保存成功") }
        waitFor { top is AddressActivity && texts().contains("广东省深圳市南山区科技园2号") }
        click(AppHost.find("广东省深圳市南山区科技园2号"))
        waitFor { top is NewAddressActivity && texts().contains("编辑地址") }
        AppHost.type("请输入收货人姓名", "王五一")
        // Leaving after an edit brings up a save prompt; the 保存 in that prompt stores the new
        // name.
        top.onBackPressed(); pump()
        waitFor { texts().contains("是否保存修改后的地址？") }
        click("保存")
        waitFor { top is AddressActivity && texts().contains("王五一") }
        click(AppHost.find("王五一"))
        waitFor { top is NewAddressActivity && texts().contains("删除") }
        click("删除")
        waitFor { texts().contains("确定删除该地址吗？") }
        // The dialog's own 删除 is searched in the last window root, because the edit screen behind
        // it shows a 删除 text too.
        click(AppHost.roots().last().let { r -> all(r).first { it is TextView && it.text == "删除" } })
        waitFor { ShadowToast.showedToast("删除成功") }
        waitFor { top is AddressActivity && !texts().contains("王五一") }
    }

    @Test
    fun settingsAboutPermissionsAndCache() {
        AppHost.login()
        // 2048 bytes make 2 KB, the floor the cache size text is checked against below.
        java.io.File(top.cacheDir, "pictures.tmp").writeBytes(ByteArray(2048))
        top.startActivity(Intent(top, SettingActivity::class.java)); pump()
        // the file written, besides whatever the image loader has cached meanwhile
        waitFor { texts().any { it.endsWith("KB") && it.removeSuffix("KB").toDouble() >= 2.0 } }
        click("清除缓存")
        // After clearing, the size text must read 0B.
        waitFor { ShadowToast.showedToast("正在清理缓存") && texts().contains("0B") }
        click("关于我们")
        waitFor { top is AboutActivity }
        click("用户协议")
        waitFor { top is WebActivity }
        // The WebView is searched across all window roots; its Robolectric shadow gives the URL it
        // last loaded.
        val web = AppHost.roots().flatMap { all(it) }.filterIsInstance<WebView>().first()
        assertTrue(shadowOf(web).lastLoadedUrl.contains("api/help/2821"))
        // Two backs, from the web page to About and then to settings, where 系统权限 is.
        top.onBackPressed(); pump()
        top.onBackPressed(); pump()
        click("系统权限")
        waitFor { top is PrivilegeActivity }
        click("相机权限")
        waitFor { top is PermissionDetailsActivity && texts().contains("为什么获取我的相机权限？") }
        click("如何关闭该权限")
        // Tapping the row must reveal the description view.
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.apdHowDesc).visibility)
        click("《隐私政策》")
        waitFor { top is WebActivity }
        // The privacy link passes AppConfig.userPrivacy as the "url" extra.
        assertEquals(AppConfig.userPrivacy, top.intent.getStringExtra("url"))
    }

    @Test
    fun deleteTheAccount() {
        AppHost.launchToMain()
        // A separate number is logged in, so the deletion does not touch the account the other
        // tests log in with.
        loginNew("13900139002")
        top.startActivity(Intent(top, SettingActivity::class.java)); pump()
        click("注销账号")
        waitFor { top is CancellationActivity }
        val commit = AppHost.find("申请注销")
        // The submit button starts disabled and is enabled once the first child of the notice's
        // parent is tapped.
        assertTrue(!commit.isEnabled)
        val notice = AppHost.find(AppHost.texts().first { it.startsWith("申请注销即表示") }) as TextView
        click((notice.parent as ViewGroup).getChildAt(0))
        assertTrue(commit.isEnabled)
        (notice.text as Spanned).getSpans(0, notice.text.length, ClickableSpan::class.java).first().onClick(notice)
        pump()
        waitFor { top is WebActivity }
        val web = AppHost.roots().flatMap { all(it) }.filterIsInstance<WebView>().first()
        assertTrue(shadowOf(web).lastLoadedUrl.contains("api/help/logoff"))
        top.onBackPressed(); pump()
        click("申请注销")
        waitFor { ShadowToast.showedToast("注销申请已提交") }
        waitFor { top is SettingActivity }
        click("注销账号")
        waitFor { top is CancellationActivity }
        // Half a second of real time, then one waitFor pass, before the notice is looked up again
        // on the reopened screen.
        Thread.sleep(500); waitFor { true }
        val notice2 = AppHost.find(AppHost.texts().first { it.startsWith("申请注销即表示") }) as TextView
        // On a second visit, tapping that same first child already brings the "already applied"
        // toast.
        click((notice2.parent as ViewGroup).getChildAt(0))
        waitFor { ShadowToast.showedToast("您已经申请过了，请勿重新申请") }
        // A login code is requested for the deleted number through the API, and a login with it
        // must answer that the account is deleted.
        AppHost.api("api/sendSms", "phone" to "13900139002", "type" to "1011")
        assertTrue(AppHost.api("api/doLoginByMobile", "mobile" to "13900139002", "code" to server.lastSms("13900139002")).contains("该账号已注销"))
    }

    /** A wrong pay password in the identity check turns no fingerprint pay on. */
    @Test
    fun fingerprintNeedsTheRightPayPassword() {
        AppHost.login()
        top.startActivity(Intent(top, PayPwdActivity::class.java)); pump()
        waitFor { texts().contains("指纹支付") }
        click(top.findViewById<View>(R.id.app_switch_view))
        waitFor { texts().contains("请输入支付密码，以验证身份") }
        // A wrong password for the account's pay password.
        typePayPassword("111111")
        waitFor { ShadowToast.showedToast("支付密码错误") }
        // The prompt must close and the switch must stay off.
        waitFor { !texts().contains("请输入支付密码，以验证身份") }
        assertTrue(top is PayPwdActivity && !top.findViewById<Switch>(R.id.switchFingerprintPay).isChecked)
    }

    /** An account with money in it is not deleted. */
    @Test
    fun accountWithBalanceIsNotDeleted() {
        AppHost.login()
        top.startActivity(Intent(top, CancellationActivity::class.java)); pump()
        // Waits for the loading text to go, so that the notice is present.
        waitFor { texts().contains("申请注销") && "加载中..." !in texts() }
        val notice = AppHost.find(AppHost.texts().first { it.startsWith("申请注销即表示") }) as TextView
        click((notice.parent as ViewGroup).getChildAt(0))
        click("申请注销")
        // The account that login() uses holds a balance, so the request is refused and the screen
        // stays open.
        waitFor { ShadowToast.showedToast("账户余额或冻结资金不为0，无法注销") }
        assertTrue(top is CancellationActivity)
    }
}

/** Types the digits on the phone's keyboard into the pay-password boxes on screen. */
internal fun typePayPassword(digits: String) {
    // Window roots are searched from the last one, so boxes in a dialog above the screen are found
    // first; only a shown PswText counts.
    val boxes = AppHost.roots().reversed().flatMap { all(it) }.first { it is PswText && it.isShown }
    // Each digit maps to a keycode by its offset from KEYCODE_0: '6' gives KEYCODE_0 + 6, which is
    // KEYCODE_6. onKeyDown is called on the boxes directly, not dispatched through the window.
    for (d in digits) boxes.onKeyDown(KeyEvent.KEYCODE_0 + (d - '0'), KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (d - '0')))
    // Lets the work queued by the key presses run.
    pump()
}
