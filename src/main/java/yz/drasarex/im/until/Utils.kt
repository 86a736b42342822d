/*
 * Converts dp to px by density, adding 0.5 so truncation rounds.
 */
package yz.drasarex.im.until

import android.content.Context

object Utils {
    /**
     * dp 转 px, 四舍五入。
     */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
