package yz.drasarex.im.db

import android.content.Context

/**
 * 聊天记录数据库 (进程内单例)。
 */
fun getChatDatabase(context: Context): ChatDatabaseOpenHelper = ChatDatabaseOpenHelper.getInstance(context)
