/*
 * Static helpers for a media picker: a click debounce, timestamp-based file names, extension
 * edits, an age-in-seconds check, a guarded string-to-int parse, mime-dependent limit messages,
 * mm:ss durations and an empty-state title. Everything sits in the companion object, so
 * lastClickTime and the date formatter are shared by every caller. rename builds on
 * getCreateFileName, and PictureMimeType picks the string resources for getMsg and tempTextFont.
 */
package yz.drasarex.kit.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import yz.drasarex.kit.R
import yz.drasarex.kit.util.pictureSelector.config.PictureMimeType
import yz.drasarex.kit.util.pictureSelector.util.ValueOf

/*  @description      few tools  */
class CommonTools {
    companion object {

        /**
         * Time of the last click isFastDoubleClick let through; rejected clicks leave it
         * unchanged.
         */
        private var lastClickTime: Long = 0
        private val sf = SimpleDateFormat("yyyyMMdd_HHmmssSS")
        private var TIME = 800L

        /**
         * Example with TIME at 800: a click accepted at 1000 ms, a call at 1500 returns true
         * without moving the mark, and a call at 1900 returns false and becomes the new mark.
         */
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            val time = System.currentTimeMillis()
            if (time - lastClickTime < TIME) {
                return true
            }
            lastClickTime = time
            return false
        }

        @JvmStatic
        fun getCreateFileName(): String {
            val currentTimeMillis = System.currentTimeMillis()
            return sf.format(currentTimeMillis)
        }

        @JvmStatic
        fun getCreateFileName(prefix: String): String {
            val currentTimeMillis = System.currentTimeMillis()
            return prefix + sf.format(currentTimeMillis)
        }

        @JvmStatic
        fun renameSuffix(fileName: String, suffix: String): String {
            // The name must contain a dot, or substring(0, -1) throws; only text after the last
            // dot is replaced, so suffix must bring its own dot.
            val substring = fileName.substring(0, fileName.lastIndexOf("."))
            return substring + suffix
        }

        @JvmStatic
        fun rename(fileName: String): String {
            val substring = fileName.substring(0, fileName.lastIndexOf("."))
            val suffix = fileName.substring(fileName.lastIndexOf("."))
            // Inserts an underscore and timestamp before the extension, e.g. "photo.jpg" becomes
            // "photo_<timestamp>.jpg".
            return substring + "_" + getCreateFileName() + suffix
        }


        @JvmStatic
        fun dateDiffer(d: Long): Int {
            return try {
                // The first ten digits of current epoch millis are epoch seconds, so d is compared
                // in seconds; any exception yields -1.
                var date = System.currentTimeMillis().toString().substring(0, 10)
                Math.abs((ValueOf.toLong(date) - d)).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

        @JvmStatic
        fun stringToInt(str: String): Int {
            // Non-matching text such as "1.5" gives 0, and so do matching values outside Int
            // range, because toIntOrNull returns null.
            var pattern = Pattern.compile("^[-\\+]?[\\d]+$");
            return if (pattern.matcher(str).matches()) {
                str.toIntOrNull() ?: 0
            } else {
                0
            }
        }

        @JvmStatic
        fun getMsg(context: Context, mimeType: String, maxSelectNum: Int): String {
            // Video is checked before audio; every other type, images included, gets the generic
            // message.
            return if (PictureMimeType.eqVideo(mimeType)) {
                context.getString(R.string.kit_picture_message_video_max_num, maxSelectNum)
            } else if (PictureMimeType.eqAudio(mimeType)) {
                context.getString(R.string.kit_picture_message_audio_max_num, maxSelectNum)
            } else {
                context.getString(R.string.kit_picture_message_max_num, maxSelectNum)
            }
        }

        /**
         * 处理播放时长
         *
         * @param duration 毫秒
         */
        @JvmStatic
        fun formatDurationTime(duration: Long): String {
            // Minutes are not capped at 59: 125000 ms gives "02:05", 3725000 ms gives "62:05".
            return String.format(
                Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                (TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        duration
                    )
                ))
            )
        }

        @JvmStatic
        fun tempTextFont(tv: TextView, mimeType: Int) {
            val text = tv.text.toString()
            var start = 0
            var end = text.length - 1
            var point = 0
            // Trims characters at or below space: point 0 moves start past leading blanks, then
            // point 1 walks end back; empty or all-blank text yields an empty str.
            while (start <= end) {
                var c = text[if (point == 0) start else end]
                var done = c <= ' '
                if (point == 0) {
                    if (!done)
                        point = 1
                    else
                        start++
                } else {
                    if (!done)
                        break
                    else
                        end--
                }
            }
            var str = text.subSequence(start, end + 1).toString()
            var sp: String
            sp = if (mimeType == PictureMimeType.ofAudio()) {
                tv.context.getString(R.string.kit_picture_empty_audio_title)
            } else {
                tv.context.getString(R.string.kit_picture_empty_title)
            }
            val emptyTitle =
                sp + str
            // Only the appended text after the prefix is drawn at 0.8 size.
            val contentText: Spannable = SpannableString(emptyTitle)
            val absoluteSizeSpan = RelativeSizeSpan(0.8f)
            contentText.setSpan(
                absoluteSizeSpan, sp.length,
                emptyTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = contentText
        }

    }
}
