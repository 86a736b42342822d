package yz.drasarex.im.enumType

/**
 * 服务端下发帧的 cmd 值 (上行的 "message.send" / "event.trigger" 写在 Message.toJson 中)。
 */
enum class Cmd(val cmd: String) {
    /** 自己发出的消息的回执 */
    MESSAGE_ECHO("message.echo"),

    /** 收到的消息 */
    MESSAGE_RECEIVE("message.receive"),

    /** 收到的事件, 如已读 */
    EVENT_RECEIVE("event.receive"),

    /** 系统通知, 包括连接成功的 "opened" */
    SYSTEM_NOTICE("system.notice"),

    /** 系统推送 */
    SYSTEM_PUSH("system.push")
}
