/*
 * Link message content reads url, desc and title from a JSON string, with missing or null keys
 * defaulting to "". encode writes the same three keys back with quoted values. Its tag is "link"
 * and its preview is a fixed label.
 */
package yz.drasarex.im.message

import org.json.JSONObject
import yz.drasarex.im.annotation.MessageTag

@MessageTag(value = "link")
class LinkMessageContent(string: String) : MessageContent(string) {
    override fun msgShortShow(): String {
        return "[链接]"
    }

    override fun getMessageTag(): String {
        return "link"
    }

    var url: String = ""
    var desc: String = ""
    var title: String = ""

    init {
        try {
            val jsonObject = JSONObject(string)
            url = if (jsonObject.isNull("url")) "" else jsonObject.getString("url")
            desc = if (jsonObject.isNull("desc")) "" else jsonObject.getString("desc")
            title = if (jsonObject.isNull("title")) "" else jsonObject.getString("title")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun encode(): String {

        return "{\"url\":${JSONObject.quote(url)},\"desc\":${JSONObject.quote(desc)},\"title\":${JSONObject.quote(title)}}"
    }
}
