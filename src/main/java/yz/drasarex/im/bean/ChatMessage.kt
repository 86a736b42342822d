/*
 * Holds one chat message as an immutable value whose fields all have defaults.
 */
package yz.drasarex.im.bean

/**
 * Time defaults are epoch seconds read at construction, and status defaults to zero.
 */
data class ChatMessage(
    val chat_id: String = "",
    val content: String =  "",
    val created_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val id: String = "",
    val readed_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val received_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val status: Int = 0,
    val to_user_id: String = "",
    val to_user_name: String = "",
    val type: String = "",
    val user_id: String = "",
    val user_name: String = ""
)
