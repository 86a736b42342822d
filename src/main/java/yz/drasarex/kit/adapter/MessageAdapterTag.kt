package yz.drasarex.kit.adapter

/**
 * 消息模版对应的消息类型 (msg_type), IMKit.registerMessageAdapter 通过反射读取。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MessageAdapterTag(val value: String)
