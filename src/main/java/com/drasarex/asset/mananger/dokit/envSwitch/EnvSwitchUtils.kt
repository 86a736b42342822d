/*
 * Stores the chosen environment tag in a disk cache and works out which environment the app should
 * use. getRealEnv falls back to "Online" for no-op DoraemonKit builds, when nothing is saved, or
 * when no matching Environment class exists.
 */
package com.drasarex.asset.mananger.dokit.envSwitch

import com.blankj.utilcode.util.CacheDiskUtils
import com.drasarex.asset.mananger.dokit.DokitUtils
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.Environment

object EnvSwitchUtils {

    /**
     * 获取当前环境tag
     */
    fun getCurrentEnv(): String {
        return AppConfig.apkTag()
    }

    /**
     * 获取当前环境名称
     */
    fun getCurrentEnvName(): String {
        val env = getCurrentEnv()
        // 首字母转小写
        val lowCaseEnv = env[0].lowercaseChar() + env.substring(1)

        // 获取当前环境的名称
        return when (lowCaseEnv) {
            "dev" -> "测试环境"
            "pre" -> "预发布环境"
            else -> "未知环境"
        }
    }

    /**
     * 获取之前是否有切过环境，如果有就用切好的环境
     */
    fun getSavedEnv(): String {
        // saveEnv uses the same cache name and key; an empty result means no switch was made.
        return CacheDiskUtils.getInstance("EnvSwitchUtils").getString("env", "")
    }

    /**
     * 保存环境
     */
    fun saveEnv(env: String) {
        CacheDiskUtils.getInstance("EnvSwitchUtils").put("env", env)
    }

    /**
     * 真实的获取当前环境
     */
    fun getRealEnv(): String {

        // 判断是否是正式包, 如果是正式包直接使用线上环境
        if (DokitUtils.isNoOp) {
            return "Online"
        }

        var env = getSavedEnv()

        if (env.isEmpty()) {
            return "Online" // 线上环境
        }

        try {
            val packageName = Environment::class.java.`package`?.name ?: throw Exception("package is not null")
            // For a saved "pre", this checks that <package>.PreEnvironment exists and otherwise
            // falls back.
            val className = packageName + '.' + env[0].uppercaseChar() + env.substring(1) + "Environment"
            Class.forName(className)
        } catch (e: Exception) {
            e.printStackTrace()
            env = "Online" // 线上环境
        }

        // The saved tag is lower case ("dev"); AppConfig.configEnvironment loads "<Name>Environment".
        return env[0].uppercaseChar() + env.substring(1)
    }


}
