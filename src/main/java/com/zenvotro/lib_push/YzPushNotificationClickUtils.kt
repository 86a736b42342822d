/*
 * Carries out the action of a clicked push: open a URL, open a named activity, or launch the app's
 * own launch activity. Each action copies the bean's extra map into the Intent before starting it.
 * Every Intent gets FLAG_ACTIVITY_NEW_TASK, because the Context passed in may not be an Activity.
 */
package com.zenvotro.lib_push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object YzPushNotificationClickUtils {

    /**
     * 打开链接
     */
    fun openUrl(context: Context,bean: YzPushBean) {
        val url = bean.body.url.trim()
        // A blank url returns without starting anything.
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        //添加参数
        addIntentParams(intent,bean)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 打开指定activity，可带参数
     */
    fun openActivity(context: Context,bean: YzPushBean) {
        val activity = bean.body.activity.trim()
        if (activity.isNullOrBlank()) return
        val intent = Intent()
        //添加参数
        addIntentParams(intent,bean)
        // The class name is resolved within this app's package, and startActivity throws if no
        // such activity exists.
        intent.setClassName(context, activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 启动当前app
     */
    fun launchApp(context: Context,bean: YzPushBean) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        // A missing launch intent is only logged, and nothing is started.
        if (intent == null) {
            Log.e(YzPushHelper.TAG, "找不到应用：${context.packageName}")
        } else {
            intent.setPackage(null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            //添加参数
            addIntentParams(intent,bean)
            context.startActivity(intent)
        }
    }

    /**
     * 把参数添加到Intent上
     */
    private fun addIntentParams(intent: Intent,bean: YzPushBean) {
        //添加参数
        val extra=bean.extra
        // Each entry of extra is added under its own key, and an empty map adds nothing.
        for (it in extra.entries) {
            intent.putExtra(it.key, it.value)
        }
    }
}
