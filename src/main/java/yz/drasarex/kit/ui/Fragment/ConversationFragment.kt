/*
 * Shows a one-to-one chat screen and keeps its list of messages and time labels in step with the
 * IM client. History arrives in pages from the server, or from the local cache when offline, and
 * is appended to the end of `items`. Live, sent and resent messages are inserted at index 0, so
 * index 0 always holds the newest entry. Send and receive callbacks find the matching entry by
 * `sendId`, `msgId` or `isIdentical`, update it in place and refresh only that row. `initFragment`
 * must run first, because it reads the target user from the uri and registers every listener that
 * `onDestroyView` later removes.
 */
package yz.drasarex.kit.ui.Fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.kit_fragment_conversation.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.drakeet.multitype.MultiTypeAdapter

import yz.drasarex.im.IMClient
import yz.drasarex.im.IMConnect
import yz.drasarex.im.UserHelper
import yz.drasarex.im.bean.ChatListBean
import yz.drasarex.im.bean.Pagination
import yz.drasarex.im.bean.UserInfoBean
import yz.drasarex.im.interfaces.OnSocketLinkStateListener
import yz.drasarex.im.interfaces.ReceiveMessageCallback
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.interfaces.SendMessageCallbackImpl
import yz.drasarex.im.message.ImMsgType
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.im.message.TextMessageContent
import yz.drasarex.im.message.TypingMessageContent
import yz.drasarex.im.net.IMAPI
import yz.drasarex.kit.R
import yz.drasarex.kit.SingleUserInfoChangeListener
import yz.drasarex.kit.UserInfoMananger
import yz.drasarex.kit.DrasarexContext
import yz.drasarex.kit.YzDiyUserInfo
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.YzUserInfo
import yz.drasarex.kit.adapter.DateTimeBinder
import yz.drasarex.kit.adapter.MessageLeftBinder
import yz.drasarex.kit.adapter.MessageRightBinder
import yz.drasarex.kit.bean.DateTimeMessage
import yz.drasarex.kit.constant.C
import yz.drasarex.kit.extension.YzIMExtensionLayout
import yz.drasarex.kit.interfaces.ConversationManager
import yz.drasarex.kit.interfaces.IConversationAction
import yz.drasarex.kit.interfaces.OnBinderViewlargeListener
import yz.drasarex.kit.util.GlideEngine
import yz.drasarex.kit.util.loge
import yz.drasarex.kit.util.pictureSelector.PictureSelector
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean
import yz.drasarex.kit.view.IMLinearLayoutManager
import yz.drasarex.kit.view.QqConversationRefreshHeader

/**
 * Coroutines started with `launch` run on the main dispatcher of the `MainScope` delegate.
 * `onDestroyView` cancels only their children, so the scope itself can still be used afterwards.
 */
class ConversationFragment : UriFragment(), ReceiveMessageCallback, SendMessageCallback,
    CoroutineScope by MainScope(), OnBinderViewlargeListener,
    MessageRightBinder.MessageResendListener, OnSocketLinkStateListener,
    SingleUserInfoChangeListener, IConversationAction, YzIMExtensionLayout.IExtensionListener {
    /**
     * Input and extension panel, found in the inflated view during `onCreateView`. It stays null
     * if the layout has no such view, and every use goes through a safe call.
     */
    var extension: YzIMExtensionLayout? = null
    /**
     * Cleared at the start of each history load. It is set back to true only when a page advances
     * `page`.
     */
    var hasMore = false
    /**
     * Send time of the last message added by `disposeMessageData`. It carries across pages so the
     * next page can decide whether a time label is needed at the boundary.
     */
    private var lastSendTime: Long = 0
    /**
     * Seconds left before the typing hint is replaced by the name again. The typing branch of
     * `receive` sets it to 3.
     */
    internal var mCountTime = 0
    private var mToUserId: String? = null
    internal var mToUserName: String? = null
    var selectList: List<MediaBean>? = null
    /**
     * Placeholder filled once by `initUserInfo`. The same instance is handed to
     * `MessageLeftBinder`, so later changes to its fields show in rows without re-registering.
     */
    private val toUserInfo = YzDiyUserInfo("", "", "")
    /**
     * Placeholder for the signed-in user, filled by `initUserInfo` and shared with
     * `MessageRightBinder`. `getNetData` may overwrite its name from server data.
     */
    private val fromUserInfo = YzDiyUserInfo("", "", "")

    /**
     * Counts down the "typing" hint and then restores the conversation name.
     */
    val countDown: Runnable = object : Runnable {
        override fun run() {
            // Trace with `mCountTime` = 3: runs at 0 s (3→2), 1 s (2→1) and 2 s (1→0), and at 3 s
            // it restores the name. Each new typing message removes the pending run and restarts
            // the count, so the hint lasts about 3 s after the last one.
            if (mCountTime > 0) {
                mCountTime--
                handler.postDelayed(this, 1000)
            } else {
                ThreadUtils.runOnUiThread(ResetNameRunnable(this@ConversationFragment))
            }
        }
    }
    /**
     * Backing list of the adapter `apt`, holding `Message` and `DateTimeMessage` entries with the
     * newest at index 0. Every change must be followed by a matching notify call on the UI thread.
     */
    internal val items = ArrayList<Any>()

    /**
     * Next history page to load, starting at 1. `disposeMessageData` increments it after a
     * non-empty page, and page 1 means a full reload that clears `items`.
     */
    var page = 1

    var isFirstLoad = true
    /**
     * Updated by `onResume` and `onPause`. It decides whether received messages are acknowledged
     * as read.
     */
    private var isFragmentVisable = true
    /**
     * Ids of received messages still waiting for a read receipt. They pile up while the fragment
     * is paused and are sent with the next delayed receipt.
     */
    private val msgIdList = ArrayList<String>()

    override fun receive(message: Message) {
        // Only messages sent by the current chat partner are handled here. Messages from this
        // account on other devices arrive through `receiveOtherDevice` instead.
        if (!TextUtils.equals(message.fromUser, mToUserId)) {
            return
        }

        when (message.msgType) {
            ImMsgType.readedMsg.value -> {
                val positionList = mutableListOf<Int>()

                val msgId = message.msgId
                val chatId = message.chatId

                // A receipt with only a chat id marks every message in the list that is not yet
                // READ as READ. A receipt with a msg id only re-renders the row with that id.
                if ((msgId.isNullOrEmpty()) && (!chatId.isNullOrEmpty())) {
                    items.forEachIndexed { index, any ->
                        if (any !is Message || any.sentStatus == Message.SentStatus.READ) {
                            return@forEachIndexed
                        }
                        any.sentStatus = Message.SentStatus.READ
                        any.sentStatusCode = Message.SentStatus.READ.code
                        positionList.add(index)
                    }

                } else if (!message.msgId.isNullOrEmpty()) {
                    var i = items.indexOfFirst { any -> any is Message && any.msgId == message.msgId }
                    if (i >= 0) {
                        positionList.add(i)
                    }
                }

                // Up to 10 rows are refreshed one by one. Larger batches fall back to a single
                // full refresh.
                if (positionList.size <= 10) {
                    positionList.forEach {
                        changeItem(it)
                    }

                } else {
                    ThreadUtils.runOnUiThread {
                        apt.notifyDataSetChanged()
                    }
                }

            }
            ImMsgType.offlineMsg.value, ImMsgType.onlineMsg.value, ImMsgType.forceOfflineMsg.value -> {
            }
            ImMsgType.typingMsg.value -> {
                // The `post` runs the text change on the view's thread. The safe call skips it
                // when the view is gone.
                ac_conversation_name?.post {
                    ac_conversation_name.text = getString(R.string.kit_the_other_is_typing)
                }
                handler.removeCallbacks(countDown)
                mCountTime = 3
                handler.postDelayed(countDown, 0)
            }
            else -> {
                addNewMessage(message)
                // The `!!` throws if a received chat message has no msgId.
                msgIdList.add(message.msgId!!)
                if (isFragmentVisable) {
                    // After a 2 s delay, every id collected so far is acknowledged in one
                    // readedMsg. The list is then cleared, so ids arriving during the delay go out
                    // in the same receipt.
                    handler.postDelayed({
                        IMClient.instance.sendMessage(
                            Message.createMessage(
                                UserHelper.user?.user_id ?: "",
                                mToUserId
                                        ?: "",
                                msgIdList, arrayListOf(),
                                ImMsgType.readedMsg.value
                            ),
                            null
                        )
                        msgIdList.clear()
                    }, 2000)
                }

            }
        }
    }

    override fun receiveOtherDevice(message: Message) {
        addNewMessage(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.kit_fragment_conversation, container, false)
        // Looked up before `initFragment` runs, so `initEvent` can attach the listener to it.
        extension = findViewById(view, R.id.drasarex_extension)
        // Registers this fragment as the target of conversation actions coming through `YzIM`.
        YzIM.setIConversationAction(this)
        return view
    }

    private fun disposeUri(uri: Uri?) {
        // Both values are required. If either query parameter is missing, a toast is shown and the
        // activity is finished.
        mToUserId = uri?.getQueryParameter(C.TO_USER_ID)
        mToUserName = uri?.getQueryParameter(C.TO_USER_NAME)

        if (mToUserId == null || mToUserName == null) {
            ToastUtils.showShort("\u53c2\u6570\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165")
            activity?.finish()
        }
    }


    override fun onResume() {
        super.onResume()
        isFragmentVisable = true
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the unread count for this partner again when leaving, so messages received while
        // the screen was open are not counted.
        DrasarexContext.instance.unreadMessagesClear(mToUserId ?: "")
        isFragmentVisable = false
        YzIM.currentTargetId = ""
        IMClient.imHelper.removeSocketReconnectionListener(this)
        YzIM.removeSingleUserInfoChageListener(toUserInfo.targetId)
        // Drops every receive callback whose referenced value is this fragment, which undoes the
        // registration made in `initData`.
        IMClient.imHelper.receiveMessageHashMap.entries.removeAll { it.value.get() === this }
        // Cancels any history or user-info request still running, so no result reaches the
        // destroyed views.
        coroutineContext.cancelChildren()
    }

    override fun initFragment() {
        // Order matters here. `disposeUri` sets `mToUserId`, `initUserInfo` copies it into
        // `toUserInfo.targetId`, and only then can the target id and listeners be registered and
        // data loaded.
        disposeUri(uri)
        this.initUserInfo()
        YzIM.currentTargetId = toUserInfo.targetId
        IMClient.imHelper.addSocketReconnectionListener(this)
        YzIM.addSingleUserInfoChageListener(toUserInfo.targetId, this)
        this.initView()
        this.initRecyclerView()
        this.initData()
        this.initEvent()
        this.initAction()
    }

    private fun initUserInfo() {

        // The empty-id guard makes this block run only once per fragment instance.
        if (toUserInfo.targetId.isEmpty()) {
            toUserInfo.targetId = mToUserId ?: ""
            toUserInfo.name = mToUserName ?: ""
            toUserInfo.avatar =
                UserInfoMananger.optUserInfoAvatar(context, toUserInfo.targetId)

            // With the THIRD strategy the avatar lookup is delegated to `YzIM.getUserInfos`. With
            // the IM strategy it is fetched from the server in a coroutine.
            if (YzIM.AvatarStrategy.THIRD == YzIM.useAvatarStrategy) {
                YzIM.getUserInfos(arrayListOf(YzUserInfo(toUserInfo.targetId, toUserInfo.name, "${toUserInfo.avatar}")))
            } else if (YzIM.useAvatarStrategy == YzIM.AvatarStrategy.IM) {
                launch {
                    val request = IMAPI.userInfo(toUserInfo.targetId)
                    val avatar =
                        request?.data?.let { (it as List<UserInfoBean?>)[0]?.avatar }

                    // The shared user info is updated only when the server avatar differs from the
                    // cached one.
                    if (null != avatar && avatar != toUserInfo.avatar) {
                        YzIM.setUserInfo(
                            YzUserInfo(
                                toUserInfo.targetId,
                                toUserInfo.name,
                                avatar
                            )
                        )
                    }
                }
            }
        }

        if (fromUserInfo.targetId.isEmpty()) {
            fromUserInfo.targetId = UserHelper.user?.user_id ?: ""
            val userInfo = UserInfoMananger.getDiyUserInfo(fromUserInfo.targetId)
            fromUserInfo.name = userInfo?.name ?: ""
            // `YzIM.myUserAvatar` wins over the stored avatar. When the two differ, the stored
            // user info is replaced with it.
            fromUserInfo.avatar = YzIM.myUserAvatar ?: userInfo?.avatar

            if (YzIM.myUserAvatar != null && YzIM.myUserAvatar != userInfo?.avatar) {
                UserInfoMananger.putDiyUserInfo(fromUserInfo)
            }
        }
    }

    /**
     * Clears the unread count and runs the actions passed in the activity's extra data.
     */
    private fun initAction() {
        DrasarexContext.instance.unreadMessagesClear(mToUserId ?: "")
        // Each string in the "actions" array of the extra bundle triggers an action, and unknown
        // strings are ignored.
        activity?.intent?.getBundleExtra(C.EXCESS_DATA)?.getStringArray("actions")?.forEach {
            when (it) {
                "actions_open_common_language" -> {
                    showExtension("commonlanguage")
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Pull-to-refresh loads the next older page, because `page` has already been advanced past
        // the pages shown.
        ac_conversation_srl.setOnRefreshListener {
            getHistoryChatList()
        }

        ac_conversation_srl.setRefreshHeader(QqConversationRefreshHeader(ac_conversation_srl.context))

        val its = ac_conversation_rl.itemAnimator as SimpleItemAnimator
        // With change animations off, `notifyItemChanged` calls for status updates redraw the row
        // in place without a cross-fade.
        its.supportsChangeAnimations = false
        its.changeDuration = 0
    }

    fun initEvent() {
        DrasarexContext.instance.setOnBinderViewlargeListener(this)
        fg_back_iv.setOnClickListener { activity?.finish() }
        extension?.setOnExtensionListener(this)
    }

    internal fun sendAllReadedMsg(chatIds: List<String>?) {
        // Returns without sending when the list is null or empty.
        chatIds ?: return
        if (chatIds.isEmpty()) {
            return
        }
        // Duplicates are removed by going through a set, so ["a","a","b"] is sent as ["a","b"].
        val readedChatIds = chatIds.toMutableSet().toMutableList() as ArrayList<String>

        if (readedChatIds.isNotEmpty()) {
            IMClient.instance.sendMessage(
                Message.createMessage(
                    UserHelper.user?.user_id ?: "",
                    mToUserId ?: "",
                    arrayListOf(), readedChatIds,
                    ImMsgType.readedMsg.value
                ),
                SendMessageCallbackImpl()
            )
        }
    }

    private fun initData() {
        ac_conversation_name.text = mToUserName
        // Registers for messages from this partner, keyed by their id.
        IMClient.instance.addReceiveMessageCallback(mToUserId ?: "", this)
        // When the socket is not connected yet, nothing loads here. `onSocketLinkSuccess` loads
        // the first page once the link is up.
        if (IMClient.isConnect) {
            getHistoryChatList()
        }
    }


    private fun getHistoryChatList() {
        launch {
            try {
                hasMore = false

                // Offline, page 1 comes from the local cache and later pages only show a toast.
                // Exceptions, including the ones thrown by `getCacheData`, are printed, and the
                // refresh indicator is stopped in any case.
                if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                    if (this@ConversationFragment.page == 1) {
                        getCacheData()
                    } else {
                        ToastUtils.showShort("\u5f53\u524d\u6ca1\u6709\u7f51\u7edc\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                    }

                } else {
                    getNetData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ThreadUtils.runOnUiThread {
                    ac_conversation_srl?.finishRefresh()
                }

            }
        }
    }

    /**
     * Loads the current page of the chat history from the server.
     */
    internal suspend fun getNetData() {
        withContext(Dispatchers.IO) {
            try {
                // Network call on the IO dispatcher for the page number held in `page`.
                val request = IMAPI.chatListFromTargetId(mToUserId ?: "", page)

                if (request?.isSuccess == true) {
                    val chatListData = request.data as ChatListBean?
                    val messages = chatListData?.messages
                        ?.filter { it.to_user_id == mToUserId || it.user_id == mToUserId }
                        ?.mapTo(ArrayList()) {
                            // Takes the signed-in user's display name from whichever side of the
                            // message is not the partner.
                            if (it.to_user_id == mToUserId && fromUserInfo.name != it.user_name) {
                                fromUserInfo.name = it.user_name
                            } else if (it.user_id == mToUserId && fromUserInfo.name != it.to_user_name) {
                                fromUserInfo.name = it.to_user_name
                            }

                            val message = Message()
                            message.fromUser = it.user_id
                            message.msgId = it.id
                            message.toUser = it.to_user_id
                            message.msgType = it.type
                            message.sentStatusCode = it.status
                            message.sentStatus = Message.SentStatus.valueOf(it.status)
                            message.sendTime = it.created_at.toLong()
                            message.fromUserName = it.user_name
                            message.chatId = it.chat_id

                            // Build the content with the class registered for the message type
                            message.content = IMClient.imHelper.messageTags[it.type ?: ""]
                                ?.getDeclaredConstructor(String::class.java)
                                ?.newInstance(it.content)
                            message
                        }
                    // `items` is cleared and filled on the main thread, so it is never changed
                    // while the adapter reads it.
                    withContext(Dispatchers.Main) {
                        if (this@ConversationFragment.page == 1) {
                            items.clear()
                        }
                        disposeMessageData(messages, chatListData?.pagination)
                    }
                } else {
                    // A non-null but unsuccessful response triggers a new connection. A null
                    // response does nothing.
                    if (null != request) {
                        IMClient.connect(IMConnect.NEW, true)

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                loge(e, this.javaClass.simpleName)
            }
        }
    }

    /**
     * Loads the current page of the chat history from the local cache.
     */
    internal fun getCacheData(): Boolean {
        val requestFromUserId = UserHelper.user?.user_id
        if (null == requestFromUserId || requestFromUserId.isEmpty()) {
            // The missing ids are thrown as exceptions. `getHistoryChatList` catches and prints
            // them.
            throw NullPointerException("user_id is null")
        }
        val requestToUserId = mToUserId
        if (null == requestToUserId || requestToUserId.isEmpty()) {
            throw NullPointerException("to_user_id is empty")
        }

        disposeMessageData(
            IMClient.instance.getCacheChatsFromPrivate(
                DrasarexContext.instance.applicationContext, UserHelper.user?.user_id ?: "",
                mToUserId ?: "", (page - 1) * C.PAGE_SIZE
            ), null
        )
        return true
    }

    private fun disposeMessageData(
        messageList: List<Message>?,
        pagination: Pagination?
    ) {

        // Start of the rows to mark as changed. When the list already holds rows, the trailing
        // time label may be replaced by a message, so the last old index is refreshed too.
        var positionStart = if (items.size > 1) items.lastIndex else 0
        val oldSize = items.size
        messageList?.forEachIndexed { index, message ->
            if (index == 0) {
                // Before the first message of a page, a trailing time label is removed and its
                // time restored. This lets the label move below the first messages of the new
                // page.
                items.lastOrNull()?.let {
                    if (it is DateTimeMessage) {
                        items.removeAt(items.lastIndex)
                        lastSendTime = it.time
                    }
                }
            }

            // The incoming list runs from newest to oldest. When the previous message is more than
            // `TIME_IMTERVAL` newer, a label with that newer time closes its group. For example,
            // 1000 then 500 gives message(1000), label(1000), message(500).
            if (lastSendTime - message.sendTime > TIME_IMTERVAL) {
                items.add(DateTimeMessage(lastSendTime))
            }
            items.add(message)
            lastSendTime = message.sendTime
        }

        // The oldest group also gets a closing label.
        if (items.isNotEmpty() && items.last() !is DateTimeMessage) {
            items.add(DateTimeMessage(lastSendTime))
        }

        ThreadUtils.runOnUiThread {

            // The layout manager and adapter are attached on the first load only. `stackFromEnd`
            // is set when fewer than 10 items are loaded.
            if (ac_conversation_rl?.adapter == null) {
                ac_conversation_rl?.layoutManager =
                    IMLinearLayoutManager(ac_conversation_rl.context, RecyclerView.VERTICAL, true)
                        .also {
                            it.stackFromEnd = items.size < 10
                        }
                ac_conversation_rl?.adapter = apt
            }

            // Sends read receipts for the chat ids of the page just loaded.
            sendAllReadedMsg((messageList?.mapNotNull { it.chatId }))

            if (this@ConversationFragment.page == 1) {
                apt.notifyDataSetChanged()
                if (items.size >= 10) {
                    handler.postDelayed({
                        ac_conversation_rl?.layoutManager?.scrollToPosition(0)
                    }, 500)
                }
            } else {
                // Example: with 21 old items, row 20 is refreshed and the new rows are inserted
                // from index 21.
                apt.notifyItemRangeChanged(positionStart, oldSize - positionStart)
                apt.notifyItemRangeInserted(oldSize, items.size - oldSize)
            }

            // With cache data (no pagination) or while more server pages exist, an empty page
            // turns pull-to-refresh off. Otherwise `page` advances.
            if (pagination == null || pagination.page * pagination.per_page < pagination.total) {
                if ((messageList?.size ?: 0) <= 0) {
                    hasMore = false
                    ac_conversation_srl?.setEnableRefresh(false)
                } else {
                    this@ConversationFragment.page++
                    hasMore = true
                }
            } else {
                // The page also advances when the server reports no more pages.
                this@ConversationFragment.page++
                hasMore = true
            }

            isFirstLoad = false
        }

    }


    private fun getLastTime(): Long {
        return getLastTime(0)
    }

    /**
     * Time of the first Message or DateTimeMessage found at or after [index], 0 if none.
     */
    private fun getLastTime(index: Int): Long {

        // Returns 0 for an empty list, so the first new message always gets a time label.
        if (index >= items.size) return 0
        return when (val item = items[index]) {
            is Message -> item.sendTime
            is DateTimeMessage -> item.time
            else -> getLastTime(index + 1)
        }
    }

    private fun changeItem(index: Int) {
        ThreadUtils.runOnUiThread {
            // The payload 1 asks for a partial rebind of the row rather than a full one.
            apt.notifyItemChanged(index, 1)
        }
    }

    /**
     * Inserts a message at the top, preceded by a time label when enough time has passed.
     */
    private fun addNewMessage(message: Message) {
        val newItems = ArrayList<Any>()
        // `getLastTime()` reads the newest entry at index 0. For example, last 1000 and new 1300
        // gives 300 > 180, so a label is added.
        if (message.sendTime - getLastTime() > TIME_IMTERVAL) {
            newItems.add(DateTimeMessage(message.sendTime))
        }
        // The message goes before its label, so the label ends up at the older side, matching the
        // order built by `disposeMessageData`.
        newItems.add(0, message)
        insertItems(newItems)
    }

    private fun insertItem(item: Any) {
        ThreadUtils.runOnUiThread {
            items.add(0, item)
            apt.notifyItemInserted(0)
            handler.postDelayed({ ac_conversation_rl?.layoutManager?.scrollToPosition(0) }, 300)
        }
    }

    private fun insertItems(item: List<Any>) {
        // The insert and notify happen together on the UI thread. The scroll to the newest row is
        // delayed 300 ms so it runs after the insert layout.
        ThreadUtils.runOnUiThread {
            items.addAll(0, item)
            apt.notifyItemRangeInserted(0, item.size)
            handler.postDelayed({ ac_conversation_rl?.layoutManager?.scrollToPosition(0) }, 300)
        }
    }

    override fun onSuccess(message: Message) {
        try {
            message.fromUserName = mToUserName
            // Finds the local copy by the `sendId` set when sending. If there is no match, the
            // index is -1, `elementAtOrNull` returns null and nothing is updated.
            val index =
                items.indexOfFirst { it is Message && it.sendId == message.sendId }
            val origMsg = items.elementAtOrNull(index) as? Message

            origMsg?.let {
                it.sentStatusCode = message.sentStatusCode
                it.sentStatus = message.sentStatus
                // Copies the server's msgId, so later read receipts with that id can find this
                // row.
                it.msgId = message.msgId
                it.contentJson = message.contentJson
                changeItem(index)
                ConversationManager.onSendMessageCallBack?.onSendMsg(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(message: Message, error: IMClient.ErrorCode) {
        // Same matching as `onSuccess`. The error status is copied onto the shown message, but no
        // send callback is fired.
        val index = items.indexOfFirst { it is Message && it.sendId == message.sendId }
        val origMsg = (items.elementAtOrNull(index) as? Message).apply {
            this?.contentJson = message.contentJson
            this?.msgId = message.msgId
            this?.sentStatus = message.sentStatus
            this?.sentStatusCode = message.sentStatusCode
        }
        origMsg?.let { changeItem(index) }
    }

    override fun onAttached(message: Message) {
    }

    /**
     * Opens a preview of all image messages, starting at the clicked image.
     */
    override fun onBinderViewlarge(imsg: ImageMessageContent) {
        val gallery = arrayListOf<MediaBean>()
        for (item in items) {
            if (item is Message && ImMsgType.imageMsg.value == item.msgType) {
                val content = item.content as ImageMessageContent
                val mb = MediaBean()
                mb.path = content.url
                mb.fileName = content.filename
                mb.width = content.width
                mb.height = content.height
                // Each image is inserted at the front, so the gallery runs from oldest to newest
                // while `items` runs from newest to oldest.
                gallery.add(0, mb)
            }
        }

        if (gallery.isNotEmpty()) {
            // Opens at the last image whose path equals the clicked URL, or at the first image
            // when none matches.
            val index =
                gallery.indexOfLast { it.path != null && imsg.url == it.path }
                    .coerceAtLeast(0)

            activity?.let {
                PictureSelector.create(it).themeStyle(R.style.kit_picture_default_style)
                    .isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(index, gallery)
            }
        }
    }

    /**
     * Closes the extension panel and keyboard when a touch starts outside of the extension.
     */
    fun dispatchTouchEvent(ev: MotionEvent) {
        // Only the start of a touch gesture is checked, so moves and lifts never close the panel.
        if (ev.action == MotionEvent.ACTION_DOWN && isShouldHideKeyboard(ev)) {
            closeExtensionAndKeybord()
        }
    }

    /**
     * Returns true when the touch lies outside of the extension layout.
     */
    private fun isShouldHideKeyboard(event: MotionEvent): Boolean {
        extension?.let { yie ->
            val excitionPosition = intArrayOf(0, 0)
            yie.getLocationInWindow(excitionPosition)
            val left = excitionPosition[0]
            val top = excitionPosition[1]
            val bottom = top + yie.height
            val right = left + yie.width

            // The bounds come from `getLocationInWindow` and are compared with the event's x and
            // y. The edges are exclusive, so a touch exactly on a border counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Gap that opens a new time group. Messages sent from this screen store `sendTime` in seconds,
     * so for them 180 means three minutes.
     */
    private val TIME_IMTERVAL = 180

    internal val apt: MultiTypeAdapter by lazy {

        val mt = MultiTypeAdapter().apply {
            register(DateTimeMessage::class.java, DateTimeBinder())
            // Each `Message` goes to one of two binders. The linker picks index 0 (right binder)
            // for the signed-in user's own messages and index 1 (left binder) for all others.
            register(Message::class.java)
                .to(MessageRightBinder(fromUserInfo, this@ConversationFragment), MessageLeftBinder(toUserInfo))
                .withLinker { _, m ->
                    return@withLinker if (m.fromUser == (UserHelper.user?.user_id ?: "")) 0 else 1
                }
            // The adapter shares the fragment's `items` list rather than holding a copy, so every
            // mutation must be followed by a notify call.
            this.items = this@ConversationFragment.items
        }
        mt
    }

    override fun onMessageResend(message: Message) {
        // The resend gets the current time in seconds, so a message re-added to the list sorts as
        // newest.
        message.sendTime = System.currentTimeMillis() / 1000
        val index =
            items.indexOfFirst { it is Message && it.sendId == message.sendId }
        // A message still in the list is switched to SENDING in place. One that is no longer
        // listed is added again at the top.
        if (index >= 0) {
            message.sentStatus = Message.SentStatus.SENDING
            message.sentStatusCode = Message.SentStatus.SENDING.code
            apt.notifyItemChanged(index)
        } else {
            addNewMessage(message)
        }
        // Passing this fragment as the callback routes the result to `onSuccess` or `onError`,
        // which match the message by `sendId`.
        IMClient.instance.sendMessage(message, this)
    }

    override fun onSocketLinkSuccess() {
        // Loads only while `page` is still 1, so a reconnect does not reload history that has
        // already been paged in.
        if (page == 1) {
            getHistoryChatList()
        }
    }

    override fun onSocketLinkError() {
    }

    override fun onCallbackStatusError() {
    }

    override fun onParamsStatusError() {
    }

    override fun changeUserInfo(userInfo: YzUserInfo) {
        // Returns early when the new avatar equals the partner's current one. The comparison uses
        // the string form, so a null avatar is compared as "null".
        if (userInfo.avatar == "${toUserInfo.avatar}") {
            return
        }
        UserInfoMananger.addOrUpdateUserInfo(context, userInfo)


        val indexList = mutableListOf<Int>()
        // Collects the rows of messages sent by the partner, since only those show the partner's
        // avatar.
        items.forEachIndexed { index, any ->
            if (any !is Message || any.fromUser != toUserInfo.targetId) {
                return@forEachIndexed
            }

            indexList.add(index)
        }

        if (indexList.size <= 10) {
            indexList.forEach {
                changeItem(it)
            }

        } else {
            ThreadUtils.runOnUiThread {
                apt.notifyDataSetChanged()
            }
        }

    }

    override fun sendLocalMessage(message: Message) {
        // Addresses the locally built message to the current partner before it is shown.
        message.toUser = mToUserId
        addNewMessage(message)
    }

    override fun updateLocalSuccessMessage(message: Message) {
        val index = items.indexOfFirst { it is Message && it.isIdentical(message) }
        // Does nothing when the message is not in the list, and the send callback is then not
        // fired either.
        if (index == -1) return

        updateLocalStatusMessage(message)
        ConversationManager.onSendMessageCallBack?.onSendMsg(message)
    }

    override fun updateLocalStatusMessage(message: Message) {
        val index = items.indexOfFirst { it is Message && it.isIdentical(message) }
        if (index == -1) return
        // When `items` holds a different instance, the new fields are copied into it. The adapter
        // keeps showing the same object and only its row is refreshed.
        if (items[index] != message) {
            //old message and new message isn't equal
            (items[index] as Message).apply {
                id = message.id
                msgId = message.msgId
                chatId = message.chatId
                msgIdList = message.msgIdList
                chatIdList = message.chatIdList
                content = message.content
                msgType = message.msgType
                toUser = message.toUser
                fromUser = message.fromUser
                fromUserName = message.fromUserName
                sentStatus = message.sentStatus
                sentStatusCode = message.sentStatusCode
                ext = message.ext
                contentJson = message.contentJson
            }
        }
        changeItem(index)
    }

    override fun onSendClickListener(view: View, text: String) {

        // Refuses an empty text or a single space. Longer whitespace-only text is still sent.
        if (text.isEmpty() || text == " ") {
            val toast = Toast.makeText(
                requireActivity(),
                getString(R.string.kit_can_not_send_empty_message),
                Toast.LENGTH_SHORT
            )
            toast.show()
            return
        } else {
            val textMsg = Message.createMessage(
                UserHelper.user?.user_id ?: "",
                mToUserId ?: "", TextMessageContent(text)
            )
            // The nanosecond clock is truncated to Int to give a local id. `onSuccess` and
            // `onError` later use it to find this message.
            textMsg.sendId = System.nanoTime().toInt()
            textMsg.msgType = ImMsgType.textMsg.value
            textMsg.sentStatusCode = Message.SentStatus.SENDING.code
            textMsg.sentStatus = Message.SentStatus.SENDING
            // Stored in seconds, like the other send times this screen sets.
            val sendTime = System.currentTimeMillis() / 1000
            textMsg.sendTime = sendTime
            addNewMessage(textMsg)
            IMClient.instance.sendMessage(textMsg, this@ConversationFragment)

        }
    }

    override fun onTypingMonitor(s: CharSequence?) {
        val typingContent = TypingMessageContent()
        val typingMessage = Message.createMessage(
            UserHelper.user?.user_id ?: "",
            mToUserId ?: "", typingContent
        )
        // A typing notice is sent on every text change. Its result is not tied to any row in the
        // list.
        IMClient.instance.sendMessage(typingMessage, SendMessageCallbackImpl())
    }

    override fun onExtensionChange(isVisibilityKeyboard: Boolean, isVisibilityExtendsion: Boolean) {

        if (isVisibilityKeyboard || isVisibilityExtendsion) {
            // Scrolls to index 0, the newest message, whenever the keyboard or the extension panel
            // opens.
            ac_conversation_rl?.scrollToPosition(0)
        }
    }

    override fun getConversationFragment(): Fragment = this
    override fun getConversationActivity(): Activity = requireActivity()

    override fun closeExtensionAndKeybord() {
        extension?.closeExtensionAndKeybord()
    }

    override fun showExtension(key: String) {
        extension?.showExtension(key)
    }

    private fun initView() {}

    companion object {
        private var TAG = "ConversationFragment"
        fun getTAG(): String = TAG
    }
}
