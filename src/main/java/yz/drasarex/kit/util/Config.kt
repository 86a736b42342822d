/*
 * Holds picker limits and the cache-based save directory; FILE_ROOT_PATH reads Utils.getApp() once
 * on first access, while FILE_SAVE_PATH rebuilds on each call.
 */
package yz.drasarex.kit.util

import com.blankj.utilcode.util.Utils
import java.io.File

object Config {

    var APP_NAME = "yzImKit"
    var FILE_ROOT_PATH = Utils.getApp().cacheDir.absolutePath
    fun FILE_SAVE_PATH() = FILE_ROOT_PATH + File.separator + APP_NAME + File.separator
    const val MAX_SELECT_NUM = 9
    const val MIN_SELECT_NUM = 1
    const val SIZE_LIMIT_PICTURE_TOSEND = 10

    // 父目录
    var Pictures = "Pictures" + File.separator
    val PicturesName = "PicturesName"
    val photo = "photo"

}
