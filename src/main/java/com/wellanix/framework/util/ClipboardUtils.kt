/*
 * Reads and writes the system clipboard through the application context, so callers need no
 * Context. copyText stores null as an empty string. getText returns the first item's text, or null
 * when there is no clip, the clip has no items, or the item carries no text.
 */
package com.wellanix.framework.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.wellanix.framework.BaseApplication

/**
 * 剪贴板
 */
object ClipboardUtils {

    @JvmStatic
    fun copyText(text: CharSequence?) {
        val manager = BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun getText(): CharSequence? {
        val manager = BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = manager.primaryClip ?: return null
        return if (clip.itemCount > 0) clip.getItemAt(0).text else null
    }
}
