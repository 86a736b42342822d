/*
 * Image message content parses a JSON string into url, filetype, size, width, height and filename,
 * and encode writes those six keys back out. The factories build that JSON either from given
 * values or from a local file. For a file, the size comes from its length, and the dimensions and
 * MIME type come from a bounds-only bitmap decode. The file path is kept in localUrl, which encode
 * never emits. getBestUrl then chooses between the local path and url.
 */
package yz.drasarex.im.message

import android.graphics.BitmapFactory
import java.io.File
import org.json.JSONObject
import yz.drasarex.im.annotation.MessageTag

@MessageTag(value = "image")
class ImageMessageContent(string: String) : MessageContent(string) {

    var progress: Int = 0

    var url: String = ""
    var filetype: String = ""
    var filename: String = ""
    var localUrl: String = ""
    var size: Int = 0
    var width: Int = 0
    var height: Int = 0
    /**
     * Once getBestUrl sets this to true it stays true, so later calls return url without checking
     * the local file again.
     */
    private var lastUrlTypeIsNet: Boolean = false

    /**
     * Returns localUrl only while that file exists; an empty localUrl or a missing file falls
     * through to url and latches that choice.
     */
    fun getBestUrl(): String {
        if (lastUrlTypeIsNet) return url
        if (!localUrl.isNullOrEmpty() && File(localUrl).exists()) {
            lastUrlTypeIsNet = false
            return localUrl
        }
        lastUrlTypeIsNet = true
        return url
    }

    override fun msgShortShow(): String {
        return "[图片]"
    }

    override fun getMessageTag(): String {
        return "image"
    }

    /**
     * string是json格式,不是图片资源
     * */
    init {
        // Missing or null keys default to "" or 0. If parsing fails, the trace is printed and
        // fields read before the failing key keep their values.
        try {
            val jsonObject = JSONObject(string)
            url = if (jsonObject.isNull("url")) "" else jsonObject.getString("url")
            filetype = if (jsonObject.isNull("filetype")) "" else jsonObject.getString("filetype")
            size = if (jsonObject.isNull("size")) 0 else jsonObject.getInt("size")
            width = if (jsonObject.isNull("width")) 0 else jsonObject.getInt("width")
            height = if (jsonObject.isNull("height")) 0 else jsonObject.getInt("height")
            filename = if (jsonObject.isNull("filename")) "" else jsonObject.getString("filename")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun encode(): String {
        // JSONObject.quote escapes the string values and the ints are written bare; localUrl and
        // progress are not part of the output.
        return "{\"url\":${JSONObject.quote(url)},\"width\":${width},\"height\":${height},\"filetype\":${JSONObject.quote(filetype)},\"size\":${size},\"filename\":${JSONObject.quote(filename)}}"
    }

    companion object {
        @Deprecated(message = "请用createMessageContent方法")
        fun getInstantiation(
            url: String,
            width: Int,
            height: Int,
            filetype: String,
            size: Int,
            filename: String
        ): ImageMessageContent {
            return ImageMessageContent("{\"url\":${JSONObject.quote(url)},\"width\":${width},\"height\":${height},\"filetype\":${JSONObject.quote(filetype)},\"size\":${size},\"filename\":${JSONObject.quote(filename)}}")
        }

        fun createMessageContent(
            url: String,
            width: Int,
            height: Int,
            filetype: String,
            size: Int,
            filename: String
        ): ImageMessageContent {
            return ImageMessageContent("{\"url\":${JSONObject.quote(url)},\"width\":${width},\"height\":${height},\"filetype\":${JSONObject.quote(filetype)},\"size\":${size},\"filename\":${JSONObject.quote(filename)}}")
        }

        /**
         * @return 如果文件不存在,则为空
         * */
        fun createMessageContent(imgFilePath: String): ImageMessageContent? {
            // A missing file yields null instead of an object with zero size and dimensions.
            val file = File(imgFilePath)
            if (!file.exists()) return null
            val size = file.length().toInt()
            val filename = file.name

            val option = BitmapFactory.Options()
            // inJustDecodeBounds fills outWidth, outHeight and outMimeType without allocating
            // pixels; if decoding fails the sizes are -1 and the MIME type is null, turned into ""
            // below.
            option.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgFilePath, option)
            val width = option.outWidth
            val height = option.outHeight
            val filetype = option.outMimeType ?: ""

            val content =
                createMessageContent("", width, height, filetype, size, filename)
            content.localUrl = imgFilePath
            return content
        }
    }


}
