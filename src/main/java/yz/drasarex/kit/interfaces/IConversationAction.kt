/*
 * Contract a conversation screen fulfils for plugins and UI providers: showing an extension panel
 * by key, closing all panels and the keyboard, adding, updating or completing local messages, and
 * handing out its host Activity and Fragment.
 */
package yz.drasarex.kit.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.reflect.InvocationTargetException
import yz.drasarex.im.message.Message

/**
 * im会话页面动作接口
 *
 */
interface IConversationAction {
    /**
     * 作为扩展插件或者ui提供者时，显示扩展内容，比如键盘
     *
     * @param key
     */
    fun showExtension(key: String)

    /**
     * 作为扩展插件或者ui提供者时，关闭所有扩展（自定义键盘也是用扩展来实现的，因此这个方法也可以关闭自定义键盘）
     */
    fun closeExtensionAndKeybord()


    /**
     * 用户发送消息之前缓存消息，或者更新发送消息状态。
     *
     * @param message 需要显示的消息
     */
    fun sendLocalMessage(message: Message)

    //更新消息所需状态
    fun updateLocalStatusMessage(message: Message)

    //更新消息上传成功的消息
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun updateLocalSuccessMessage(message: Message)

    /**
     * Both getters return non-null types, so an implementation must always have a host to return.
     */
    fun getConversationActivity(): Activity

    fun getConversationFragment(): Fragment

}
