/*
 * Keeps a thread-safe map from tag string to adapter class. Registration takes each key from the
 * class's MessageAdapterTag annotation, and lookup creates a fresh adapter on every call, using
 * UnkownMessageAdapter for unknown tags.
 */
package yz.drasarex.kit.adapter

import java.util.concurrent.ConcurrentHashMap

/**
 * 消息适配器托管
 */
object IMKit {

    private val messageAdapters = ConcurrentHashMap<String, Class<out BaseMessageAdapter<*>>>()


    /**
     * 注册适配器
     */
    @Throws(Throwable::class)
    fun registerMessageAdapter(vararg clazzs: Class<out BaseMessageAdapter<*>>) {
        clazzs.forEach { clazz ->
            val messageAdapterTag =
                clazz.declaredAnnotations.find {
                    it is MessageAdapterTag
                } as MessageAdapterTag?
            messageAdapterTag?.let {
                // Re-registering a tag replaces the class, and classes added before a failing one
                // stay registered.
                messageAdapters[it.value] = clazz
            } ?: throw Exception("${clazz.name} not has MessageAdapterTag annotations")
        }
    }


    /**
     * 获取指定的adapter
     */
    fun getInstantiationMessageAdapter(messageAdapterTag: String): BaseMessageAdapter<*> {
        return messageAdapters[messageAdapterTag]?.newInstance() ?: UnkownMessageAdapter()
    }
}
