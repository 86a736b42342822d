/*
 * Message is the envelope the IM client serializes. It holds sender, recipient, content, timestamp
 * and a send id, or for events, lists of message and chat ids. The factories stamp sendTime in
 * seconds and derive sendId from the nanosecond clock. toJson first runs checkIntegrity to fill
 * msgType, contentJson, sendTime and sendId. It then emits a "message.send" payload when msgType
 * is a registered message tag and an "event.trigger" payload otherwise.
 */
package yz.drasarex.im.message

import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject
import yz.drasarex.im.IMClient

class Message {
    var id: Long = 0

    /**
     * 消息id
     * */
    var msgId: String? = null

    /**
     * 会话id
     * */
    var chatId: String? = null

    /**
     * Used by event messages; getEventDataJsonObject sends it as msg_id only when it is non-empty.
     */
    var msgIdList: ArrayList<String>? = null

    var chatIdList: ArrayList<String>? = null

    var content: MessageContent? = null

    /**
     * 消息类型
     * */
    var msgType: String? = null

    /**
     * 时段戳
     * */
    var sendTime: Long = 0

    /**
     * 发送给谁
     * */
    var toUser: String? = null

    /**
     * 谁发的
     * */
    var fromUser: String? = null

    /**
     * 发送方名称
     * */
    var fromUserName: String? = null

    /**
     * 发送情况
     * */
    var sentStatus: SentStatus? = null

    var sentStatusCode: Int = 0

    /**
     * 发送序号
     * */
    var sendId: Int? = null

    var ext: Map<String, Any>? = null

    /**
     * Filled from content.encode() by checkIntegrity only while null, so editing content
     * afterwards does not change what toJson sends.
     */
    var contentJson: String? = null

    companion object {

        fun createMessage(fromUser: String, toUser: String, content: MessageContent): Message {
            val message = Message()
            message.fromUser = fromUser
            message.toUser = toUser
            message.content = content
            message.sendTime = (System.currentTimeMillis() / 1000)
            // Keeps the low 32 bits of System.nanoTime; isIdentical and getMessageTempId both work
            // from this value.
            message.sendId = System.nanoTime().toInt()
            return message
        }

        fun createMessage(
            fromUser: String,
            toUser: String,
            msgIdList: ArrayList<String>,
            chatIdList: ArrayList<String>,
            eventType: String
        ): Message {
            val message = Message()
            message.fromUser = fromUser
            message.toUser = toUser
            message.msgIdList = msgIdList
            message.chatIdList = chatIdList
            message.msgType = eventType
            message.sendTime = (System.currentTimeMillis() / 1000)
            message.sendId = System.nanoTime().toInt()
            return message
        }
    }

    /**
     * Yields "null" when sendId has not been set yet.
     */
    fun getMessageTempId(): String {
        return "${sendId}"
    }

    fun isIdentical(message: Message): Boolean {
        return message.sendId == sendId
    }

    /**
     * Returns false without filling anything if either user is missing. Otherwise it fills only
     * the fields that are still unset and returns true. toJson ignores the result.
     */
    fun checkIntegrity(): Boolean {
        if (toUser == null) return false
        if (fromUser == null) return false

        if (msgType == null) {
            content?.let {
                msgType = it.getMessageTag()
            }
        }

        if (null == contentJson) {
            contentJson = content?.encode()
        }
        if (0L == sendTime) {
            sendTime = (System.currentTimeMillis() / 1000)
        }
        if (null == sendId) {
            sendId = System.nanoTime().toInt()
        }
        return true
    }

    enum class SentStatus(val code: Int) {
        UNKNOWN(-999999),
        /**
         * CANCELED and DESTROYED share a code, so valueOf(-1000000) returns CANCELED, the one
         * declared first.
         */
        CANCELED(-1000000),
        DESTROYED(-1000000),
        FAILED(-1),
        READ(4),
        RECEIVED(3),
        SENDING(0),
        SENT(1),//消息已发送成功
        SENT1(2);

        companion object {
            /**
             * Linear search in declaration order; a code with no match, such as 5, maps to
             * UNKNOWN.
             */
            fun valueOf(code: Int): SentStatus {
                values().forEach {
                    if (it.code == code) return it
                }
                return UNKNOWN
            }
        }


    }

    fun toJson(): String {
        checkIntegrity()

        val jsonObject = JSONObject()

        val messageTags = IMClient.imHelper.messageTags
        // keys is the map's live key view, so removing "typing" also removes it from
        // IMClient.imHelper.messageTags itself.
        val keys = messageTags.keys

        if (keys.contains("typing")) {
            keys.remove("typing")
        }

        // Any msgType not among the remaining tags, including "typing" and an unset type, is sent
        // as an event.
        if (!keys.contains(msgType)) {
            jsonObject.put("cmd", "event.trigger")
            jsonObject.put("ext", getExtJsonObject())
            jsonObject.put("data", getEventDataJsonObject())
            return jsonObject.toString()
        }

        jsonObject.put("cmd", "message.send")
        jsonObject.put("ext", getExtJsonObject())
        jsonObject.put("data", getDataJsonObject())
        return jsonObject.toString()
    }

    fun getDataJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("msg_type", msgType)
        // contentJson is a string, so the content is nested as a JSON string value, not as an
        // object.
        jsonObject.put("content", contentJson)
        jsonObject.put("to_user", toUser)
        jsonObject.put("from_user", fromUser)
        jsonObject.put("timestamp", sendTime)
        jsonObject.put("send_id", sendId)
        return jsonObject
    }

    /**
     * Event payload: the id lists appear only when non-empty, and there is no content or send_id.
     */
    fun getEventDataJsonObject(): JSONObject {
        val jsonMap = HashMap<String, Any?>()
        jsonMap["msg_type"] = msgType

        if (!msgIdList.isNullOrEmpty()) {
            jsonMap["msg_id"] = msgIdList
        }
        if (!chatIdList.isNullOrEmpty()) {
            jsonMap["chat_id"] = chatIdList
        }

        jsonMap["to_user"] = toUser
        jsonMap["from_user"] = fromUser
        jsonMap["timestamp"] = sendTime

        return JSONObject(jsonMap)
    }

    fun getExtJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        ext?.forEach {
            jsonObject.put(it.key, it.value)
        }
        return jsonObject
    }

    /**
     * Builds the object by hand, writing every value as a quoted string; for example, ext {a=1}
     * becomes {"a":"1"}, while getExtJsonObject keeps 1 as a number.
     */
    fun getExtJson(): String {
        if (ext == null) return "{}"

        if (ext!!.isEmpty()) return "{}"

        val joinToString =
            ext!!.map { "\"${it.key}\":\"${it.value}\"" }.joinToString(",", "{", "}") { it }
        return joinToString
    }
}
