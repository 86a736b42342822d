/*
 * Wraps runtime-permission checks and requests, and opens this app's system details page so a
 * permission can be granted by hand. The object holds no state.
 */
package yz.drasarex.kit.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionChecker {
    fun checkSelfPermission(ctx: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(ctx.applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, code: Int) {
        ActivityCompat.requestPermissions(activity, permissions, code)
    }

    fun launchAppDetailsSettings(context: Context) {
        val context = context.applicationContext
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        // Without a matching activity, startActivity would throw, so the method returns silently
        // instead.
        if (!isIntentAvailable(context, intent)) return
        // NEW_TASK is required because the start comes from the application context, not from an
        // Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        val context = context.applicationContext
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }
}
