package yz.drasarex.im.annotation

/**
 * 消息类型标签: value 为线上的 msg_type, 如 "text", 自定义消息为 "custom:<名字>"。
 * 运行时通过反射读取 (IMHelper.addMessageTags)。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MessageTag(val value: String)
