/*
 * An Application base that stores itself in a companion-object field during onCreate, so static
 * helpers can reach a Context. getAppContext returns that field or, while it is still empty, looks
 * up ActivityThread.currentApplication by reflection and caches the result. The version-code and
 * debuggable queries both obtain their Context through getAppContext.
 */
package com.wellanix.framework

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * 框架的Application：保存全局Context，并提供版本号与是否debug包的查询
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Replaces any Application cached earlier by the reflective fallback.
        appContext = this
    }

    companion object {
        private var appContext: Context? = null

        /**
         * 全局Context。onCreate之前调用时取当前进程的Application
         */
        @JvmStatic
        fun getAppContext(): Context {
            appContext?.let { return it }
            // Before onCreate (or with another Application class) the process's Application is used.
            val app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            // Cached so that later calls skip the reflection.
            appContext = app
            return app
        }

        /**
         * 当前安装包的versionCode
         */
        @JvmStatic
        fun getApplicationVersionCode(): Int {
            val context = getAppContext()
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the long version code is narrowed with toInt, which keeps its low 32
            // bits. Older APIs read the deprecated int field.
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
        }

        /**
         * 安装包是否为debug包（看manifest的debuggable）
         */
        @JvmStatic
        fun isApkInDebug(): Boolean {
            // Masks the flags with FLAG_DEBUGGABLE; any nonzero result means the bit is set.
            return getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }
    }
}
