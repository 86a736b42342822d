/*
 * Formats millisecond timestamps with a new SimpleDateFormat built on each call, using the device
 * locale and time zone, so no formatter is shared between callers. It also gives the time of local
 * midnight today.
 */
package com.drasarex.asset.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtil {

    /** 2022-04-29 10:20:30 */
    const val FORMAT_LONG = "yyyy-MM-dd HH:mm:ss"

    /** 2022.04.29 10:20 */
    const val DOT_TIME_HOUR = "yyyy.MM.dd HH:mm"

    /** 时长 01:02:03（传入已扣除时区偏移的毫秒数） */
    const val FRAGMET_TIME_HOUR = "HH:mm:ss"

    /** 毫秒时间戳按 pattern 格式化 */
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * The Int is widened to Long and still read as milliseconds, so it can only express times up
     * to about 24.8 days after the epoch.
     */
    fun format(time: Int, pattern: String): String = format(time.toLong(), pattern)
}

/** 今天 0 点的毫秒时间戳 */
val weeOfToday: Long
    get() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
