/*
 * Keeps a keyed registry of extension panels and swaps the chosen panel's cached view into a
 * caller-supplied container. init should run first to store the input field and register the
 * emoji, plugin and common-language panels. showExtension and closeExtension report the
 * container's old and new visibility to the listener, if one is set, before changing the
 * container. The input field and listener are held weakly, so either may come back null once
 * collected.
 */
package yz.drasarex.kit.extension

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

import yz.drasarex.kit.extension.emoji.EmoticonExtension
import yz.drasarex.kit.extension.other.CommonlanguageExtension
import yz.drasarex.kit.extension.plugin.PluginExtension

/**
 * Extension容器
 */
object ExtensionManager {
    private var editText: WeakReference<EditText>? = null
    /**
     * LinkedHashMap keeps insertion order, and adding an existing key replaces that panel.
     */
    private val extensionMap: MutableMap<String, BaseExtension> = LinkedHashMap()
    private var lisener: WeakReference<ExtensionChangeListener>? = null

    /**
     * 初始化
     */
    fun init(mEditText: EditText?) {
        editText = WeakReference<EditText>(mEditText)
        addExtension("emoji", EmoticonExtension())
        addExtension("plugin", PluginExtension())
        addExtension("commonlanguage", CommonlanguageExtension())
    }

    /**
     * 添加扩展栏
     */
    fun addExtension(key: String, value: BaseExtension) {
        extensionMap.put(key, value)
    }

    /**
     * 显示插件或表情
     */
    fun showExtension(parentViewGroup: ViewGroup?, key: String) {
        parentViewGroup ?: return
        extensionMap.get(key)?.apply {
            lisener?.get()?.onExtensionChange(parentViewGroup.visibility == View.VISIBLE, true, key)
            parentViewGroup.visibility = View.VISIBLE
            // Clearing first detaches the panel already shown here, so re-adding that same cached
            // view does not fail because it still has a parent.
            parentViewGroup.removeAllViews()
            parentViewGroup.addView(this.getContentView(parentViewGroup.context))
        }
    }

    /**
     * 关闭
     */
    fun closeExtension(parentViewGroup: ViewGroup?) {
        parentViewGroup ?: return
        lisener?.get()?.onExtensionChange(parentViewGroup.visibility == View.VISIBLE, false, "")
        parentViewGroup.removeAllViews()
        parentViewGroup.visibility = View.GONE
    }

    /**
     * 设置容器变化监听
     */
    fun setExtensionChangeListener(listener: ExtensionChangeListener) {
        lisener = WeakReference(listener)
    }

    /**
     * 获取输入框
     */
    fun getEditText(): EditText? {
        return editText?.get()
    }
}
