/*
 * A loading dialog whose layout is built in code. The message view is created with the dialog, so
 * setMessage works before the first show. onCreate puts the spinner and message on a rounded,
 * translucent black panel over a transparent window. Empty or null text hides the message line.
 */
package com.wellanix.framework.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.wellanix.framework.util.dp

/**
 * 通用加载框：圆角深色块里一个转圈和一行文字，点外部不关闭
 */
class CustomProgressDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
    }

    init {
        // Only touches outside are blocked; back still cancels.
        setCanceledOnTouchOutside(false)
        setMessage("加载中...")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Uses the shared dp conversion: at density 3, 20 dp gives 60 px.
        val padding = 20.dp.toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            minimumWidth = 110.dp.toInt()
            background = GradientDrawable().apply {
                // The alpha byte 0xCC, 204 of 255, makes the panel about 80% opaque black.
                setColor(0xCC000000.toInt())
                cornerRadius = 8.dp
            }
            addView(ProgressBar(context))
            // -2 is WRAP_CONTENT. The top margin separates the text from the spinner.
            addView(messageView, LinearLayout.LayoutParams(-2, -2).apply { topMargin = 10.dp.toInt() })
        }
        setContentView(content)
    }

    fun setMessage(message: String?) {
        messageView.text = message
        // GONE also drops the view's top margin from the layout.
        messageView.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
