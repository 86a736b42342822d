/*
 * Acts as the client's single entry point: its companion keeps one shared IMHelper that holds the
 * application context, the token callback, the connect flag, registered content classes, callbacks
 * and the message key and IV, while connection control is passed on to IMSocket. Incoming data,
 * either server JSON or cached database rows, becomes Message objects whose content is built by
 * reflection through a one-String constructor of the class registered for msgType. init must run
 * first, because it sets the context that sendMessage needs to store messages and registers the
 * built-in content types. sendMessage encrypts a message's JSON with BitEncryption, sends it on
 * IMSocket.ws, records its status in the chat database and reports back through
 * SendMessageCallback.
 */
package yz.drasarex.im

import android.content.Context
import android.text.TextUtils
import okio.ByteString
import org.json.JSONObject
import yz.drasarex.im.db.getChatDatabase
import yz.drasarex.im.encryption.BitEncryption
import yz.drasarex.im.interfaces.GetIMTokenCallback
import yz.drasarex.im.interfaces.ReceiveMessageCallback
import yz.drasarex.im.interfaces.ReceiveSystemNoticeCallback
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.LinkMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.im.message.MessageContent
import yz.drasarex.im.message.SystemNotice
import yz.drasarex.im.message.TextMessageContent
import yz.drasarex.im.message.TypingMessageContent
import yz.drasarex.im.socket.ConnectStatusType
import yz.drasarex.im.socket.IMSocket
import yz.drasarex.im.until.loge

class IMClient private constructor() {
    companion object {
        /**
         * Every static and instance method below reads or writes this one helper, so its state is
         * shared by the whole process.
         */
        val imHelper = IMHelper()
        var isMsgCache = true

        val instance: IMClient
            get() {
                return SingletonHolder.imClient
            }

        /**
         * Only the application context is kept, not the passed Context. Until this runs, the
         * context is null, and each storing step in sendMessage is skipped by its ?.let.
         */
        fun init(content: Context, callback: GetIMTokenCallback) {
            imHelper.applicationContext = content.applicationContext
            imHelper.callback = callback
            registerSysMessageTags(TextMessageContent::class.java)
            registerSysMessageTags(ImageMessageContent::class.java)
            registerSysMessageTags(
                LinkMessageContent::class.java
            )
            registerSysMessageTags(
                TypingMessageContent::class.java
            )
        }

        val isConnect: Boolean
            get() = IMSocket.isConnect()

        val connectStatusType: ConnectStatusType
            get() = IMSocket.connectStatusType

        /**
         * A non-null shouldConnect overwrites the helper flag and stays for later calls. While
         * disconnected, the flag alone decides whether to connect. While connected, the flag is
         * never checked: connect(NEW, false) still drops and reopens the socket, though it leaves
         * the flag false, and GENERAL does nothing.
         */
        fun connect(imConnect: IMConnect, shouldConnect: Boolean? = null) {
            if (shouldConnect != null) {
                imHelper.shouldConnect = shouldConnect
            }
            if (!isConnect) {
                if (imHelper.shouldConnect) {
                    imHelper.imConnectHelper.connect()
                }
            } else {
                when (imConnect) {
                    IMConnect.NEW -> {
                        // The status is changed before cancel(), so the closing state is already
                        // set while the socket is torn down.
                        IMSocket.connectStatusType = ConnectStatusType.ON_CLOSE
                        IMSocket.ws?.cancel()
                        imHelper.imConnectHelper.connect()
                    }
                    else -> {}
                }
            }

        }

        /**
         * With shouldConnect cleared, a later connect() made while disconnected opens nothing
         * unless it passes true explicitly.
         */
        fun exit() {
            imHelper.shouldConnect = false
            IMSocket.connectStatusType = ConnectStatusType.ON_CLOSE
            IMSocket.ws?.cancel()
        }

        val imDeviceId: String
            get() = imHelper.uniqueId


        /**
         * Parses a server JSON frame. org.json's optString gives an empty string, not null, for
         * missing keys, so absent ids and users arrive as empty strings. Content is built only for
         * a registered msgType, and any reflection failure leaves content null.
         */
        internal fun obaintMessage(json: JSONObject): Message {
            val message = Message()

            if (json.has("msg_id")) {
                if (message.msgIdList == null) {
                    message.msgIdList = ArrayList()
                }
                val msg_id = json.getJSONArray("msg_id")
                val len = msg_id.length()
                for (i in 0 until len) {
                    message.msgIdList?.add(msg_id.get(i) as String)
                }
            }
            message.msgId = json.optString("id")
            message.msgType = json.optString("msg_type")
            message.contentJson = json.optString("content")
            if (message.contentJson != null && imHelper.messageTags.containsKey(message.msgType)) {
                try {
                    val c = imHelper.messageTags[message.msgType] as Class<*>?
                    message.content =
                        c?.getDeclaredConstructor(String::class.java)?.newInstance(message.contentJson) as MessageContent?
                } catch (e: Exception) {
                    e.printStackTrace()
                    message.content = null
                }
            }

            message.sendTime = json.optLong("timestamp")
            message.toUser = json.optString("to_user")
            message.fromUser = json.optString("from_user")
            message.fromUserName = json.optString("from_user_name")
            message.chatId = json.optString("chat_id")
            // isNull is also true for a missing key, so absent and JSON-null both give null.
            // Otherwise optInt coerces, so "12" gives 12 and "abc" falls back to 0.
            message.sendId = if (json.isNull("send_id")) {
                null
            } else {
                json.optInt("send_id", 0)
            }
            // A readed frame is always marked READ, whatever its status field says. Other frames
            // use status, or UNKNOWN when it is absent or not numeric.
            if (TextUtils.equals(message.msgType, "readed")) {
                message.sentStatusCode = Message.SentStatus.READ.code
            } else {
                message.sentStatusCode = json.optInt("status", Message.SentStatus.UNKNOWN.code)
            }

            message.sentStatus = Message.SentStatus.valueOf(message.sentStatusCode)
            // optJSONObject returns null when ext is absent or not an object. Values are copied as
            // org.json gives them, so nested objects stay JSONObject and nulls stay
            // JSONObject.NULL.
            val extjson = json.optJSONObject("ext")
            if (extjson == null) {
                message.ext = null
            } else {
                val map = mutableMapOf<String, Any>()
                val iter = extjson.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    map[key] = extjson.opt(key)
                }
                message.ext = map
            }


            return message
        }

        /**
         * Parses a cached row keyed in camelCase. Each value goes through toString() and is then
         * parsed, so numbers stored as text or as numbers both work. A non-numeric id or sendTime
         * becomes 0L, and a non-numeric sendId becomes null.
         */
        internal fun obaintMessage(map: Map<String, Any?>): Message {
            val message = Message()
            message.id = map["id"]?.toString()?.toLongOrNull() ?: 0L
            message.msgId = map["msgId"]?.toString()
            message.msgType = map["msgType"]?.toString()
            message.contentJson = map["content"]?.toString()
            if (message.contentJson != null && imHelper.messageTags.containsKey(message.msgType)) {
                try {
                    val c = imHelper.messageTags[message.msgType]!!
                    message.content =
                        c.getDeclaredConstructor(String::class.java).newInstance(message.contentJson) as MessageContent
                } catch (e: Exception) {
                    e.printStackTrace()
                    message.content = null
                }
            }
            message.sendTime = map["sendTime"]?.toString()?.toLongOrNull() ?: 0L
            message.toUser = map["toUser"]?.toString()
            message.fromUser = map["fromUser"]?.toString()
            message.fromUserName = map["fromUserName"]?.toString()
            message.chatId = map["chatId"]?.toString()
            message.sendId = map["sendId"]?.toString()?.toIntOrNull()
            // Unlike the JSON parser, readed rows get no special READ case here: a missing or
            // non-numeric sentStatus gives UNKNOWN.
            message.sentStatusCode = map["sentStatus"]?.toString()?.toIntOrNull() ?: Message.SentStatus.UNKNOWN.code
            message.sentStatus = Message.SentStatus.valueOf(message.sentStatusCode)
            try {
                // A missing ext becomes an empty map, not null. Only text that fails to parse as
                // JSON leaves ext null.
                val extStr = map["ext"]?.toString() ?: "{}"
                val extjson = JSONObject(extStr)
                val extMap = mutableMapOf<String, Any>()
                val iter = extjson.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    extMap[key] = extjson.opt(key)
                }
                message.ext = extMap
            } catch (e: Exception) {
                e.printStackTrace()
                message.ext = null
            }

            return message
        }

        /**
         * Common fields are always read, then extra fields depend on notice_type. ORDER and MONEY
         * share order_id, and unknown types keep only the common fields. timestamp is read with
         * optInt, so it holds a 32-bit value.
         */
        internal fun obtainSystemNotice(json: JSONObject): SystemNotice {
            val notice = SystemNotice()
            notice.title = json.optString("title")
            notice.content = json.optString("content")
            notice.timestamp = json.optInt("timestamp")
            notice.notice_type = json.optString("notice_type")
            notice.id = json.optString("id")
            val type = notice.notice_type
            if (type == SystemNotice.NoticeType.ORDER.type || type == SystemNotice.NoticeType.MONEY.type) {
                notice.order_id = json.optString("order_id")
            } else if (type == SystemNotice.NoticeType.COUPON.type) {
                notice.coupon_id = json.optString("coupon_id")
            } else if (type == SystemNotice.NoticeType.VALUATION.type) {
                notice.valuation_id = json.optString("valuation_id")
            } else if (type == SystemNotice.NoticeType.EVENT.type) {
                notice.business = json.optString("business")
                notice.solesn = json.optString("solesn")
                notice.url = json.optString("url")
                notice.image = json.optString("image")
            }
            return notice
        }

        /**
         * Public registration for custom content classes. The vararg reaches the helper as an
         * array, kept apart from the built-in system tags added by init.
         */
        fun registerMessageTags(vararg clazz: Class<out MessageContent>) {
            imHelper.addMessageTags(clazz)
        }

        internal fun registerSysMessageTags(clazz: Class<out MessageContent>) {
            imHelper.addSystemMessageTags(clazz)
        }
    }

    /**
     * The holder is initialised on first access to instance, and JVM class initialisation creates
     * imClient only once.
     */
    private object SingletonHolder {
        val imClient = IMClient()
    }

    enum class ErrorCode {
        UNKNOWN
    }

    /**
     * Order of outcomes: an incomplete message gets onError only, with no onAttached and no
     * storing. With no socket, it is stored as FAILED, then onAttached and onError are called.
     * Otherwise it is stored as SENDING and sent. A false result or an exception stores it again
     * as FAILED and calls onAttached and onError, while success calls onAttached only.
     */
    fun sendMessage(message: Message, callback: SendMessageCallback?) {
        if (!message.checkIntegrity()) {
            loge("Message format incomplete")
            callback?.onError(message, ErrorCode.UNKNOWN)

            return
        }
        if (IMSocket.ws == null) {
            loge("Socket disconnect")
            message.sentStatus = Message.SentStatus.FAILED
            message.sentStatusCode = Message.SentStatus.FAILED.code
            // Read receipts and typing frames are never written to the chat database, here or in
            // the two later storing steps.
            if (!TextUtils.equals(message.msgType, "readed") && !TextUtils.equals(
                    message.msgType,
                    "typing"
                )
            ) {
                imHelper.applicationContext?.let {
                    getChatDatabase(
                        it
                    )?.addSendMessage(message)
                }
            }
            callback?.onAttached(message)
            callback?.onError(message, ErrorCode.UNKNOWN)
            return
        } else {
            if (callback != null) {
                // A non-null sendId is required whenever a callback is passed, since !! throws
                // otherwise. The callback is kept under that id for later lookup.
                imHelper.addSendMessageCallback(message.sendId!!, callback)
            }
            println(message.toJson())
            // The message is stored and reported as SENDING, not as delivered, before the frame
            // goes out: its echo can come back before send() returns.
            message.sentStatus = Message.SentStatus.SENDING
            if (!TextUtils.equals(message.msgType, "readed") && !TextUtils.equals(
                    message.msgType,
                    "typing"
                )
            ) {
                imHelper.applicationContext?.let {
                    getChatDatabase(
                        it
                    )?.addSendMessage(message)
                }
            }
            // The message JSON is encrypted with the helper's key and IV, and the bytes are spread
            // into a ByteString. An exception from encryption or sending counts the same as send()
            // returning false.
            val res = try {
                IMSocket.ws!!.send(
                    ByteString.of(
                        *BitEncryption.encrypt(
                            message.toJson(),
                            imHelper.msgKey ?: "",
                            imHelper.msgIV ?: ""
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (!res) {
                loge("This socket is closing, closed, or canceled.")
                message.sentStatus = Message.SentStatus.FAILED
                // The message is stored a second time, now with status FAILED instead of SENDING.
                if (!TextUtils.equals(message.msgType, "readed") && !TextUtils.equals(
                        message.msgType,
                        "typing"
                    )
                ) {
                    imHelper.applicationContext?.let {
                        getChatDatabase(
                            it
                        )?.addSendMessage(message)
                    }
                }
                callback?.onAttached(message)
                callback?.onError(message, ErrorCode.UNKNOWN)
                return
            }
            // A successful send() only means the frame was queued, so only onAttached is reported
            // here.
            callback?.onAttached(message)
        }
    }

    /**
     * Reads one page of cached messages for the two users at the given offset and turns each row
     * map into a Message through the map-based obaintMessage.
     */
    fun getCacheChatsFromPrivate(
        content: Context,
        fromUserId: String,
        toUserId: String,
        offset: Int
    ): List<Message> {
        var db = getChatDatabase(content)
        return db.selectData(fromUserId, toUserId, offset).map {
            obaintMessage(it)
        }
    }

    fun addReceiveSysNoticeCallBakc(
        callback: ReceiveSystemNoticeCallback
    ) {
        imHelper.addReceiveSysNoticeCallback(callback)
    }

    fun addReceiveMessageCallback(callback: ReceiveMessageCallback) {
        imHelper.addReceiveMessageCallback(callback)
    }

    /**
     * The userId is passed through to imHelper together with the callback, unlike the overload
     * above, which registers the callback alone.
     */
    fun addReceiveMessageCallback(
        userId: String,
        callback: ReceiveMessageCallback
    ) {
        imHelper.addReceiveMessageCallback(userId, callback)
    }

    /**
     * When no token is held, an empty string is returned rather than null.
     */
    fun getAuthorizeToken(): String {
        return imHelper.authorizeToken ?: ""
    }
}
