/*
 * Runs three signed-in flows against the test server: an identity check with contract signing,
 * personal and company certification, and invoice requests. Each is driven by taps and by typing
 * into inputs found by their hints. A review is finished by calling stub/review for the user's
 * phone. The test then backs out and starts the screen again so it loads the new state. The
 * helpers at the end pick pictures as the selector would, grant requested permissions, tap rows in
 * list pop-ups, place paid orders, and sign a new number in by SMS code.
 */
package com.drasarex.asset.jobs

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.pump
import com.drasarex.asset.AppHost.server
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.bean.LoginBean
import com.drasarex.asset.ui.aboutme.certificateCheck.CertificateCheckHomeActivity
import com.drasarex.asset.ui.aboutme.certificateCheck.CompanyCertificateCheckActivity
import com.drasarex.asset.ui.aboutme.certificateCheck.PersonCertificationCheckActivity
import com.drasarex.asset.bean.Request
import com.drasarex.asset.ui.aboutme.contract.ContractActivity
import com.drasarex.asset.ui.aboutme.contract.IdentityCheck3Activity
import com.drasarex.asset.ui.aboutme.contract.IdentityCheck5Activity
import com.drasarex.asset.ui.aboutme.contract.IdentityCheckActivity
import com.drasarex.asset.ui.aboutme.contract.SignInterface
import com.drasarex.asset.ui.aboutme.contract.SignWebActivity
import com.drasarex.asset.utils.UserConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Jobs 40–42: real-name certification, electronic contracts, invoices. */
@RunWith(RobolectricTestRunner::class)
class IdentityDocumentsTest {
    @Test
    fun signAContract() {
        AppHost.login()
        // ContractActivity is started directly from the top activity, and pump lets it come up.
        top.startActivity(android.content.Intent(top, ContractActivity::class.java)); pump()
        waitFor { texts().contains("去验证") }
        click("去验证")
        waitFor { texts().contains("合同协议") }
        click("同意")
        waitFor { top is IdentityCheckActivity }
        AppHost.type("请输入姓名", "张三")
        AppHost.type("请输入身份证号", "11010519491231002X")
        AppHost.type("请输入银行卡号", "6222020200112233445")
        AppHost.type("请输入银行预留手机号", "13800138000")
        // send_code asks for an SMS. The code is then read from the server's record for that
        // phone.
        click(top.findViewById<View>(com.drasarex.asset.R.id.send_code))
        waitFor { ShadowToast.showedToast("验证码已发送") }
        AppHost.type("请输入验证码", server.lastSms("13800138000"))
        click("下一步")
        waitFor { ShadowToast.showedToast("身份校验通过") }
        // Each of the three card images goes through pickPicture. The view id in the file name
        // keeps the files apart.
        for (id in listOf(com.drasarex.asset.R.id.sendImageCardPortrait, com.drasarex.asset.R.id.sendImageCardEmblem, com.drasarex.asset.R.id.sendImageCardHold)) {
            click(top.findViewById<View>(id))
            pickPicture("card$id.png")
        }
        click("提交审核")
        waitFor { texts().contains("资料审核中，请耐心等待") }
        top.onBackPressed(); pump()
        waitFor { top is ContractActivity && texts().contains("查看进度") }
        // stub/review finishes the review for that phone. The contract screen is then started
        // again, so it reads the new state.
        AppHost.api("stub/review", "phone" to "13800138000")
        top.onBackPressed(); pump()
        top.startActivity(android.content.Intent(top, ContractActivity::class.java)); pump()
        waitFor { texts().contains("去确认") }
        click("去确认")
        // Waits until loading has ended, so the code button belongs to the loaded page.
        waitFor { top is IdentityCheck3Activity && texts().contains("获取验证码") && "加载中..." !in texts() }
        click("获取验证码")
        // The SMS must exist on the server before its code can be typed.
        waitFor { server.lastSms("13800138000") != null }
        AppHost.type("请输入验证码", server.lastSms("13800138000"))
        click("确认提交")
        waitFor { top is ContractActivity && texts().contains("去签署") }
        click("去签署")
        // Signing asks for permissions first. allowPermissions grants them so that the sign page
        // opens.
        allowPermissions()
        waitFor { top is SignWebActivity }
        // The web view is found across all roots. Its last loaded URL is fetched directly to check
        // the page content.
        val web = AppHost.roots().flatMap { all(it) }.filterIsInstance<WebView>().first()
        val page = shadowOf(web).lastLoadedUrl
        // the signing page signs as it opens, then its script calls the app's bridge
        assertTrue(URL(page).readText().contains("app.toContract()"))
        (shadowOf(web).getJavascriptInterface("app") as SignInterface).toContract()
        waitFor { top is IdentityCheck5Activity }
        click("完成")
        // Both contracts must read 已签署, and no 去签署 may remain.
        waitFor { top is ContractActivity && texts().count { it == "已签署" } >= 2 && "去签署" !in texts() }
        click("查看合同")
        waitFor { top is SignWebActivity }
        val view = shadowOf(AppHost.roots().flatMap { all(it) }.filterIsInstance<WebView>().first()).lastLoadedUrl
        assertTrue(view, URL(view).readText().contains("已签署"))
    }

    @Test
    fun getCertifiedAsAPerson() {
        // The app starts without a login, since loginNew signs a new number in instead.
        AppHost.launchToMain()
        loginNew("13900139001")
        top.startActivity(android.content.Intent(top, CertificateCheckHomeActivity::class.java)); pump()
        waitFor { texts().contains("个人认证") && texts().contains("企业认证") }
        click("个人认证")
        waitFor { top is PersonCertificationCheckActivity }
        // Submitting an empty form shows the name prompt first.
        click("提交认证")
        waitFor { ShadowToast.showedToast("请填写真实姓名") }
        AppHost.type("请输入真实姓名", "李四")
        AppHost.type("请输入身份证号", "110105199003071239")
        for (id in listOf(com.drasarex.asset.R.id.img_person_front, com.drasarex.asset.R.id.img_person_behind, com.drasarex.asset.R.id.img_person_handheld)) {
            click(top.findViewById<View>(id))
            pickPicture("id$id.png")
        }
        click("提交认证")
        waitFor { ShadowToast.showedToast("认证资料已提交，请等待审核") }
        waitFor { texts().contains("待审核") }
        click("待审核")
        waitFor { texts().contains("资料已提交，正在审核中") }
        top.onBackPressed(); pump()
        // The home screen must show 待审核 with loading done before the review is finished and the
        // screen reopened.
        waitFor { top is CertificateCheckHomeActivity && texts().contains("待审核") && !texts().contains("加载中...") }
        AppHost.api("stub/review", "phone" to "13900139001")
        top.onBackPressed(); pump()
        top.startActivity(android.content.Intent(top, CertificateCheckHomeActivity::class.java)); pump()
        waitFor { texts().contains("认证完成") }
        click("认证完成")
        waitFor { texts().contains("李四") && texts().contains("110105199003071239") }
    }

    @Test
    fun requestAnInvoice() {
        AppHost.login()
        // a service the user bought and paid for from the balance earlier
        val sn = paidServiceOrder("2")
        top.startActivity(android.content.Intent(top, com.drasarex.asset.ui.aboutme.invoice.MyInvoiceActivity::class.java)); pump()
        waitFor { texts().contains("我的发票") }
        click("开发票")
        waitFor { texts().contains(sn) }
        click("开票")
        waitFor { top is com.drasarex.asset.ui.aboutme.invoice.ApplyInvoiceActivity }
        click("提交申请")
        // An empty submission first asks for the issuer name. Once the title type is 单位, the next
        // thing asked for is the tax number.
        waitFor { ShadowToast.showedToast("请输入开票人姓名") }
        click("抬头类型")
        waitFor { texts().contains("单位") }
        click("单位")
        AppHost.type("请输入发票抬头", "示例科技有限公司")
        click("提交申请")
        waitFor { ShadowToast.showedToast("请输入税号") }
        AppHost.type("请输入税号", "91440300MA5F000000")
        click("开票地址")
        waitFor { texts().contains("确定") }
        // The address picker takes the province and then the city, each by tapping a list row.
        pickRow("广东省"); pickRow("深圳市")
        click("确定")
        AppHost.type("请输入详细地址", "科技园1号")
        AppHost.type("请输入电话号码", "13800138000")
        AppHost.type("请输入开户银行", "招商银行深圳分行")
        AppHost.type("请输入开户银行账号", "6225880011223344")
        click("同开票地址")
        click("提交申请")
        waitFor { ShadowToast.showedToast("发票申请已提交") }
        waitFor { top is com.drasarex.asset.ui.aboutme.invoice.OrderInvoiceActivity && texts().contains("处理中") }
        top.onBackPressed(); pump()
        waitFor { texts().contains("处理中") }
        AppHost.api("stub/review", "phone" to "13800138000")
        top.onBackPressed(); pump()
        top.startActivity(android.content.Intent(top, com.drasarex.asset.ui.aboutme.invoice.MyInvoiceActivity::class.java)); pump()
        waitFor { texts().contains("已开票") }
        click("已开票")
        waitFor { top is com.drasarex.asset.ui.aboutme.invoice.InvoiceDetailsActivity && texts().contains("已开票") }
        // The details page joins province, city and street into one line.
        assertTrue(texts().containsAll(listOf("示例科技有限公司", "91440300MA5F000000", "广东省深圳市科技园1号")))
    }

    /** A company whose review fails sees why, sends the corrected data with the licence it sent before, and once certified changes its data. */
    @Test
    fun companyCertificationFailsReviewThenIsSentAgain() {
        AppHost.launchToMain()
        loginNew("13900139003")
        top.startActivity(android.content.Intent(top, CertificateCheckHomeActivity::class.java)); pump()
        waitFor { texts().contains("企业认证") }
        click("企业认证")
        waitFor { top is CompanyCertificateCheckActivity }
        // A first submission shows no failure reason.
        assertTrue(!texts().contains("失败原因："))
        click("提交认证")
        waitFor { ShadowToast.showedToast("请填写企业名称") }
        AppHost.type("请输入企业名称", "示例科技有限公司")
        // A six-digit credit code is sent. The review that follows fails it, giving 统一社会信用代码有误 as
        // the reason.
        AppHost.type("请输入统一社会信用代码", "914403")
        click(top.findViewById<View>(com.drasarex.asset.R.id.img_licence))
        pickPicture("licence.png")
        click("提交认证")
        waitFor { ShadowToast.showedToast("认证资料已提交，请等待审核") }
        waitFor { top is CertificateCheckHomeActivity && texts().contains("待审核") && "加载中..." !in texts() }
        AppHost.api("stub/review", "phone" to "13900139003")
        top.onBackPressed(); pump()
        top.startActivity(android.content.Intent(top, CertificateCheckHomeActivity::class.java)); pump()
        waitFor { texts().contains("认证失败") }
        click("认证失败")
        waitFor { top is CompanyCertificateCheckActivity && texts().contains("统一社会信用代码有误") }
        // The failed form reopens with the earlier name and code already filled in.
        assertTrue(texts().containsAll(listOf("失败原因：", "示例科技有限公司", "914403")))
        AppHost.type("请输入统一社会信用代码", "91440300MA5F000000")
        click("提交认证")
        waitFor { ShadowToast.showedToast("认证资料已提交，请等待审核") }
        waitFor { top is CertificateCheckHomeActivity && texts().contains("待审核") }
        val auth = AppHost.api("api/user/getAuthInfo")
        // The licence is not picked again, yet the stored company_identify still points at a file
        // under stub/file/ from the earlier upload.
        assertTrue(auth, auth.contains("\"idcard\":\"91440300MA5F000000\"") && auth.contains("\"company_identify\":\"stub/file/"))
        // once certified, the company's data is changed from the result page
        AppHost.api("stub/review", "phone" to "13900139003")
        top.onBackPressed(); pump()
        top.startActivity(android.content.Intent(top, CertificateCheckHomeActivity::class.java)); pump()
        waitFor { texts().contains("认证完成") }
        click("认证完成")
        waitFor { texts().contains("示例科技有限公司") && texts().contains("修改企业信息") }
        click("修改企业信息")
        waitFor { top is CompanyCertificateCheckActivity }
        AppHost.type("请输入企业名称", "示例科技（深圳）有限公司")
        AppHost.type("请输入统一社会信用代码", "91440300MA5F000000")
        click(top.findViewById<View>(com.drasarex.asset.R.id.img_licence))
        pickPicture("licence2.png")
        click("提交认证")
        // Changing the data from the result page returns to CertificateInfoActivity, and the
        // stored status goes back to 待审核.
        waitFor { top is com.drasarex.asset.ui.aboutme.certificateCheck.CertificateInfoActivity }
        val changed = AppHost.api("api/user/getAuthInfo")
        assertTrue(changed, changed.contains("示例科技（深圳）有限公司") && changed.contains("待审核"))
    }

    /** The invoice form's rules: a special invoice is for a company only; an electronic one asks for the ID number. */
    @Test
    fun invoiceFormRules() {
        AppHost.login()
        val sn = paidServiceOrder("1")
        // OrderInvoiceActivity lists the paid order that is waiting for an invoice.
        top.startActivity(android.content.Intent(top, com.drasarex.asset.ui.aboutme.invoice.OrderInvoiceActivity::class.java)); pump()
        waitFor { texts().contains(sn) }
        click("开票")
        waitFor { top is com.drasarex.asset.ui.aboutme.invoice.ApplyInvoiceActivity }
        click("票据类型")
        waitFor { texts().contains("纸质增值税专用发票") }
        click("纸质增值税专用发票")
        waitFor { texts().contains("单位") }
        // With a special paper invoice, opening the title type only shows the toast that such
        // invoices are for companies.
        click("抬头类型")
        waitFor { ShadowToast.showedToast("专用发票只能开公司类型") }
        click("票据类型")
        waitFor { texts().contains("电子增值税普通发票") }
        click("电子增值税普通发票")
        click("抬头类型")
        waitFor { texts().contains("个人") && texts().contains("单位") }
        // 个人 is taken from the last root, the pop-up, so the tap lands on the pop-up's entry
        // rather than on other text.
        click(AppHost.roots().last().let { r -> all(r).first { it is TextView && it.text == "个人" } })
        AppHost.type("请输入开票人姓名", "张三")
        click("提交申请")
        // An electronic invoice for a person also needs the ID number before it is accepted.
        waitFor { ShadowToast.showedToast("请输入身份证号") }
        AppHost.type("请输入身份证号", "11010519491231002X")
        click("提交申请")
        waitFor { ShadowToast.showedToast("发票申请已提交") }
        waitFor { top is com.drasarex.asset.ui.aboutme.invoice.OrderInvoiceActivity && texts().contains("处理中") }
    }
}

/** Taps the row showing [text] in a list of the pop-up on screen. */
internal fun pickRow(text: String) {
    val row = AppHost.find(text)
    var child: View = row
    // Climbs from the matching view to the child that sits directly inside the AdapterView.
    while (child.parent !is android.widget.AdapterView<*>) child = child.parent as View
    val list = child.parent as android.widget.AdapterView<*>
    val position = list.getPositionForView(child)
    // Clicks through the adapter, with the row's position and id, so the list's item listener
    // fires as it would for a tap.
    list.performItemClick(child, position, list.getItemIdAtPosition(position))
    pump()
}

/** The last toast's text. */
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** A service order the user placed and paid for from the balance; its number. */
internal fun paidServiceOrder(id: String): String {
    // Places the order through the api and reads ordersn from the answer's data. The next call
    // pays for it.
    val sn = Gson().fromJson(AppHost.api("api/order/add_case_order", "id" to id), Map::class.java)
        .let { (it["data"] as Map<*, *>)["ordersn"] as String }
    AppHost.api("api/order/pay", "order_sn" to sn, "pay_type" to "1", "paypass" to "123456")
    return sn
}

/** The phone asks whether to grant what the app requested, and the user allows it. */
internal fun allowPermissions() {
    // Waits until the top activity has asked for permissions, then grants all of them in the
    // shadow application. It then delivers a granted result for each one, so the activity goes on.
    waitFor { shadowOf(top).lastRequestedPermission != null }
    val request = shadowOf(top).lastRequestedPermission
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    pump()
}

/**
 * Lists v and every descendant, depth first, with each parent before its children. A plain View
 * gives a list of just itself.
 */
internal fun all(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

/**
 * The picture selector the app opened answers with a picture from the phone, as the selector
 * does: through the result listener the app passed, or as the activity result it reads.
 */
internal fun pickPicture(name: String) {
    // Any activity from the selector's package counts as the selector.
    waitFor { top.javaClass.name.startsWith("com.luck.picture.lib") }
    val selector = top
    Thread.sleep(800) // the user looks for the picture (the selector ignores a second opening within 800 ms of wall time)
    val file = File(selector.cacheDir, name)
    // The fixed encoded image is written out, so the app has a real file to upload.
    file.writeBytes(java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="))
    // Follows the selector's shared config, setting the crop and compress paths only when those
    // are turned on, since the app may read them.
    val config = PictureSelectionConfig.getInstance()
    val media = LocalMedia().apply {
        path = file.path
        realPath = file.path
        mimeType = "image/png"
        fileName = name
        // what the selector made of it as asked: cropped, compressed
        if (config.enableCrop) { cutPath = file.path; isCut = true }
        if (config.isCompress) { compressPath = file.path; isCompressed = true }
    }
    val listener = PictureSelectionConfig.listener
    if (listener != null) listener.onResult(mutableListOf(media))
    else selector.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    // exit is private on PictureBaseActivity, so it is called by reflection to close the selector.
    PictureBaseActivity::class.java.getDeclaredMethod("exit").apply { isAccessible = true }.invoke(selector)
    pump()
    // the app uploads the picture under a loading dialog
    waitFor { "加载中..." !in texts() }
}

/** A new user logs in by SMS code (the first login makes the account). */
internal fun loginNew(phone: String) {
    // Sends a code, then logs in with the code the server recorded for the phone.
    AppHost.api("api/sendSms", "phone" to phone, "type" to "1011")
    val json = AppHost.api("api/doLoginByMobile", "mobile" to phone, "code" to server.lastSms(phone))
    // The answer is parsed as Request<LoginBean>. Its token and user info are saved in UserConfig,
    // so the app runs as this user.
    val bean = Gson().fromJson<Request<LoginBean>>(json, object : TypeToken<Request<LoginBean>>() {}.type)
    UserConfig.token = bean.data.token
    UserConfig.saveUserData(bean.data.userInfo)
}
