/*
 * Turns timestamps into short Chinese relative labels, msgListDateFormat for message lists and
 * chatListDateFormat for chats, which adds HH:mm through appendTime. Both derive today's midnight,
 * the Sunday of the current week and January 1 of this year from one Calendar, then test buckets
 * in order: today, yesterday, the last six days (weekday name, or month-day if before this week),
 * this year, older.
 */
package yz.drasarex.kit.util

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

class DateUtils {
    companion object {

        public fun msgListDateFormat(timestamp: Any?): String {
            val ts = timestamp?.toString() ?: ""
            // Strings longer than eleven characters are taken as milliseconds, shorter ones as
            // seconds, so "1700000000" becomes 1700000000000; null or non-numeric input falls back
            // to now and renders as the current HH:mm.
            val millis = if (ts.length > 11) {
                ts.toLongOrNull() ?: System.currentTimeMillis()
            } else {
                (ts.toLongOrNull()?.times(1000)) ?: System.currentTimeMillis()
            }
            val today =
                Calendar.getInstance()
                    .apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
            val todayStartTime = today.timeInMillis
            // Moves to day 1 (Sunday) of the current week, keeping midnight; the calendar is then
            // reset to todayStartTime before the year start is computed.
            today.set(Calendar.DAY_OF_WEEK, 1)
            val currentWeek = today.timeInMillis
            today.timeInMillis = todayStartTime
            // Day 1 of month 0 is January 1, so currentMothDay marks the start of this year, not
            // this month.
            today.set(Calendar.DAY_OF_MONTH, 1)
            today.set(Calendar.MONTH, 0)
            val currentMothDay = today.timeInMillis

            return when {
                millis > todayStartTime -> {
                    TimeUtils.millis2String(millis, "HH:mm")
                }
                // 86400000 ms is one day, so this covers times after yesterday's midnight that are
                // not after today's.
                todayStartTime - millis < 86400000 -> {
                    "昨天"
                }
                // Six-day window; dates before this week's Sunday show month and day instead of a
                // weekday name.
                todayStartTime - millis < 86400000 * 6 -> {
                    if (millis < currentWeek) {
                        TimeUtils.millis2String(millis, "MM月dd日")
                    } else {
                        val weekCal =
                            Calendar.getInstance().apply {
                                time = TimeUtils.millis2Date(millis)
                            }
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the labels
                        // below.
                        when (weekCal.get(Calendar.DAY_OF_WEEK)) {
                            1 -> "星期天"
                            2 -> "星期一"
                            3 -> "星期二"
                            4 -> "星期三"
                            5 -> "星期四"
                            6 -> "星期五"
                            7 -> "星期六"
                            else -> ""
                        }
                    }
                }
                millis > currentMothDay -> {
                    TimeUtils.millis2String(millis, "MM月dd日")
                }
                else -> {
                    TimeUtils.millis2String(millis, "yyyy年MM月dd日")
                }
            }
        }

        public fun chatListDateFormat(timestamp: Long): String {
            // Unlike msgListDateFormat, the input is always treated as seconds.
            val millis = timestamp * 1000
            val today =
                Calendar.getInstance()
                    .apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
            val todayStartTime = today.timeInMillis
            today.set(Calendar.DAY_OF_WEEK, 1)
            val currentWeek = today.timeInMillis
            today.timeInMillis = todayStartTime
            today.set(Calendar.DAY_OF_MONTH, 1)  //1号
            today.set(Calendar.MONTH, 0)    //1月
            val currentMonthDay = today.timeInMillis

            return when {
                millis > todayStartTime -> {
                    // 当前时间
                    TimeUtils.millis2String(millis, "HH:mm")
                }
                todayStartTime - millis < 86400000 -> {
                    // 昨天
                    "昨天 ${
                        TimeUtils.millis2String(millis, "HH:mm")
                    }"
                }
                todayStartTime - millis < 86400000 * 6 -> {
                    if (millis < currentWeek) {
                        // 上周
                        TimeUtils.millis2String(millis, "MM月dd日 HH:mm")
                    } else {
                        // 本周
                        val weekCal =
                            Calendar.getInstance().apply {
                                time = TimeUtils.millis2Date(millis)
                            }
                        when (weekCal.get(Calendar.DAY_OF_WEEK)) {
                            1 -> appendTime("星期天", millis)
                            2 -> appendTime("星期一", millis)
                            3 -> appendTime("星期二", millis)
                            4 -> appendTime("星期三", millis)
                            5 -> appendTime("星期四", millis)
                            6 -> appendTime("星期五", millis)
                            7 -> appendTime("星期六", millis)
                            else -> ""
                        }
                    }
                }
                millis > currentMonthDay -> {
                    // 本年，几个月前
                    TimeUtils.millis2String(millis, "MM月dd日 HH:mm")
                }
                else -> {
                    TimeUtils.millis2String(millis, "yyyy年MM月dd日 HH:mm")
                }
            }
        }

        /**
         * Joins a weekday label and the HH:mm of time with a space, e.g. "星期一 09:30".
         */
        private fun appendTime(weekday: String, time: Long): String {
            val hoursTime = TimeUtils.millis2String(time, "HH:mm")
            return "$weekday $hoursTime"
        }
    }
}
