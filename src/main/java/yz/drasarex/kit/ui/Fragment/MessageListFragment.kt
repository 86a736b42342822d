/*
 * Shows the conversation list. A system notice row stays at index 0, followed by one row per chat
 * partner and any custom rows the host sends in. load() fetches chat pages from the IM server,
 * driven by pull-to-refresh and load-more. Page 1 refreshes the notice row and replaces the chat
 * rows, while later pages append. Incoming messages, messages sent from other devices, system
 * notices, unread clears and user info changes all edit the shared items list in place through
 * upsert or an index lookup, then notify the adapter. onDestroy cancels the coroutine scope and
 * unregisters the YzIM and unread-clear listeners.
 */
package yz.drasarex.kit.ui.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import yz.drasarex.im.IMClient
import yz.drasarex.im.UserHelper
import yz.drasarex.im.bean.Chat
import yz.drasarex.im.interfaces.ReceiveMessageCallback
import yz.drasarex.im.interfaces.ReceiveSystemNoticeCallback
import yz.drasarex.im.message.Message
import yz.drasarex.im.message.MessageContent
import yz.drasarex.im.message.SystemNotice
import yz.drasarex.kit.AllUserInfoChangeListener
import yz.drasarex.kit.DrasarexContext
import yz.drasarex.kit.R
import yz.drasarex.kit.SendMessageListItemMessageListener
import yz.drasarex.kit.UnreadMessagesClearListener
import yz.drasarex.kit.UserInfoMananger
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.YzUserInfo
import yz.drasarex.kit.adapter.BaseMessageListBinder
import yz.drasarex.kit.adapter.DefaultMessageListBinder
import yz.drasarex.kit.adapter.SystemNoticeMessageListBinder
import yz.drasarex.im.net.IMAPI

/**
 * 会话列表: 系统通知一行在最前, 其后是与各用户的会话 (新的在前), 以及宿主经
 * YzIM.sendMessageListItemMessage 送来的自定义行。会话从 IM 服务端分页加载, 收到消息、
 * 系统通知、未读清除和用户信息变化时就地更新。
 */
class MessageListFragment : Fragment(), CoroutineScope by MainScope(), UnreadMessagesClearListener,
    SendMessageListItemMessageListener, ReceiveMessageCallback, ReceiveSystemNoticeCallback,
    AllUserInfoChangeListener {

    /**
     * This is the list the adapter displays, by reference. Its order is the notice row first if
     * present, then the other rows newest first, and every mutation needs a notify call
     * afterwards.
     */
    private val items = ArrayList<BaseMessageListBinder.MessageListItemBean>()
    private val adapter = MultiTypeAdapter()
    /**
     * This is null until onCreateView runs, so the load coroutine reaches it only through safe
     * calls.
     */
    private var refresh: SmartRefreshLayout? = null
    /**
     * Records a hideTitleLayout call made before the view exists, so that onViewCreated can apply
     * it later.
     */
    private var titleHidden = false
    /**
     * The next page to request. A refresh resets it to 1, load-more increments it, and load
     * decrements it again when a load-more request fails.
     */
    private var page = 1

    init {
        // 宿主可能在视图建好之前就送来自定义行, 所以一创建就开始接收
        YzIM.addSendMessageListItemMessageListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These callbacks feed onMessage, receiveSysNotice, onClear and changeUserInfo, which all
        // mutate items.
        IMClient.instance.addReceiveMessageCallback(this)
        IMClient.instance.addReceiveSysNoticeCallBakc(this)
        DrasarexContext.instance.addUnreadMessagesClearListener(this)
        YzIM.addAllUserInfoChageListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.kit_fragment_message_list, container, false)
        adapter.register(DefaultMessageListBinder.DefaultMessageListItem::class.java, DefaultMessageListBinder())
        adapter.register(
            SystemNoticeMessageListBinder.SystemNoticeMessageListItem::class.java,
            SystemNoticeMessageListBinder()
        )
        // The host gets the adapter after the two built-in binders are registered, so it can
        // register binders for its own row classes.
        YzIM.registerMessageListItem(adapter)
        adapter.items = items

        val recyclerView = view.findViewById<RecyclerView>(R.id.kit_message_list_rv)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter

        refresh = view.findViewById<SmartRefreshLayout>(R.id.kit_message_list_srl).apply {
            // A width or height of 0 or less falls back to MATCH_PARENT or WRAP_CONTENT. For
            // example, width 0 and height 200 gives MATCH_PARENT × 200 px.
            YzIM.imMessageListRefreshHeaderBean?.let {
                it.header.getView().layoutParams = ViewGroup.LayoutParams(
                    if (it.width > 0) it.width else ViewGroup.LayoutParams.MATCH_PARENT,
                    if (it.height > 0) it.height else ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setRefreshHeader(it.header)
            }
            setOnRefreshListener {
                // Resetting to 1 makes load() replace the chat rows and refetch the latest system
                // notice.
                page = 1
                load()
            }
            setOnLoadMoreListener {
                // The page is incremented before load(), which copies it into loadPage.
                page++
                load()
            }
        }
        view.findViewById<View>(R.id.kit_title_back).setOnClickListener { activity?.onBackPressed() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a hideTitleLayout call that arrived before the view existed.
        if (titleHidden) hideTitleLayout()
        load()
    }

    /** 隐藏标题栏 (嵌在宿主页面中时) */
    fun hideTitleLayout() {
        titleHidden = true
        view?.findViewById<View>(R.id.kit_title_layout)?.visibility = View.GONE
    }

    /**
     * 从 IM 服务端加载第 page 页会话 (新的在前): 第 1 页替换已有的会话行并一并取最新的系统通知,
     * 之后的页接在后面。
     */
    private fun load() {
        // The page is captured before launching, so a refresh that changes page while this request
        // is in flight does not change how these results are merged.
        val loadPage = page
        launch {
            val myId = UserHelper.user?.user_id ?: ""
            if (loadPage == 1) {
                // Only the newest notice from page 1 feeds the row. addCount 0 keeps the current
                // unread count, and a missing timestamp becomes 0.
                IMAPI.noticeList(1)?.takeIf { it.isSuccess }?.data?.firstOrNull()?.let {
                    updateSystemNotice(it.title ?: "", (it.timestamp ?: 0).toLong(), 0)
                }
            }
            val request = IMAPI.chatList(loadPage)
            // A failed or null response yields no rows, so the rest of the coroutine still runs
            // and finishes the refresh UI.
            val rows = (request?.takeIf { it.isSuccess }?.data?.chats ?: mutableListOf()).map { toItem(it, myId) }
            if (loadPage == 1) {
                // Old chat rows are dropped only on success, so a failed refresh keeps what was
                // shown. Notice and custom rows are never removed here.
                if (request?.isSuccess == true) items.removeAll { it is DefaultMessageListBinder.DefaultMessageListItem }
                // Rows arrive newest first, and upsert inserts just below the notice row. Going in
                // reverse keeps the server order: for A, B, C it inserts C, then B above it, then
                // A, giving notice, A, B, C. A single notify follows later.
                rows.asReversed().forEach { upsert(it, false) }
            } else {
                // Any existing row for the same target is removed before appending, so a chat that
                // moved between pages appears only once.
                rows.forEach { row ->
                    items.removeAll { it is DefaultMessageListBinder.DefaultMessageListItem && it.targetId == row.targetId }
                    items.add(row)
                }
            }
            if (YzIM.useAvatarStrategy == YzIM.AvatarStrategy.THIRD && rows.isNotEmpty()) {
                // A null avatar is sent as an empty string.
                YzIM.getUserInfos(rows.map { YzUserInfo(it.targetId, it.name, "${it.headSource ?: ""}") })
            }
            adapter.notifyDataSetChanged()
            refresh?.finishRefresh()
            // The branches are checked in order. Page 1 re-enables load-more. A failed load-more
            // rolls page back so the next pull retries the same page. An empty page marks the end
            // of the list.
            when {
                loadPage == 1 -> refresh?.setNoMoreData(false)
                request?.isSuccess != true -> {
                    page--
                    refresh?.finishLoadMore()
                }
                rows.isEmpty() -> refresh?.finishLoadMoreWithNoMoreData()
                else -> refresh?.finishLoadMore()
            }
        }
    }

    private fun toItem(chat: Chat, myId: String) = DefaultMessageListBinder.DefaultMessageListItem().apply {
        // The target is side_user's id if it is non-empty. Otherwise it is the participant who is
        // not the current user, e.g. from = me and to = u2 gives u2.
        targetId = chat.side_user?.id?.takeIf { it.isNotEmpty() }
            ?: if (chat.from_user_id == myId) chat.to_user_id else chat.from_user_id
        name = chat.side_user?.name ?: targetId
        headSource = chat.side_user?.avatar?.takeIf { it.isNotEmpty() }
            ?: UserInfoMananger.optUserInfoAvatar(context, targetId)
        // Uses the newest message's created_at, falling back to the chat's active_at.
        time = (chat.new_message.created_at ?: chat.active_at).toLong()
        content = shortShow(chat.new_message.type, chat.new_message.content)
        count = chat.new_message_count
    }

    /** 消息的列表摘要: 按类型生成内容后取 msgShortShow, 未注册的类型显示原文 */
    private fun shortShow(type: String?, content: String?): String {
        // messageTags maps a type to a content class. That class is built through its String
        // constructor to get msgShortShow. An unknown type, or any exception during construction,
        // shows the raw content instead.
        val clazz = IMClient.imHelper.messageTags[type ?: ""] ?: return content ?: ""
        return try {
            (clazz.getDeclaredConstructor(String::class.java).newInstance(content ?: "") as MessageContent).msgShortShow()
        } catch (e: Exception) {
            content ?: ""
        }
    }

    /** 同 targetId 且同类的行就地替换并移到最前 (系统通知之后), 没有则新增 */
    private fun upsert(item: BaseMessageListBinder.MessageListItemBean, notify: Boolean = true) {
        // A match needs both the same targetId and the same class, so a custom row and a chat row
        // with one id can coexist.
        val old = items.indexOfFirst { it.targetId == item.targetId && it.javaClass == item.javaClass }
        if (old >= 0) items.removeAt(old)
        // Notice rows go to index 0. Any other row goes to the first non-notice index, or to the
        // end if only notice rows exist. For example, upserting B into [Notice, A, B] gives
        // [Notice, B, A].
        val top = if (item is SystemNoticeMessageListBinder.SystemNoticeMessageListItem) 0
        else items.indexOfFirst { it !is SystemNoticeMessageListBinder.SystemNoticeMessageListItem }.let { if (it < 0) items.size else it }
        items.add(top, item)
        if (notify) adapter.notifyDataSetChanged()
    }

    private fun updateSystemNotice(content: String, time: Long, addCount: Int) {
        // The previous notice row supplies the avatar and the base unread count. load() adds 0 to
        // that count, and each received notice adds 1.
        val old = items.firstOrNull { it is SystemNoticeMessageListBinder.SystemNoticeMessageListItem }
        upsert(SystemNoticeMessageListBinder.SystemNoticeMessageListItem().apply {
            targetId = SYSTEM_NOTICE_ID
            name = context?.getString(R.string.kit_system_notice) ?: ""
            headSource = old?.headSource
            this.content = content
            this.time = time
            count = (old?.count ?: 0) + addCount
        })
    }

    /** 收到消息时更新 targetId 一行; 只处理已注册的消息类型 (不含 typing 与已读等事件) */
    private fun onMessage(message: Message, targetId: String?, countUnread: Boolean) {
        // Rows are only made for message types registered in messageTags. "typing" is skipped
        // explicitly, and so is a missing target.
        val type = message.msgType ?: return
        if (targetId.isNullOrEmpty() || type == "typing" || !IMClient.imHelper.messageTags.containsKey(type)) return
        // Launching in MainScope moves the list edit onto the main thread, whichever thread
        // delivered the message.
        launch {
            val old = items.firstOrNull { it is DefaultMessageListBinder.DefaultMessageListItem && it.targetId == targetId }
            upsert(DefaultMessageListBinder.DefaultMessageListItem().apply {
                this.targetId = targetId
                // The sender's name is used only for received messages, since messages from
                // another device were sent by the current user. Otherwise the existing name or the
                // targetId is used.
                name = old?.name ?: message.fromUserName?.takeIf { countUnread && it.isNotEmpty() } ?: targetId
                headSource = old?.headSource ?: UserInfoMananger.optUserInfoAvatar(context, targetId)
                time = message.sendTime
                content = message.content?.msgShortShow() ?: message.contentJson ?: ""
                // The unread count goes up only for received messages whose conversation is not
                // the one currently open.
                count = (old?.count ?: 0) + if (countUnread && YzIM.currentTargetId != targetId) 1 else 0
            })
        }
    }

    /**
     * For a received message the other party is the sender.
     */
    override fun receive(message: Message) = onMessage(message, message.fromUser, true)

    /**
     * A message from another device was sent by the current user, so the row is keyed by the
     * recipient and adds no unread count.
     */
    override fun receiveOtherDevice(message: Message) = onMessage(message, message.toUser, false)

    override fun receiveSysNotice(notice: SystemNotice) {
        launch { updateSystemNotice(notice.title ?: "", notice.timestamp.toLong(), 1) }
    }

    override fun sendMessageListItemMessage(message: BaseMessageListBinder.MessageListItemBean) {
        upsert(message)
    }

    override fun onClear(targetId: String) {
        // Matches the first row of any class with this targetId. It redraws only when the count
        // actually changes.
        val index = items.indexOfFirst { it.targetId == targetId }
        if (index >= 0 && items[index].count != 0) {
            items[index].count = 0
            adapter.notifyItemChanged(index)
        }
    }

    override fun changeUserInfo(userInfos: List<YzUserInfo>) {
        userInfos.forEach { info ->
            val index = items.indexOfFirst { it is DefaultMessageListBinder.DefaultMessageListItem && it.targetId == info.targetId }
            if (index >= 0) {
                if (info.name.isNotEmpty()) items[index].name = info.name
                if (info.avatar.isNotEmpty()) items[index].headSource = info.avatar
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
        YzIM.removeSendMessageListItemMessageListener(this)
        YzIM.removeAllUserInfoChageListener(this)
        DrasarexContext.instance.removeUnreadMessagesClearListener(this)
    }

    companion object {
        /**
         * The targetId of the notice row, which upsert uses to find and replace it.
         */
        const val SYSTEM_NOTICE_ID = "system_notice"
    }
}
