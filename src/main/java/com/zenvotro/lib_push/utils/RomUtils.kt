package com.zenvotro.lib_push.utils

/**
 * 设备 ROM ("huawei"、"xiaomi"、"oppo"、"vivo"、"meizu" 等), 由 AndroidUtilCode 识别。
 */
object RomUtils {
    fun getRomInfo(): com.blankj.utilcode.util.RomUtils.RomInfo = com.blankj.utilcode.util.RomUtils.getRomInfo()
}
