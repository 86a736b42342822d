/*
 * Starts a QQ chat or the dialer from the application context. Such a start needs
 * FLAG_ACTIVITY_NEW_TASK, because no Activity context is used. Blank input shows a toast and
 * returns. When the activity cannot start, a toast is shown instead of crashing. formatBankNumber
 * regroups input in fours and places the cursor by counting characters.
 */
package com.wellanix.framework.util

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.wellanix.framework.BaseApplication

/**
 * 联系方式、输入格式化等工具
 */
object Util {

    /**
     * 打开QQ与qq号聊天；没有安装QQ时提示
     */
    @JvmStatic
    fun contactFromQq(qq: String?) {
        if (qq.isNullOrBlank()) {
            toast("暂无客服QQ")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            BaseApplication.getAppContext().startActivity(intent)
        } catch (e: Exception) {
            toast("请先安装QQ")
        }
    }

    /**
     * 打开拨号页面并填好号码
     */
    @JvmStatic
    fun contactFromMobile(phone: String?) {
        if (phone.isNullOrBlank()) {
            toast("暂无联系电话")
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            BaseApplication.getAppContext().startActivity(intent)
        } catch (e: Exception) {
            toast("无法拨打电话")
        }
    }

    @JvmStatic
    fun telphone(mobile: String?) = contactFromMobile(mobile)

    /**
     * 在onTextChanged里调用：银行卡号每4位加一个空格，光标留在原来输入的位置
     */
    @JvmStatic
    fun formatBankNumber(editText: EditText, s: CharSequence?, start: Int, before: Int) {
        val text = s?.toString() ?: return
        // Only spaces are removed; every other character counts as a digit when grouping.
        val digits = text.replace(" ", "")
        val formatted = digits.chunked(4).joinToString(" ")
        // setText fires onTextChanged again; that second call sees already grouped text and
        // returns here, ending the loop.
        if (formatted == text) return
        // Digits before the cursor stay before it after the spaces move.
        val cursorEnd = editText.selectionEnd.coerceIn(0, text.length)
        val digitsBefore = text.substring(0, cursorEnd).count { it != ' ' }
        var cursor = 0
        var seen = 0
        // For "1234 56789" with the cursor after '7' (index 8), seven digits precede it. In "1234
        // 5678 9" the walk stops at 8, still after '7'. Four digits stop before the space.
        while (cursor < formatted.length && seen < digitsBefore) {
            if (formatted[cursor] != ' ') seen++
            cursor++
        }
        editText.setText(formatted)
        // The clamp keeps the selection within the new text's length.
        editText.setSelection(cursor.coerceAtMost(editText.text.length))
    }
}
