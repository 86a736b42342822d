/*
 * Receives the IM socket's frames and turns them into session setup, database updates and listener
 * callbacks. Binary frames first pass a BitEncryption decode. If the result starts with '{' it is
 * read as a plain control frame, whose 'opened' system notice carries the session key, IV and
 * authorize token. Anything else goes to decodeAndDispatch, which decodes it again with that key
 * and IV and routes it by cmd, so encrypted frames depend on an earlier 'opened' notice. The open
 * and failure callbacks keep IMSocket's socket reference and error count in step with the helper's
 * state, and a failure retries only while shouldConnect is true.
 */
package yz.drasarex.im.socket

import android.text.TextUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import yz.drasarex.im.IMClient
import yz.drasarex.im.db.getChatDatabase
import yz.drasarex.im.encryption.BitEncryption
import yz.drasarex.im.enumType.Cmd
import yz.drasarex.im.message.Message
import yz.drasarex.im.until.logv

class EchoWebSocketListener : WebSocketListener() {
    private companion object {
        /**
         * Because this lives in the companion, every listener instance shares the one thread, so
         * frames from all sockets queue behind each other.
         */
        val frameDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        logv("打开ws")
        // onFailure sets this back to null.
        IMSocket.ws = webSocket
        // A successful open resets the failure count that onFailure increments and passes to the
        // retry.
        IMSocket.errCount = 0
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString?) {
        // Each frame gets its own coroutine on one shared single thread, so frames are handled
        // one at a time in arrival order.
        GlobalScope.launch(frameDispatcher) {
            logv("读取字节信息")
            val data: ByteArray? = bytes?.toByteArray()
            data?.also { resData ->

                val decodeData: ByteArray = BitEncryption.decode(resData, "")
                    ?: "".toByteArray()

                val json = String(decodeData).trim()

                //内容为空时打印异常并结束
                try {
                    // Indexing the first character throws on an empty string, which ends handling
                    // of this frame after printing the trace; a frame that decodes to only
                    // whitespace is dropped the same way.
                    json[0]
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }

                // A first decode result starting with '{' is taken as a plain control frame;
                // anything else is taken as still encrypted with the session key.
                if (json[0] == '{') {
                    try {
                        val jsonObject = JSONObject(json)
                        logv("json cmd:${jsonObject.optString("cmd")}")
                        if (jsonObject.isNull("cmd")) throw Exception("cmd is null")
                        val cmd = jsonObject.getString("cmd")
                        when (cmd) {
                            Cmd.SYSTEM_NOTICE.cmd -> {
                                val data = jsonObject.optJSONObject("data")
                                val noticeType = data?.optString("notice_type")
                                when (noticeType) {
                                    "opened" -> {
                                        val ext: JSONObject? = jsonObject.optJSONObject("ext")
                                        val msgKey: String? = ext?.optString("msg_key")
                                        // msg_key must be exactly 48 characters: characters 0 to
                                        // 31 become msgKey and the remaining 16 become msgIV. Any
                                        // other length leaves the session unset and reports no
                                        // success.
                                        if (ext != null && msgKey != null && msgKey.length == 48) {
                                            IMClient.imHelper.msgKey = msgKey.substring(0, 32)
                                            IMClient.imHelper.msgIV = msgKey.substring(32)
                                            IMClient.imHelper.authorizeToken = ext.optString("authorize_token")
                                            // shouldConnect is set before the success callbacks,
                                            // so a later onFailure schedules a retry.
                                            IMClient.imHelper.shouldConnect = true
                                            IMClient.imHelper.internalStartService("state" to true)
                                            IMClient.imHelper.onSocketLinkSuccess()
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception above, including a parse failure or a missing cmd, sends
                        // the bytes to the encrypted path. A frame that parses with a cmd other
                        // than the system notice reaches neither path and is only logged.
                        decodeData?.apply {
                            decodeAndDispatch(this)
                        }
                        return@launch
                    }

                } else {
                    decodeData?.apply {
                        decodeAndDispatch(this)
                    }
                }
            }

        }
    }

    /**
     * Text frames are only logged.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        logv("收到消息")
        logv(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        logv("已关闭ws")
        // Clearing shouldConnect after a close means a later onFailure reports the error without
        // scheduling a retry.
        IMClient.imHelper.shouldConnect = false
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        logv("正在关闭ws")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable?, response: Response?) {
        logv("失败了")
        // With the key, IV and token cleared, encrypted frames cannot be decoded until a new
        // 'opened' notice arrives.
        IMClient.imHelper.msgKey = null
        IMClient.imHelper.msgIV = null
        IMClient.imHelper.authorizeToken = null
        t?.printStackTrace()
        IMClient.imHelper.internalStartService("state" to false)
        IMSocket.ws = null
        IMSocket.errCount++
        IMClient.imHelper.onSocketLinkError(IMClient.imHelper.shouldConnect)
        if (IMClient.imHelper.shouldConnect) {
            // errCount counts failures since the last successful open, so the retry receives 1 on
            // the first failure, 2 on the second, and so on.
            IMClient.imHelper.imConnectHelper.conectRetry(IMSocket.errCount)
        }
    }

    /**
     * 解密后的数据转模型
     */
    private fun decodeAndDispatch(decodeData: ByteArray) {
        try {
            // This second decode uses the key and IV from the 'opened' notice, and passes empty
            // strings when they are null.
            val json = BitEncryption.decode(
                decodeData,
                IMClient.imHelper.msgKey ?: "",
                IMClient.imHelper.msgIV ?: ""
            )
            logv(json)
            val jsonObject = JSONObject(json)
            if (jsonObject.isNull("cmd")) throw Exception("cmd is null")
            val cmd = jsonObject.getString("cmd")
            when (cmd) {
                Cmd.MESSAGE_ECHO.cmd -> {
                    val message = IMClient.obaintMessage(jsonObject.getJSONObject("data"))

                    //如果自己存在则回调以下逻辑
                    val sendQueue = message.sendId
                    // An echo whose sendId is still registered in sendMessageHashMap is the reply
                    // to a send from this client.
                    if (sendQueue != null && IMClient.imHelper.sendMessageHashMap.containsKey(sendQueue)) {
                        //先更新数据库，再修改内存对象
                        val context = IMClient.imHelper.applicationContext
                        val data = context?.let { getChatDatabase(it) }
                        //如果本地不存在该消息（来源于另一个用户端）则跳过
                        if (data != null && data.isExistsFromSendId(message.sendId!!)) {
                            // The database row is updated first. onAttached fires only when
                            // updateData returned true, while onSuccess fires whenever the
                            // callback is still reachable.
                            val isUpdatSuccess =
                                IMClient.imHelper.applicationContext?.let { getChatDatabase(it) }
                                    ?.updateData(message)
                            val sendCallback =
                                IMClient.imHelper.sendMessageHashMap[message.sendId]?.get()

                            sendCallback?.apply {
                                if (isUpdatSuccess == true) {
                                    onAttached(message)
                                }
                                onSuccess(message)
                            }
                            return
                        }
                    }

                    //否则，回调所有接收消息/或者当前消息接收对象中
                    for (receiveMessage in IMClient.imHelper.receiveAllMessageLinkedQueue) {
                        receiveMessage.get()?.receiveOtherDevice(message)
                    }
                    IMClient.imHelper.receiveMessageHashMap[message.toUser]?.get()?.receiveOtherDevice(message)

                }
                Cmd.MESSAGE_RECEIVE.cmd -> {
                    val message = IMClient.obaintMessage(jsonObject.getJSONObject("data"))
                    IMClient.imHelper.applicationContext?.run {
                        // The message is stored before listeners are told, and the per-chat
                        // listener is looked up by fromUser rather than toUser.
                        getChatDatabase(this)?.addReceiveMessage(message)
                    }
                    //回调所有接收消息/或者当前消息接收对象中
                    for (receiveMessage in IMClient.imHelper.receiveAllMessageLinkedQueue) {
                        receiveMessage.get()?.receive(message)
                    }
                    IMClient.imHelper.receiveMessageHashMap[message.fromUser]?.get()?.receive(message)

                }
                Cmd.EVENT_RECEIVE.cmd -> {
                    val message = IMClient.obaintMessage(jsonObject.getJSONObject("data"))

                    //判断如果是消息已读
                    if (TextUtils.equals(message.msgType, "readed")) {
                        // One Message is reused for every id: each pass sets sendId 0, the id and
                        // READ, then calls updateData, so two ids give two updates on the same
                        // object.
                        val localMessage = Message()
                        message.msgIdList?.forEach {
                            localMessage.sendId = 0
                            localMessage.msgId = it
                            localMessage.sentStatus = Message.SentStatus.READ

                            IMClient.imHelper.applicationContext?.apply {
                                getChatDatabase(this)?.updateData(localMessage)
                            }

                        }


                    }

                    //回调所有接收消息/或者当前消息接收对象中
                    for (receiveMessage in IMClient.imHelper.receiveAllMessageLinkedQueue) {
                        // The read event is still delivered through receive, like an ordinary
                        // message.
                        receiveMessage.get()?.receive(message)
                    }
                    IMClient.imHelper.receiveMessageHashMap[message.fromUser]?.get()
                        ?.receive(message)
                }
                Cmd.SYSTEM_NOTICE.cmd -> {
                    val sysNotice = IMClient.obtainSystemNotice(jsonObject.getJSONObject("data"))

                    // Encrypted system notices go only to the system notice listeners.
                    for (receiveMessage in IMClient.imHelper.receiveSystemNoticeLinkedQueue) {
                        receiveMessage.get()?.receiveSysNotice(sysNotice)
                    }

                }
                Cmd.SYSTEM_PUSH.cmd -> {

                }
            }
        } catch (e: Exception) {
            // Any failure, such as a decode or JSON error or a missing data object, drops the
            // frame after printing the trace.
            e.printStackTrace()
            return
        }
    }


}
