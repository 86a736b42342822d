/*
 * Shows a centered popup, built from the pop_text_push layout, that displays a PlaqueNotice's
 * title, body and button text. The close icon only dismisses it. The button runs the notice's
 * after_action, either opening its url through a VIEW intent or launching an activity by class
 * name, and then dismisses. Any exception thrown while launching is printed and swallowed, so the
 * popup still closes.
 */
package com.zenvotro.lib_push.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvotro.lib_push.PlaqueAfterOpen
import com.zenvotro.lib_push.PlaqueNotice
import com.zenvotro.lib_push.R
import razerdp.basepopup.BasePopupWindow

class YzTextPushPopup(context: Context, private val mdata: PlaqueNotice) :
    BasePopupWindow(context) {
    init {
        popupGravity = Gravity.CENTER
        findViewById<TextView>(R.id.pop_title).apply {
            text=mdata.content_title
        }
        findViewById<TextView>(R.id.pop_content).apply {
            text=mdata.content
        }
        findViewById<ImageView>(R.id.pop_close).apply {
            setOnClickListener { dismiss() }
        }

        findViewById<TextView>(R.id.pop_ok).apply {
            setOnClickListener { click(it) }
            text=mdata.content_button_txt
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_text_push)
    }

    private fun click(it: View) {
        try {
            // An after_action other than go_url or go_activity starts nothing, but the popup is
            // still dismissed.
            when (mdata.after_action) {
                PlaqueAfterOpen.go_url -> {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(mdata.url))
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the popup's context
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                PlaqueAfterOpen.go_activity -> {
                    mdata.android_activity.let {
                        // A blank activity name skips the launch silently.
                        if (it.isNotBlank()){
                            val intent = Intent()
                            // The class name is resolved inside the package of the given context.
                            intent.setClassName(context,it)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs outside the try, so the popup closes whether the launch succeeded or threw.
        dismiss()
    }
}
