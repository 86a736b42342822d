/*
 * A chainable builder that stores the dialog settings in fields and turns them into a platform
 * AlertDialog only in create. Each setter returns the builder through apply, so calls can chain in
 * any order. A positive button is always added, and a negative button only once it has text. show
 * is create followed by showing the new dialog.
 */
package com.wellanix.framework.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * 提示对话框：标题、内容、确定/取消按钮的文字和点击事件分开设置，show()时创建并显示
 */
class AlertDialogBuilder(private val context: Context) {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * The default positive label, used unless setPositiveText replaces it.
     */
    private var positiveText: CharSequence = "确定"
    private var negativeText: CharSequence? = null
    private var positiveClick: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    private var negativeClick: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    private var cancelable = true

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setPositiveText(text: CharSequence) = apply { positiveText = text }

    fun setNegativeText(text: CharSequence?) = apply { negativeText = text }

    fun setPositiveButton(click: (dialog: DialogInterface, which: Int) -> Unit) = apply { positiveClick = click }

    fun setNegativeButton(click: (dialog: DialogInterface, which: Int) -> Unit) = apply {
        negativeClick = click
        // The default negative label is filled in only when no text was set. A setNegativeText
        // call, before or after this, therefore keeps its own text.
        if (negativeText == null) negativeText = "取消"
    }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun create(): AlertDialog {
        // The button lambdas read positiveClick and negativeClick when clicked, not when built, so
        // a later setter still changes the handler. With no handler, the click just dismisses.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { dialog, which -> positiveClick?.invoke(dialog, which) }
        // Without negative text no negative button is added, even when a click handler was set.
        negativeText?.let { text ->
            builder.setNegativeButton(text) { dialog, which -> negativeClick?.invoke(dialog, which) }
        }
        return builder.create()
    }

    fun show(): AlertDialog = create().also { it.show() }
}
