/*
 * Passes conversion through to PictureSelector's ValueOf.
 */
package yz.drasarex.kit.util.pictureSelector.util

import com.luck.picture.lib.tools.ValueOf as LibValueOf

object ValueOf {
    /** 转为 long, 失败时为 0 */
    fun toLong(o: Any?): Long = LibValueOf.toLong(o)
}
