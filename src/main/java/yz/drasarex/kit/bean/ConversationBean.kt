/*
 * Names a conversation by type and target id, defaulting to a private chat with an empty id;
 * getName returns each type's lowercase string.
 */
package yz.drasarex.kit.bean

/**
 * 会话。
 */
class ConversationBean(
    var conversationType: ConversationType = ConversationType.PRIVATE,
    var targetId: String = ""
) {
    enum class ConversationType(private val value: String) {
        /** 单聊 */
        PRIVATE("private"),

        /** 客服 */
        CUSTOMER_SERVICE("customer_service"),

        /** 系统通知 */
        SYSTEM("system");

        /** 会话界面 uri 中的类型名 */
        fun getName(): String = value
    }
}
