/*
 * A singleton facade that the host app uses to start the IM kit, open its screens, send messages
 * and register custom message types, extensions, avatars and listeners. Most calls pass straight
 * through to IMClient, DrasarexContext, IMKit or the extension managers. init must run first: it
 * sets up the contexts, a process lifecycle observer, the built-in text and image adapters and the
 * client. The live conversation screen registers itself as a weakly held IConversationAction, so
 * the local-message and UI calls do nothing when no screen is alive. Listener registries for
 * message-list items, user-info changes and list refresh are shared here between the public
 * setters and internal kit code.
 */
package yz.drasarex.kit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import me.drakeet.multitype.MultiTypeAdapter
import yz.drasarex.im.IMClient
import yz.drasarex.im.IMConnect
import yz.drasarex.im.UserHelper
import yz.drasarex.im.interfaces.GetIMTokenCallback
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.Message
import yz.drasarex.im.message.MessageContent
import yz.drasarex.kit.adapter.BaseMessageAdapter
import yz.drasarex.kit.adapter.BaseMessageListBinder
import yz.drasarex.kit.adapter.DefaultMessageListBinder
import yz.drasarex.kit.adapter.IMKit
import yz.drasarex.kit.adapter.ImageMessageAdapter
import yz.drasarex.kit.adapter.SystemNoticeMessageListBinder
import yz.drasarex.kit.adapter.TextMessageAdapter
import yz.drasarex.kit.bean.ConversationBean
import yz.drasarex.kit.bean.IMRefreshFooterBean
import yz.drasarex.kit.bean.IMRefreshHeaderBean
import yz.drasarex.kit.constant.C
import yz.drasarex.kit.extension.BaseExtension
import yz.drasarex.kit.extension.ExtensionManager
import yz.drasarex.kit.extension.emoji.BaseEmoticonTab
import yz.drasarex.kit.extension.emoji.EmoticonManager
import yz.drasarex.kit.extension.plugin.BasePlugin
import yz.drasarex.kit.extension.plugin.PluginManager
import yz.drasarex.kit.interfaces.IConversationAction
import yz.drasarex.kit.interfaces.MessageListRefreshListener
import yz.drasarex.kit.observer.StatusObserver
import yz.drasarex.kit.util.loge
import yz.drasarex.kit.util.logd

object YzIM {

    /**
     * 会话界面Extension 单独添加的功能入口参数
     */
    const val ACTIONS = "actions"

    /**
     * 会话界面Extension 打开常用语界面
     */
    const val ACTIONS_OPEN_COMMON_LANGUAGE = "actions_open_common_language"
    ////////////// 会话界面操作 start //////////////
    private var conversationAction: WeakReference<IConversationAction>? = null
    /**
     * Only one action is held, so a later registration replaces the earlier one. Because the
     * reference is weak, the screen can be collected without unregistering; after that get()
     * yields null and the forwarding calls below silently skip.
     */
    internal fun setIConversationAction(iConversationAction: IConversationAction) {
        conversationAction = WeakReference(iConversationAction)
    }

    /**
     * Like each forwarding call below, this does nothing when no conversation screen is registered
     * or it has been collected.
     */
    fun sendLocalMessage(message: Message) {
        conversationAction?.get()?.sendLocalMessage(message)
    }

    fun updateLocalStatusMessage(message: Message) {
        conversationAction?.get()?.updateLocalStatusMessage(message)
    }

    fun updateLocalSuccessMessage(message: Message) {
        conversationAction?.get()?.updateLocalSuccessMessage(message)
    }

    fun closeExtensionAndKeybord() {
        conversationAction?.get()?.closeExtensionAndKeybord()
    }

    fun showExtension(key: String) {
        conversationAction?.get()?.showExtension(key)
    }

    /**
     * Returns null when no screen is registered or it has been collected.
     */
    fun getConversationFragment(): Fragment? {
        return conversationAction?.get()?.getConversationFragment()
    }

    fun getConversationActivity(): Activity? {
        return conversationAction?.get()?.getConversationActivity()
    }

    ////////////// 会话界面操作 end //////////////

    /**
     * 注册im相关服务
     */
    fun init(
        context: Context,
        callback: GetIMTokenCallback
    ) {
        // The contexts are set up first, then the lifecycle observer and the built-in adapters;
        // IMClient.init, which takes the token callback, runs last.
        DrasarexContext.init(context)
        DrasarexIM.init(context)
        // 初始化全局APP前后台监听
        initAppStatusListener(context)
        initMessageAndTemplate()
        IMClient.init(context, callback)
    }

    /**
     * 发送其他消息
     * @param message Message
     * @param callback SendMessageCallback
     */
    fun sendMessage(message: Message, callback: SendMessageCallback?) =
        IMClient.instance.sendMessage(message, callback)

    /**
     * 打开会话界面
     */
    fun startConversation(
        context: Context,
        conversationType: ConversationBean.ConversationType,
        toUserId: String,
        toUserName: String,
        bundle: Bundle?
    ) {
        // Both id and name must be non-empty; otherwise only an error is logged and nothing is
        // started. The bundle may be null.
        if (!TextUtils.isEmpty(toUserId) && !TextUtils.isEmpty(toUserName)) {
            val uri = Uri.parse("drasarex://" + context.applicationInfo.processName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase(Locale.US))
                .appendQueryParameter(C.TO_USER_ID, toUserId)
                .appendQueryParameter(C.TO_USER_NAME, toUserName)
                .build()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // An empty Bundle is put when none is given, so the receiver always finds an extra
            // under C.EXCESS_DATA.
            intent.putExtra(C.EXCESS_DATA, bundle ?: Bundle())
            context.startActivity(intent)
            uri.logd(javaClass.simpleName)
        } else {
            "startConversation\uff01 toUserId\u3001toUserName or mConversationType can not be empty!!!".loge()
        }
    }

    /**
     * 打开消息列表界面
     */
    fun startMessageList(context: Context) {
        // Uses the same scheme and host as startConversation, with the path messageList and no
        // query.
        val uri = Uri.parse("drasarex://" + context.applicationInfo.processName).buildUpon()
            .appendPath("messageList")
            .build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        uri.logd(javaClass.simpleName)
    }

    /**
     * 以当前登录用户为发送者创建消息，未登录时返回 null
     */
    fun createMessage(toUser: String, content: MessageContent): Message? {
        // Returns null and logs when there is no user or the user has no id; the !! assertions on
        // the next line rely on this check.
        if (UserHelper.user?.user_id == null) {
            "userId can not be empty!!!".loge()
            return null
        }
        return Message.createMessage(UserHelper.user!!.user_id!!, toUser, content)
    }

    /**
     * 初始化app全局前后台监听
     * @param context Context
     */
    private fun initAppStatusListener(context: Context) {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // ProcessLifecycleOwner reports the whole app moving between foreground and background,
        // not single activities.
        lifecycleOwner.lifecycle.addObserver(StatusObserver(context))
    }

    /**
     * 初始化消息类型和对应消息的模版
     */
    private fun initMessageAndTemplate() {
        // Registers only the built-in adapters with IMKit; unlike registerMessageTagsAndAdapter,
        // no content class is registered with IMClient here.
        IMKit.registerMessageAdapter(TextMessageAdapter::class.java, ImageMessageAdapter::class.java)
    }

    /**
     * 退出所有通道
     */
    fun exit() {
        IMClient.exit()
    }

    /**
     * 注册消息类型和对应消息的模版
     */
    fun registerMessageTagsAndAdapter(
        messageContent: Class<out MessageContent>,
        messageAdapter: Class<out BaseMessageAdapter<*>>
    ) {
        // Both steps are needed for a custom type: the adapter renders it in the kit, and the
        // content class is registered with IMClient as a message tag.
        IMKit.registerMessageAdapter(messageAdapter)
        IMClient.registerMessageTags(messageContent)
    }

    ///////////// 消息列表相关 start /////////////
    private var registerMessageListItem: IRegisterMessageListItem? = null
    internal var currentTargetId: String = ""
    /**
     * Typed Any so any avatar source can be given; it stays null until setMyUserAvatar is called.
     */
    internal var myUserAvatar: Any? = null
    fun setMyUserAvatar(avatar: Any) {
        myUserAvatar = avatar
    }


    // 添加消息列表 item 的注册表
    fun registerMessageListItem(register: IRegisterMessageListItem) {
        // Only one register is kept, and a later call replaces it.
        this.registerMessageListItem = register
    }

    // 注册消息列表 item
    internal fun registerMessageListItem(adapter: MultiTypeAdapter) {
        // Does nothing if the host has registered no register.
        this.registerMessageListItem?.registerMessageListItem(adapter)
    }

    // 发送列表消息通知被其他界面
    fun <T : BaseMessageListBinder.MessageListItemBean> sendMessageListItemMessage(message: T) {
        // Compares the exact runtime class, so only the two built-in item types are rejected, with
        // a log; subclasses of them and all other item types are forwarded.
        message::class.java.run {
            if (this == DefaultMessageListBinder.DefaultMessageListItem::class.java
                || this == SystemNoticeMessageListBinder.SystemNoticeMessageListItem::class.java
            ) {
                "Built in classes cannot be used".loge("IM Kit")
                return
            }
        }

        // Listeners are called synchronously on the caller's thread, in the order they were added.
        sendMessageListItemMessageListener.forEach {
            it.sendMessageListItemMessage(message)
        }
    }

    // 发送列表消息添加注册
    private val sendMessageListItemMessageListener = ArrayList<SendMessageListItemMessageListener>()
    /**
     * indexOf compares with equals, so adding the same listener again is ignored and each listener
     * is told once per item. Listeners are held strongly until they are removed.
     */
    internal fun addSendMessageListItemMessageListener(listener: SendMessageListItemMessageListener) {
        val index = sendMessageListItemMessageListener.indexOf(listener)
        if (index >= 0) {
            return
        }

        sendMessageListItemMessageListener.add(listener)
    }

    /**
     * Also compares with equals; removing a listener that is not present changes nothing.
     */
    internal fun removeSendMessageListItemMessageListener(listener: SendMessageListItemMessageListener) {
        sendMessageListItemMessageListener.remove(listener)
    }
    ///////////// 消息列表相关 end /////////////

    ////////////////////////////// Common begin ////////////////////////////
    /**
     * 清除对象的未读消息数
     * @param targetId String
     */
    fun unreadMessagesClear(targetId: String) {
        DrasarexContext.instance.unreadMessagesClear(targetId)
    }
    ////////////////////////////// Common end ////////////////////////////

    /////////////////////////////// 发给前台到会话界面 start /////////////////////////////////////////////
    internal var imMessageListRefreshHeaderBean: IMRefreshHeaderBean? = null
    internal var imMessageListRefreshFooterBean: IMRefreshFooterBean? = null

    /**
     * width and height default to 0. A later call replaces the stored bean.
     */
    fun setMessageListRefreshHeaderCreator(
        header: RefreshHeader,
        width: Int = 0,
        height: Int = 0
    ) {
        imMessageListRefreshHeaderBean = IMRefreshHeaderBean(header, width, height)
    }

    fun setMessageListRefreshFooterCreator(
        footer: RefreshFooter,
        width: Int = 0,
        height: Int = 0
    ) {
        imMessageListRefreshFooterBean = IMRefreshFooterBean(footer, width, height)
    }

    /////////////////////////////// 发给前台到会话界面 end ///////////////////////////////////////////////

    // 使用默认的头像策略
    internal var useAvatarStrategy = AvatarStrategy.IM
    private var userInfosCallback: IUserInfoCallback? = null
    enum class AvatarStrategy {
        IM, // 使用IM默认的拉取头像方式
        THIRD // 使用第三方提供的用户信息数据
    }

    /**
     * 注册用户默认头像实体
     * @param callback IUserInfoCallback
     */
    fun registerUserInfoAvatar(callback: IUserInfoCallback) {
        // Registering a callback switches the strategy to THIRD; no call in this object switches
        // it back to IM.
        userInfosCallback = callback
        useAvatarStrategy = AvatarStrategy.THIRD
    }

    // 默认用户信息变化辅助类
    private val defaultUserInfoCHangeHeader = UserInfoChangeHelper()

    // 获取用户信息
    internal fun getUserInfos(list: List<YzUserInfo>) {
        // The callback receives the users to resolve and the shared UserInfoChangeHelper; with no
        // callback registered nothing is requested.
        userInfosCallback?.getUserInfo(list, defaultUserInfoCHangeHeader)
    }

    //////////////////////////////////// 用户信息改变通知 start /////////////////////////////
    // 用户信息修改通知
    // 单个用户信息变化修改
    // 所有用户信息变化修改
    private var allUserInfoChangeListeners = ConcurrentLinkedQueue<WeakReference<AllUserInfoChangeListener>>()
    /**
     * Keyed by targetId, so each id has at most one listener, held weakly.
     */
    private var singleUserInfoChangeListeners = ConcurrentHashMap<String, WeakReference<SingleUserInfoChangeListener>>()

    fun setUserInfo(userInfo: YzUserInfo) {
        setUserInfos(listOf(userInfo))
    }

    /**
     * Every all-users listener gets the whole list, then each user goes to the listener for its
     * own targetId. For users A and B with a single listener only for A, the all-users listeners
     * get [A, B] and A's listener gets A, while B is skipped. Collected listeners are skipped but
     * stay queued.
     */
    fun setUserInfos(list: List<YzUserInfo>) {
        allUserInfoChangeListeners.forEach {
            it.get()?.changeUserInfo(list)
        }

        list.forEach {
            singleUserInfoChangeListeners[it.targetId]?.get()?.changeUserInfo(it)
        }
    }

    /**
     * A listener equal to a live entry is not added twice; collected entries are not pruned here.
     */
    internal fun addAllUserInfoChageListener(listener: AllUserInfoChangeListener) {
        allUserInfoChangeListeners.forEach {
            if (it.get() == listener) {
                return
            }
        }

        allUserInfoChangeListeners.add(WeakReference(listener))
    }

    internal fun removeAllUserInfoChageListener(listener: AllUserInfoChangeListener) {
        // Also drops entries whose listener has been collected, so this is where the queue is
        // cleaned.
        allUserInfoChangeListeners.removeAll {
            it.get() == listener || it.get() == null
        }
    }

    internal fun addSingleUserInfoChageListener(targetId: String, listener: SingleUserInfoChangeListener) {
        // A second listener for the same targetId replaces the first.
        singleUserInfoChangeListeners[targetId] = WeakReference(listener)
    }

    internal fun removeSingleUserInfoChageListener(targetId: String) {
        // Removes the entry for the id whatever listener it holds.
        singleUserInfoChangeListeners.remove(targetId)
    }
    //////////////////////////////////// 用户信息改变通知 end //////////////////////////

    /////////////////// 消息列表的消息变动 start ///////////////
    private var refreshListener: MessageListRefreshListener? = null

    // 通知消息列表强制刷新
    internal fun notificationRefresh() {
        // Only the last listener set is called; setting null turns the call into a no-op.
        refreshListener?.onMessageListRefresh()
    }

    fun setOnMessageListRefreshListener(listener: MessageListRefreshListener?) {
        this.refreshListener = listener
    }
    ////////////////// 消息列表的消息变动 end //////////////////
    /**
     * Extension manager, can be used to add customize tab and plugin
     */

    fun addExtension(key: String, value: BaseExtension) =
        ExtensionManager.addExtension(key, value)

    /**
     * Emoticon manager
     */
    fun addEmoticonLayout(baseEmoticonTab: BaseEmoticonTab) = EmoticonManager.addEmoticonLayout(baseEmoticonTab)

    /**
     * Plugin manager
     */
    fun addPlugin(plugin: BasePlugin) =
        PluginManager.addPlugin(plugin)

    //////////////////////// Connect Start///////////////////
    fun getImDeviceId(): String {
        return IMClient.imDeviceId
    }

    fun connect(imConnect: IMConnect, shouldConnect: Boolean? = null) {
        // A null shouldConnect is passed to IMClient.connect as it is.
        IMClient.connect(imConnect, shouldConnect)
    }
    //////////////////////// Connect End ///////////////////
}
