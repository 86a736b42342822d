/*
 * Writes a crash report for a Throwable to a timestamped file and supplies the directory those
 * files live in. saveCrashLog first collects device and app details into a sorted map.
 * saveCrashInfo2File then writes them as key==value lines, followed by the stack traces of the
 * exception and its causes. crashLogDir prefers the application's external cache and falls back to
 * the given context's internal cache. Its path always ends in a separator, so a file name can be
 * appended directly.
 */
package com.drasarex.asset.cockroach

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.wellanix.framework.BaseApplication
import com.wellanix.framework.util.loge

import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TreeMap

object SaveCrashLogUtils {

    fun saveCrashLog(context: Context, throwable: Throwable) {
        saveCrashInfo2File(context, throwable, collectDeviceInfo(context))
    }

    private fun saveCrashInfo2File(
        context: Context,
        ex: Throwable,
        deviceInfo: TreeMap<String, String>
    ) {

        // Because deviceInfo is a TreeMap, the lines come out sorted by key, for example
        // systemVersion before versionCode.
        val sb = StringBuilder()
        for (entry in deviceInfo.entries) {
            sb.append(entry.key)
                .append("==")
                .append(entry.value)
                .append("\n")
        }

        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause: Throwable? = ex.cause
        // Walks the cause chain one link at a time until a throwable has no cause.
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        sb.append(result)

        try {
            val timestamp = SimpleDateFormat("yyy-MM-dd-HH-mm-ss").format(Date())
            val fileName = "crash-$timestamp.log"
            val dir = crashLogDir(context)
            // mkdirs creates the crash directory first, since opening the output stream needs it
            // to exist; any exception in this block is caught, so no file is written and the
            // caller is not told.
            File(dir).mkdirs()
            val fos = FileOutputStream(dir + fileName)
            fos.use { it.write(sb.toString().toByteArray()) }
            loge(dir)
        } catch (e: Exception) {
        }
    }

    fun crashLogDir(context: Context): String {
        return StringBuilder().append(BaseApplication.getAppContext()?.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath)
            .append(File.separator)
            .append("crash")
            .append(File.separator)
            .toString()
    }

    private fun collectDeviceInfo(ctx: Context): TreeMap<String, String> {
        val deviceInfo = TreeMap<String, String>()
        try {
            val systemVersion = Build.VERSION.RELEASE
            deviceInfo["systemVersion"] = systemVersion
            val pi = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                var versionName = pi.versionName
                // A null or blank version name is stored as the text "null", so the key is always
                // present when package info was found.
                versionName = if (versionName == null || versionName.isBlank()) "null" else pi.versionName
                val versionCode = pi.versionCode.toString()
                deviceInfo["versionName"] = versionName
                deviceInfo["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Reads every field declared on Build, such as MODEL or BRAND, by reflection. field[null]
        // works because these are static fields. Any field that throws is skipped and the rest are
        // still recorded.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                deviceInfo[field.name] = field[null].toString()
            } catch (e: Exception) {
            }

        }
        return deviceInfo
    }
}
