package com.drasarex.asset.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.find
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.message.CollectionDynamicActivity
import com.drasarex.asset.ui.message.ConversationActivity
import com.drasarex.asset.ui.message.NewsListActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.UserConfig
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import yz.drasarex.im.db.ChatDatabaseOpenHelper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import yz.drasarex.im.IMClient
import yz.drasarex.im.IMConnect
import yz.drasarex.im.bean.ImUserBean
import yz.drasarex.im.interfaces.GetIMTokenCallback
import yz.drasarex.im.interfaces.OnSocketLinkStateListener
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.im.message.TextMessageContent
import yz.drasarex.im.socket.IMSocket
import yz.drasarex.im.socket.ConnectStatusType
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean
import yz.drasarex.kit.ui.Activity.CommonLanguageEditActivity
import yz.drasarex.kit.ui.Activity.CommonLanguageListActivity
import yz.drasarex.kit.ui.Activity.SystemNoticeActivity
import java.io.File
import java.time.Duration
import java.util.Base64

/**
 * Chat with customer service, emoji / photos / camera shots / canned phrases, the message centre.
 *
 * The app asks api/im/createUser for its IM token (RegisterUserToImService) and reads the answer
 * only as ciphertext under the key pair the app holds, which the stand-in can't make: the app's
 * own path ends without a token (tested below). The chats here get their token the way a host
 * app of the kit does, from the same answer's plain fields ([StandInImToken], README "IM").
 */
@RunWith(RobolectricTestRunner::class)
class ImTest {

    /** A host app's token callback against the stand-in: api/im/createUser's plain fields. */
    class StandInImToken : GetIMTokenCallback {
        override fun getIMTokenUser(deviceId: String): ImUserBean? {
            val request = Request.Builder().url(AppConfig.netUrl + "api/im/createUser").header("token", UserConfig.token)
                .post(FormBody.Builder().add("device_number", deviceId).build()).build()
            val body = OkHttpClient().newCall(request).execute().body()?.string() ?: return null
            val data = JSONObject(body).optJSONObject("data") ?: return null
            return Gson().fromJson(data.toString(), ImUserBean::class.java)
        }
    }

    /** A 1×1 PNG. */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="

    /** The kit's connection events, as a host app listens to them. */
    private val linkEvents = ArrayList<String>()
    private val linkListener = object : OnSocketLinkStateListener {
        override fun onSocketLinkSuccess() { linkEvents += "connected" }
        override fun onSocketLinkError() { linkEvents += "error" }
        override fun onCallbackStatusError() { linkEvents += "no callback" }
        override fun onParamsStatusError() { linkEvents += "no token" }
    }

    /** Each test is a new process: no IM connection, no local chat store (the kit keeps them in statics, which the JVM keeps). */
    @Before
    fun newProcess() {
        IMSocket.ws = null
        ReflectionHelpers.setStaticField(ChatDatabaseOpenHelper::class.java, "instance", null)
        // the kit's canned phrases are kept through AndroidUtilCode's SPUtils, which caches its preferences
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(SPUtils::class.java, "SP_UTILS_MAP").clear()
        IMSocket.connectStatusType = ConnectStatusType.UNSTART
        IMClient.imHelper.addSocketReconnectionListener(linkListener)
    }

    @After
    fun endIm() {
        YzIM.exit()
        waitFor { IMSocket.ws == null }
    }

    private fun login() {
        AppHost.launchToMain()
        LoginActivity.startActivity(top)
        waitFor { top is LoginActivity }
        AppHost.signIn()
        // MainActivity connects on LoginSuccessEvent through the app's RegisterUserToImService
        waitFor { "no token" in linkEvents }
    }

    /** The one step that can't run here: the host hands the kit the token the app can't read (see above). */
    private fun connectIm() {
        IMClient.imHelper.callback = StandInImToken()
        YzIM.connect(IMConnect.NEW, true)
        waitFor { "connected" in linkEvents }
    }

    /** Lets [millis] pass on the main looper (the app's delayed work, e.g. the chat scrolling to a new message). */
    private fun later(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        AppHost.pump()
    }

    private fun type(text: String) = top.findViewById<EditText>(R.id.extension_function_edit).setText(text)

    private fun send(text: String) {
        type(text)
        click(top.findViewById<View>(R.id.extension_function_send))
    }

    /** The plugin panel (it opens 200 ms later while the keyboard is up). */
    private fun openPlugins() {
        click(top.findViewById<View>(R.id.extension_function_plugin))
        later(300)
    }

    /** The one photo message in the open chat. */
    private fun sentImage(): ImageMessageContent {
        val rows = top.findViewById<RecyclerView>(R.id.ac_conversation_rl).adapter as MultiTypeAdapter
        return rows.items.filterIsInstance<Message>().map { it.content }.filterIsInstance<ImageMessageContent>().single()
    }

    private fun openChatFromHome() {
        click("在线咨询")
        waitFor { top is ConversationActivity }
        // the history has loaded (the list shows from then on)
        waitFor { top.findViewById<RecyclerView>(R.id.ac_conversation_rl).adapter != null }
    }

    @Test
    fun chatWithCustomerService_reply_typing_readReceipt_andHistory() {
        login()
        connectIm()
        openChatFromHome()
        assertTrue(texts().contains("李顾问"))
        // the title shows the staff typing for a few seconds: every title it shows is kept
        val titles = ArrayList<String>()
        top.findViewById<TextView>(R.id.ac_conversation_name).doAfterTextChanged { titles += it.toString() }
        send("你好")
        waitFor { texts().contains("客服: 你好") }
        assertTrue(titles.contains("对方正在输入…"))
        waitFor { texts().contains("已读") }
        later(4000)
        assertTrue(texts().contains("李顾问"))

        top.finish()
        waitFor { top is MainActivity }
        openChatFromHome()
        waitFor { texts().containsAll(listOf("你好", "客服: 你好", "已读")) }
    }

    @Test
    fun appsOwnImToken_isNotReadFromTheStandIn_andAFailedMessageIsResent() {
        login()
        // the app's own RegisterUserToImService got no token from the stand-in's answer
        assertEquals(listOf("no token"), linkEvents)
        assertFalse(IMClient.isConnect)

        connectIm()
        openChatFromHome()
        YzIM.exit() // the connection ends
        waitFor { IMSocket.ws == null }
        send("在吗")
        waitFor { top.findViewById<View>(R.id.msg_state_failed)?.isShown == true }
        val failed = top.findViewById<View>(R.id.msg_state_failed)

        YzIM.connect(IMConnect.NEW, true)
        waitFor { linkEvents.count { it == "connected" } == 2 }
        click(failed)
        waitFor { texts().containsAll(listOf("客服: 在吗", "已读")) }
        assertFalse(failed.isShown)
    }

    @Test
    fun goodsCard_sentFromATrademark_opensItsDetailAgain() {
        login()
        connectIm()
        click("交易")
        waitFor { texts().any { it.endsWith("-云途") } }
        click(texts().first { it.endsWith("-云途") })
        waitFor { top is BrandTransferActivity && texts().contains("¥2.8万") }
        click(top.findViewById<View>(R.id.tv_inline_ask))
        waitFor { top is ConversationActivity && texts().contains("客服: 已收到[商品]") }
        assertTrue(texts().toString(), texts().containsAll(listOf("云途", "商品分类:第25类-服装鞋帽", "¥2.8万")))

        click("云途")
        waitFor { top is BrandTransferActivity }
        assertEquals("B1001", top.intent.getStringExtra("solesn"))
    }

    @Test
    fun emojiAndCannedPhrases_areSent() {
        login()
        connectIm()
        openChatFromHome()
        val input = top.findViewById<EditText>(R.id.extension_function_edit)

        // emoji
        click(top.findViewById<View>(R.id.extension_function_emoji))
        val grid = top.findViewById<RecyclerView>(R.id.kit_default_emoji_recyclerView)
        click(grid.getChildAt(0).findViewById<View>(R.id.item_emoji_iv))
        val emoji = input.text.toString()
        assertTrue(emoji.matches(Regex("\\[.+]")))
        click(top.findViewById<View>(R.id.extension_function_send))
        waitFor { later(300); texts().contains("客服: $emoji") }

        // canned phrases: the panel's defaults
        openPlugins()
        click("常用语")
        later(200)
        click("你好，请问这个店铺还在吗？")
        assertEquals("你好，请问这个店铺还在吗？", input.text.toString())
        click(top.findViewById<View>(R.id.extension_function_send))
        waitFor { later(300); texts().contains("客服: 你好，请问这个店铺还在吗？") }

        // a phrase of one's own: 管理常用语 (the panel stays open) → 添加 → 保存, then picked from the list
        click("管理常用语")
        waitFor { top is CommonLanguageListActivity }
        click("添加")
        waitFor { top is CommonLanguageEditActivity }
        top.findViewById<EditText>(R.id.content_et).setText("请把报价发给我")
        click("保存")
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        waitFor { top is CommonLanguageListActivity && texts().contains("请把报价发给我") }
        click("请把报价发给我")
        waitFor { top is ConversationActivity }
        assertEquals("请把报价发给我", input.text.toString())
        click(top.findViewById<View>(R.id.extension_function_send))
        waitFor { later(300); texts().contains("客服: 请把报价发给我") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the kit reads the photo's type from its header
    fun photoFromTheAlbum_isUploadedAndSent_andOpensLarge() {
        login()
        connectIm()
        openChatFromHome()
        openPlugins()
        click("相册")
        // the picker (PictureSelector's own screen) lists the phone's photos, of which this host has
        // none: the picked photo comes back through the listener the kit handed it, as the picker does
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.writeBytes(Base64.getDecoder().decode(PNG))
        if (top.javaClass.name.startsWith("com.luck.")) top.finish()
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply {
            path = photo.path
            realPath = photo.path
            mimeType = "image/png"
        }))
        waitFor { top is ConversationActivity && texts().contains("客服: 已收到[图片]") }
        val image = sentImage()
        assertTrue(image.url.startsWith(AppHost.server.baseUrl() + "stub/file/"))
        assertEquals(photo.readBytes().size, OkHttpClient().newCall(Request.Builder().url(image.url).build()).execute().body()!!.bytes().size)
        // tapping the photo opens it large
        click(top.findViewById<View>(yz.drasarex.kit.R.id.item_message_image))
        waitFor { top.javaClass.name.startsWith("com.luck.") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shotFromTheCamera_isUploadedAndSent() {
        login()
        connectIm()
        openChatFromHome()
        openPlugins()
        // the phone has a camera app; the user allows the camera
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(capture,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Shoot" } })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click("相机")
        waitFor { top is PictureSelectorCameraEmptyActivity }
        // the camera app writes its shot where it was asked to, and answers OK
        val shot = AppHost.outside.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        top.contentResolver.openOutputStream(shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(top).receiveResult(shot, Activity.RESULT_OK, Intent())
        AppHost.comeBack()
        waitFor { top is ConversationActivity && texts().contains("客服: 已收到[图片]") }
        val image = sentImage()
        assertTrue(image.url.startsWith(AppHost.server.baseUrl() + "stub/file/"))
    }

    @Test
    fun messageCentre_listsServerRowsNoticesAndChats_andOpensEach() {
        login()
        connectIm()
        openChatFromHome()
        send("你好")
        waitFor { texts().contains("客服: 你好") }
        top.finish()
        waitFor { top is MainActivity }

        click("消息")
        waitFor { texts().containsAll(listOf("系统通知", "欢迎使用", "李顾问", "客服: 你好", "知产资讯", "软件著作权登记新规", "收藏动态")) }

        click("知产资讯")
        waitFor { top is NewsListActivity && texts().contains("商标转让需要多长时间？") }
        click("商标转让需要多长时间？")
        waitFor { top is WebActivity }
        assertTrue(top.intent.getStringExtra("url")!!.contains("stub/post?id=1"))
        top.finish()
        waitFor { top is NewsListActivity }
        top.finish()
        waitFor { top is MainActivity }

        // the demo user's collected 松风 is cheaper now: its row says so and opens the listing
        click("收藏动态")
        waitFor { top is CollectionDynamicActivity && texts().contains("降价") }
        click("降价")
        waitFor { top is BrandTransferActivity }
        assertEquals("B1011", top.intent.getStringExtra("solesn"))
        top.finish()
        waitFor { top is CollectionDynamicActivity }
        top.finish()
        waitFor { top is MainActivity }

        click("系统通知")
        waitFor { top is SystemNoticeActivity && texts().contains("欢迎使用") }
        top.finish()
        waitFor { top is MainActivity }

        // the chat opens from its row with the staff's reply
        click("李顾问")
        waitFor { top is ConversationActivity }
        val rows = top.findViewById<RecyclerView>(R.id.ac_conversation_rl)
        waitFor { (rows.adapter as? MultiTypeAdapter)?.items.orEmpty().any { ((it as? Message)?.content as? TextMessageContent)?.text == "客服: 你好" } }
    }

    @Test
    fun kitsPublicApi_aHostAppSendsAMessageAndOpensTheConversation() {
        login()
        // as the README's example: the host's own token callback, connect, send, open
        YzIM.init(RuntimeEnvironment.getApplication(), StandInImToken())
        YzIM.connect(IMConnect.NEW, true)
        waitFor { "connected" in linkEvents }
        val sent = ArrayList<Message>()
        val callback = object : SendMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) { sent += message }
            override fun onError(message: Message, error: IMClient.ErrorCode) {}
        }
        YzIM.sendMessage(YzIM.createMessage("staff101", TextMessageContent("报价多少？"))!!, callback)
        waitFor { sent.isNotEmpty() }
        assertEquals(Message.SentStatus.RECEIVED, sent[0].sentStatus)

        YzIM.startConversation(top, ConversationBean.ConversationType.CUSTOMER_SERVICE, "staff101", "李顾问", null)
        waitFor { top is ConversationActivity && texts().containsAll(listOf("报价多少？", "客服: 报价多少？")) }
    }
}
