package yz.drasarex.im.bean

/**
 * The time defaults are epoch seconds taken at construction, and new_message_count defaults to
 * zero.
 */
data class Chat (
    val active_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val created_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val from_user_id: String = "",
    val id: String = "",
    var new_message:  NewMessage = NewMessage(),
    var new_message_count:  Int =  0,
    var side_user: SideUser? = SideUser(),
    val to_user_id: String = ""
)
