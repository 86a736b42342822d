/*
 * Holds one page of chat messages together with its pagination data.
 */
package yz.drasarex.im.bean

import java.util.ArrayList

data class ChatListBean (
    val messages:  ArrayList<ChatMessage> = arrayListOf(),
    val pagination: Pagination
)
