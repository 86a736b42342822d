/*
 * Holds the shared state of an IM client: auth token, message key and IV, the app context and the
 * service class used to start the socket service. It keeps a registry that maps MessageTag values
 * to MessageContent classes. It also keeps weakly held collections of send, receive, system-notice
 * and link-state callbacks. Each add method first prunes entries whose referents were collected,
 * so callers must keep their own strong reference. The link-state methods set the IMSocket status
 * on the main dispatcher and then notify every live listener.
 */
package yz.drasarex.im

import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.internals.AnkoInternals
import yz.drasarex.im.annotation.MessageTag
import yz.drasarex.im.interfaces.GetIMTokenCallback
import yz.drasarex.im.interfaces.OnSocketLinkStateListener
import yz.drasarex.im.interfaces.ReceiveMessageCallback
import yz.drasarex.im.interfaces.ReceiveSystemNoticeCallback
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.MessageContent
import yz.drasarex.im.service.IMWebScoketIntentService
import yz.drasarex.im.socket.ConnectStatusType
import yz.drasarex.im.socket.IMSocket
import yz.drasarex.im.until.DeviceUtil
import yz.drasarex.im.until.loge

class IMHelper {
    val imConnectHelper = IMConnectHelper.getInstance()

    var authorizeToken: String? = null

    var msgKey: String? = null
    var msgIV: String? = null
    var shouldConnect: Boolean = false

    /**
     * Recomputed on every read from applicationContext, which is still null until a caller assigns
     * it.
     */
    val uniqueId: String
        get() = DeviceUtil.getUniqueId(applicationContext, false)

    var applicationContext: Context? = null

    var imWebScoketIntentService: Class<out IMWebScoketIntentService>? = null

    /**
     * 启动服务的方法
     */
    fun internalStartService(
        vararg params: Pair<String, Any?>
    ) {
        // Copying the mutable properties into locals lets the null check smart-cast them, and
        // keeps a concurrent reassignment from slipping in between the check and the call. If
        // either value is null, nothing happens.
        val applicationContext1 = applicationContext
        val imWebScoketIntentService1 = imWebScoketIntentService
        if (applicationContext1 != null && imWebScoketIntentService1 != null) {
            AnkoInternals.internalStartService(
                applicationContext1,
                imWebScoketIntentService1,
                params
            )
        }
    }

    /**
     * Keyed by the MessageTag value; a later class with the same value overwrites the earlier one.
     */
    val messageTags: ConcurrentHashMap<String, Class<out MessageContent>> =
        ConcurrentHashMap()//保存消息标签

    /**
     * Reads only annotations declared directly on each class. A value with a colon must split into
     * exactly "custom" and a non-blank name: "custom:gift" is stored, but "custom:a:b" (three
     * parts) and "sys:x" are logged and dropped. A value without a colon is stored as is.
     */
    fun addMessageTags(clazz: Array<out Class<out MessageContent>>) {
        clazz.forEach { messageClass ->
            val filter = messageClass.declaredAnnotations
                .firstOrNull {
                    it is MessageTag
                }
            val messageTag: MessageTag? = filter as MessageTag?


            if (messageTag == null) {
                loge("${messageClass.simpleName} is not MessageTag")
                // Skips only this class; the loop goes on with the next one.
                return@forEach
            }
            val values = messageTag.value
            if (values.contains(":")) {
                val split = values.split(":")
                if (split.size == 2 && !split[0].isNullOrBlank() && split[0] == "custom" && !split[1].isNullOrBlank()) {
                    messageTags[messageTag.value] = messageClass
                } else {
                    loge("${messageClass.simpleName} MessageTag value is formal error")
                }

            } else {
                messageTags[messageTag.value] = messageClass
            }
        }
    }

    /**
     * Unlike addMessageTags, this does no format check, so any tag value, with or without a colon,
     * is stored.
     */
    fun addSystemMessageTags(vararg clazz: Class<out MessageContent>) {
        clazz.forEach { messageClass ->
            val filter = messageClass.declaredAnnotations
                .firstOrNull {
                    it is MessageTag
                }
            val messageTag: MessageTag? = filter as MessageTag?
            if (messageTag == null) {
                loge("${messageClass.simpleName} is not MessageTag")
            } else {
                messageTags[messageTag.value] = messageClass
            }
        }
    }


    /**
     * Entries whose callbacks were garbage-collected stay in the map until the next
     * addSendMessageCallback call prunes them.
     */
    val sendMessageHashMap: ConcurrentHashMap<Int, WeakReference<SendMessageCallback>> =
        ConcurrentHashMap()

    val receiveAllMessageLinkedQueue: ConcurrentLinkedQueue<WeakReference<ReceiveMessageCallback>> =
        ConcurrentLinkedQueue()
    val receiveMessageHashMap: ConcurrentHashMap<String, WeakReference<ReceiveMessageCallback>> =
        ConcurrentHashMap()

    /**
     * Pruning the collected entries first keeps the map from growing. Reusing a key replaces that
     * key's earlier callback.
     */
    fun addReceiveMessageCallback(key: String, callback: ReceiveMessageCallback) {
        val removeWeakArrayList =
            (receiveMessageHashMap.entries.filter { it.value.get() == null }.map { it.key })
        removeWeakArrayList.forEach {
            receiveMessageHashMap.remove(it)
        }
        receiveMessageHashMap[key] = WeakReference(callback)
    }


    var receiveSystemNoticeLinkedQueue: ConcurrentLinkedQueue<WeakReference<ReceiveSystemNoticeCallback>> =
        ConcurrentLinkedQueue()

    var callback: GetIMTokenCallback? = null

    private var onSocketReconnectionListener: ConcurrentLinkedQueue<WeakReference<OnSocketLinkStateListener>> =
        ConcurrentLinkedQueue()

    /**
     * There is no duplicate check, so adding the same callback twice gives two entries and two
     * deliveries.
     */
    fun addReceiveMessageCallback(callback: ReceiveMessageCallback) {
        (receiveAllMessageLinkedQueue.filter { it.get() == null }).forEach {
            receiveAllMessageLinkedQueue.remove(it)
        }
        receiveAllMessageLinkedQueue.add(WeakReference(callback))
    }

    fun addSendMessageCallback(key: Int, callback: SendMessageCallback) {
        (sendMessageHashMap.entries.filter { it.value.get() == null }.map { it.key }).forEach {
            sendMessageHashMap.remove(it)
        }
        sendMessageHashMap[key] = WeakReference(callback)
    }

    fun addReceiveSysNoticeCallback(callback: ReceiveSystemNoticeCallback) {
        (receiveSystemNoticeLinkedQueue.filter { it.get() == null }).forEach {
            receiveSystemNoticeLinkedQueue.remove(it)
        }
        receiveSystemNoticeLinkedQueue.add(WeakReference(callback))
    }

    /**
     * An existing entry for the same listener, matched with ==, is removed first, so each listener
     * is held at most once.
     */
    fun addSocketReconnectionListener(listener: OnSocketLinkStateListener) {
        onSocketReconnectionListener.find { it.get() == listener }?.let {
            onSocketReconnectionListener.remove(it)
        }
        onSocketReconnectionListener.add(WeakReference(listener))
        //移除空的引用
        removeNullSocketReconnectionListener()
    }

    fun removeSocketReconnectionListener(listener: OnSocketLinkStateListener) {
        onSocketReconnectionListener.find { it.get() == listener }?.let {
            onSocketReconnectionListener.remove(it)
        }
        removeNullSocketReconnectionListener()
    }

    /**
     * The queue is rebuilt only when at least one referent is gone; otherwise it is left
     * untouched.
     */
    private fun removeNullSocketReconnectionListener() {
        val sharedList = onSocketReconnectionListener
            .filter {
                it.get() != null
            }
        if (onSocketReconnectionListener.size > sharedList.size) {
            onSocketReconnectionListener.clear()
            onSocketReconnectionListener.addAll(sharedList)
        }
    }

    /**
     * Switches to the main dispatcher so that listeners run on the main thread. The status is set
     * before notifying, so listeners that read it see UNSTART.
     */
    suspend fun onCallbackStatusError() {
        withContext(Dispatchers.Main) {
            IMSocket.setConnectStatusType(ConnectStatusType.UNSTART)
            onSocketReconnectionListener.forEach {
                it.get()?.onCallbackStatusError()
            }
        }
    }

    suspend fun onParamsStatusError() {
        withContext(Dispatchers.Main) {
            IMSocket.setConnectStatusType(ConnectStatusType.UNSTART)
            onSocketReconnectionListener.forEach {
                it.get()?.onParamsStatusError()
            }
        }
    }

    suspend fun onSocketLinkSuccess() {
        withContext(Dispatchers.Main) {
            IMSocket.setConnectStatusType(ConnectStatusType.SUCCESS)
            onSocketReconnectionListener.forEach {
                it.get()?.onSocketLinkSuccess()
            }
        }
    }

    /**
     * Unlike the suspend notifiers, this returns right away with the launched Job. With
     * isReconnection true the status becomes WAIT, otherwise UNSTART, before listeners are told.
     */
    fun onSocketLinkError(isReconnection: Boolean): Job = GlobalScope.launch(Dispatchers.Main) {
        if (isReconnection) {
            IMSocket.setConnectStatusType(ConnectStatusType.WAIT)
        } else {
            IMSocket.setConnectStatusType(ConnectStatusType.UNSTART)
        }

        onSocketReconnectionListener.forEach {
            it.get()?.onSocketLinkError()
        }
    }


}
