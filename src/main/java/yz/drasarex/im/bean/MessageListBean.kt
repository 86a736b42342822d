package yz.drasarex.im.bean

/**
 *
 * MessageListBean
 *
 */
data class MessageListBean(
    val chats: MutableList<Chat> = mutableListOf(),
    val pagination: Pagination
)
