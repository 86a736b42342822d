/*
 * Turns a timestamp into a chat time label. The label is computed once and cached in timeString.
 */
package yz.drasarex.kit.bean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class DateTimeMessage(val time:Long){
    private var timeString: String? = null

    //将时间转换一下
    fun getFormatTime(): String {
        // Cached after the first call, so later calls keep the label from the day it was first
        // formatted.
        if (timeString == null) {
            val todayDate = Calendar.getInstance()
            todayDate[Calendar.HOUR_OF_DAY] = 0
            todayDate[Calendar.SECOND] = 0
            todayDate[Calendar.MINUTE] = 0
            todayDate[Calendar.MILLISECOND] = 0
            val timeToday = todayDate.timeInMillis
            var time = this.time
            // Values below 10^10 count as seconds and are scaled to milliseconds, e.g. 1700000000
            // becomes 1700000000000.
            if (time < 10000000000L) {
                time *= 1000L
            }
            // Times since local midnight show HH:mm. The previous day gets the 昨天 prefix, and the
            // six days before it show weekday and time.
            timeString = if (time >= timeToday) {
                String.format("%tR", time)
            } else if (time >= timeToday - 24 * 60 * 60 * 1000) {
                String.format("昨天 %tR", time)
            } else if (time >= timeToday - 6 * 24 * 60 * 60 * 1000) {
                String.format("%tA %tR", time, time)
            } else {
                // Older times show MM-dd HH:mm within the current two-digit year, otherwise
                // yy/MM/dd HH:mm.
                val format = SimpleDateFormat("yy-MM-dd-HH-mm").format(Date(time))
                val array = format.split("-")
                if (array[0] == String.format("%ty", System.currentTimeMillis())) {
                    array[1] + "-" + array[2] + " " + array[3] + ":" + array[4]
                } else {
                    array[0] + "/" + array[1] + "/" + array[2] + " " + array[3] + ":" + array[4]
                }
            }
        }
        timeString?.let {
           return it
        } ?: let{
            throw  NullPointerException()
        }
    }

}
