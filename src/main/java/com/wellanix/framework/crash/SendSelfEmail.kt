/*
 * Writes the report to the log, then tries to hand it to an email app through an ACTION_SENDTO
 * mailto intent that carries recipient, subject and body extras. Nothing happens beyond the log
 * when no app resolves the intent or when building or starting it throws.
 */
package com.wellanix.framework.crash

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.Utils

/**
 * 把报错信息交给系统的邮件应用发送到 [email]（没有邮件应用时只写日志）
 */
fun sendSelfEmail(title: String, content: String, email: String) {
    Log.e("sendSelfEmail", "$title -> $email\n$content")
    try {
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, content)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val app = Utils.getApp()
        // Checking resolveActivity first avoids ActivityNotFoundException when no app handles
        // mailto.
        if (intent.resolveActivity(app.packageManager) != null) {
            app.startActivity(intent)
        }
    } catch (e: Exception) {
        Log.e("sendSelfEmail", "no mail app", e)
    }
}
