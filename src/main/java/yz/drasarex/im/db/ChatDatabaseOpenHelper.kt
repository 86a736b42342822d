/*
 * Stores chat messages in one local SQLite table through Anko's managed helper, with a single
 * shared helper instance. Messages enter through addSendMessage or addReceiveMessage. Each one
 * validates the message, then updates an existing row found by msgId or sendId, or inserts a new
 * row when IMClient.isMsgCache allows it. updateData picks which key to match on. selectData reads
 * one two-way conversation newest first, and every access runs inside use so the helper manages
 * the database connection.
 */
package yz.drasarex.im.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.AUTOINCREMENT
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.MapRowParser
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.SqlOrderDirection
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.parseOpt
import org.jetbrains.anko.db.select
import yz.drasarex.im.IMClient
import yz.drasarex.im.message.Message
import yz.drasarex.im.until.loge

/**
 * The database file name is the same as TABLE_NAME, and the schema version is 1.
 */
class ChatDatabaseOpenHelper(ctx: Context) : ManagedSQLiteOpenHelper(ctx, TABLE_NAME, null, 1) {

    companion object {
        val TABLE_NAME: String = "chat"

        /**
         * Shared across callers and created lazily by getInstance, which is synchronized so
         * concurrent first calls build only one helper.
         */
        private var instance: ChatDatabaseOpenHelper? = null

        @Synchronized
        fun getInstance(ctx: Context): ChatDatabaseOpenHelper {
            if (instance == null) {
                // Holding the application context keeps the long-lived singleton from keeping a
                // short-lived caller's context alive.
                instance = ChatDatabaseOpenHelper(ctx.applicationContext)
            }
            return instance!!
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The id column is autoincrementing, so later rows always get larger ids; selectData
        // relies on this for ordering and paging.
        db.createTable(
            TABLE_NAME, false,
            "id" to INTEGER + PRIMARY_KEY + AUTOINCREMENT,
            "msgId" to TEXT,
            "content" to TEXT,
            "msgType" to TEXT,
            "sendTime" to INTEGER,
            "toUser" to TEXT,
            "fromUser" to TEXT,
            "sendId" to INTEGER,
            "ext" to TEXT,
            "sentStatus" to INTEGER
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (newVersion == 2 && oldVersion < newVersion) {
            val grade2Sql1 = "  ALTER TABLE Person RENAME TO temp_person"
            db.execSQL(grade2Sql1)
            db.execSQL("alter table TABLE_NAME add column chat_id integer") //接下来就是新增字段了
        }
    }

    /**
     * 添加发送出去的消息
     * @param message
     */
    public fun addSendMessage(message: Message): Boolean {
        // Outgoing messages must carry a sendId and a sentStatus, because later status updates
        // locate the row by sendId.
        if (message.msgType.isNullOrEmpty() || message.toUser.isNullOrEmpty() || message.fromUser.isNullOrEmpty() || message.sendId == null || message.sentStatus == null) {
            return false
        }
        // A msgId that is already stored leads to an update, not a second row. This check runs
        // before the isMsgCache check, so stored rows still get updated when caching is off.
        // A resent message keeps its sendId: its stored row is updated too.
        if ((message.msgId != null && isExistsFromMsgId(message.msgId!!)) || isExistsFromSendId(message.sendId!!)) {
            //是否存在
            return updateData(message)
        }
        // When caching is off, no new row is written, but existing rows can still be updated by
        // the check above.
        return if (!IMClient.isMsgCache) {
            loge("isMsgCache is false")
            false
        } else {
            addData(message)
        }
    }

    /**
     * 添加收到的消息
     * @param message
     */
    public fun addReceiveMessage(message: Message): Boolean {
        if (message.msgType.isNullOrEmpty() || message.toUser.isNullOrEmpty() || message.fromUser.isNullOrEmpty() || message.sentStatus == null) {
            return false
        }
        // The presence of a sendId is recorded before the placeholder is filled in below.
        val hasSendId = message.sendId != null
        if (message.sendId == null) {
            // Received messages without a sendId are stored with Int.MIN_VALUE. Because hasSendId
            // is false for them, two such messages never match each other's row by sendId.
            message.sendId = Int.MIN_VALUE
        }
        // A resent message keeps its sendId: its stored row is updated too.
        if ((message.msgId != null && isExistsFromMsgId(message.msgId!!)) || (hasSendId && isExistsFromSendId(message.sendId!!))) {
            //是否存在
            return updateData(message)
        }
        return if (!IMClient.isMsgCache) {
            loge("isMsgCache is false")
            false
        } else {
            addData(message)
        }
    }

    private fun addData(message: Message): Boolean {
        // insert returns -1 on failure, so success means any other row id. A null contentJson is
        // stored as an empty string.
        return use {
            -1L != insert(
                TABLE_NAME,
                "msgId" to message.msgId,
                "content" to (message.contentJson ?: ""),
                "msgType" to message.msgType,
                "sendTime" to message.sendTime,
                "toUser" to message.toUser,
                "fromUser" to message.fromUser,
                "sendId" to message.sendId,
                "ext" to message.getExtJsonObject().toString(),
                "sentStatus" to message.sentStatusCode
            )
        }
    }

    /**
     * 更新自己发的消息状态
     */
    public fun updateData(message: Message): Boolean {
        // A sendId is required on every path, even when the row is found by msgId.
        if (message.sendId == null) {
            return false
        }
        if (message.msgId == null) {
            if (!isExistsFromSendId(message.sendId!!)) {
                return false
            } else {
                return updateDataFromSendId(message)
            }
        } else {
            // Suppose a msgId is not stored yet but the sendId row exists. The server-assigned
            // msgId is then written onto that row by updateDataFromSendId.
            if (!isExistsFromMsgId(message.msgId!!)) {
                return updateDataFromSendId(message)
            } else {
                return updateDataFromMsgId(message)
            }
        }
    }

    private fun updateDataFromSendId(message: Message): Boolean {
        use {
            if (message.msgId == null) {
                // The values are placed straight into the SQL text here, while the other branch
                // passes them as bound arguments.
                execSQL("update $TABLE_NAME set sentStatus = ${message.sentStatus!!.code} where sendId = ${message.sendId}")
            } else {
                execSQL(
                    "update $TABLE_NAME set sentStatus = ? , msgId = ?  where sendId = ?",
                    arrayOf<Any?>(message.sentStatus!!.code, message.msgId, message.sendId)
                )
            }

        }
        // Returns true once the statement runs, whatever number of rows it changed.
        return true
    }

    private fun updateDataFromMsgId(message: Message): Boolean {
        use {
            execSQL(
                "update $TABLE_NAME set sentStatus = ? where msgId = ?",
                arrayOf<Any?>(message.sentStatus!!.code, message.msgId)
            )
        }
        return true
    }

    /**
     * db中是否存在数据
     * @param msgId
     * @return
     */
    public fun isExistsFromMsgId(msgId: String): Boolean {
        // Whether any row has this msgId, found by selecting with parseOpt and checking the result
        // against null.
        return use {
            select(TABLE_NAME)
                .whereSimple("msgId = ?", msgId).doExec().parseOpt(
                object : MapRowParser<Map<String, Any>> {
                    override fun parseRow(columns: Map<String, Any?>): Map<String, Any> = columns as Map<String, Any>
                }
            ) != null
        }
    }

    /**
     * db中是否存在数据
     * @param sendId
     * @return
     */
    public fun isExistsFromSendId(sendId: Int): Boolean {
        // The Int is passed as text, and SQLite compares it against the INTEGER column.
        return use {
            select(TABLE_NAME)
                .whereSimple("sendId = ?", sendId.toString()).doExec().parseOpt(
                object : MapRowParser<Map<String, Any>> {
                    override fun parseRow(columns: Map<String, Any?>): Map<String, Any> = columns as Map<String, Any>
                }
            ) != null
        }
    }

    /**
     * 查询
     * @return
     */
    public fun selectData(
        fromUserId: String,
        toUserId: String,
        offset: Int,
        lastId: Long? = null,
        messageCount: Int = 20
    ): List<Map<String, Any>> {
        // Selects messages in either direction between the two users, newest id first, skipping
        // offset rows and returning at most messageCount rows.
        return use {
            // With lastId, only older rows are returned. For example, lastId 50 with offset 0 and
            // messageCount 20 returns up to 20 rows, starting at id 49 and going down.
            if (lastId != null) {
                select(TABLE_NAME).whereSimple(
                    "((fromUser = ? and toUser = ?) or (fromUser = ? and toUser = ?)) and id < ?",
                    fromUserId,
                    toUserId,
                    toUserId,
                    fromUserId,
                    lastId.toString()
                ).orderBy("id", SqlOrderDirection.DESC).limit(offset, messageCount).doExec()
                    .parseList(object : MapRowParser<Map<String, Any>> {
                        override fun parseRow(columns: Map<String, Any?>): Map<String, Any> = columns as Map<String, Any>
                    })
            } else {
                select(TABLE_NAME).whereSimple(
                    "(fromUser = ? and toUser = ?) or (fromUser = ? and toUser = ?)",
                    fromUserId,
                    toUserId,
                    toUserId,
                    fromUserId
                ).orderBy("id", SqlOrderDirection.DESC).limit(offset, messageCount).doExec()
                    .parseList(object : MapRowParser<Map<String, Any>> {
                        override fun parseRow(columns: Map<String, Any?>): Map<String, Any> = columns as Map<String, Any>
                    })
            }
        }
    }

    /**
     * Deletes every row, because no where clause is given.
     */
    fun delectData() {
        use {
            delete(TABLE_NAME)
        }
    }
}
