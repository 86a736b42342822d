/*
 * Stores a sent message, a reply and a message from another conversation in the chat database. It
 * then reads the first history page of the me–staff conversation through IMClient. The page must
 * be newest first, hold only messages between those two users, and keep each message's msgId and
 * sent status.
 */
package yz.drasarex.im

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import yz.drasarex.im.bean.ImUserBean
import yz.drasarex.im.db.getChatDatabase
import yz.drasarex.im.interfaces.GetIMTokenCallback
import yz.drasarex.im.message.Message
import yz.drasarex.im.message.TextMessageContent

@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {

    @Test
    fun storedMessagesAreReadBackByTheConversationHistory() {
        val app = RuntimeEnvironment.getApplication()
        // The token callback gives no user.
        IMClient.init(app, object : GetIMTokenCallback {
            override fun getIMTokenUser(deviceId: String): ImUserBean? = null
        })
        val db = getChatDatabase(app)

        val sent = Message.createMessage("me", "staff", TextMessageContent("这个商标还在吗？"))
        sent.checkIntegrity()
        sent.sentStatus = Message.SentStatus.SENDING
        assertTrue(db.addSendMessage(sent))

        val reply = Message.createMessage("staff", "me", TextMessageContent("还在的"))
        reply.checkIntegrity()
        reply.msgId = "m-2"
        reply.sendId = null
        reply.sentStatus = Message.SentStatus.SENT
        reply.sentStatusCode = Message.SentStatus.SENT.code
        assertTrue(db.addReceiveMessage(reply))

        val other = Message.createMessage("someone", "me", TextMessageContent("别的会话"))
        other.checkIntegrity()
        other.sentStatus = Message.SentStatus.SENT
        // This message from a third user must not appear in the me–staff history.
        assertTrue(db.addReceiveMessage(other))

        // 会话界面离线时读取的第一页: 新的在前, 只有这两人之间的消息
        val history = IMClient.instance.getCacheChatsFromPrivate(app, "me", "staff", 0)
        assertEquals(listOf("还在的", "这个商标还在吗？"), history.map { (it.content as TextMessageContent).text })
        assertEquals(listOf("staff", "me"), history.map { it.fromUser })
        assertEquals("m-2", history[0].msgId)
        // The stored message keeps its SENDING status when read back.
        assertEquals(Message.SentStatus.SENDING, history[1].sentStatus)
    }
}
