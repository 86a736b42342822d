/*
 * Handles a tap on a push notification. The superclass hands the message intent to onMessage.
 * onMessage parses the "body" extra's JSON into a YzPushBean with formatPushBean, then dispatches
 * on after_open to a YzPushNotificationClickUtils launcher or to the listener registered on
 * YzPushHelper. Parsing and dispatch errors are caught and logged, and the activity always
 * finishes afterwards.
 */
package com.zenvotro.lib_push.ui

import android.content.Intent
import android.util.Log
import com.umeng.message.UmengNotifyClickActivity
import com.zenvotro.lib_push.AfterOpen
import com.zenvotro.lib_push.DisplayType
import com.zenvotro.lib_push.YzPushBean
import com.zenvotro.lib_push.YzPushCustomAction
import com.zenvotro.lib_push.YzPushHelper
import com.zenvotro.lib_push.YzPushNotificationClickUtils
import org.json.JSONObject

class YzPushActivity : UmengNotifyClickActivity() {

    /**
     * With no body extra, dispatch is skipped but finish() still runs. A body that is not valid
     * JSON makes formatPushBean throw, and the catch below handles it.
     */
    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val body = intent?.getStringExtra("body")

        Log.e("YzPush", "body is $body")

        if (body != null) {
            try {
                val bean = formatPushBean(body)
                when(bean.body.after_open){
                    AfterOpen.go_app -> YzPushNotificationClickUtils.launchApp(this, bean)
                    AfterOpen.go_url -> YzPushNotificationClickUtils.openUrl(this, bean)
                    AfterOpen.go_activity -> YzPushNotificationClickUtils.openActivity(this, bean)
                    // The custom case copies the display type, after_open, extra and the custom
                    // string into a YzPushCustomAction. If no listener is set on YzPushHelper, the
                    // ?. call does nothing.
                    AfterOpen.go_custom ->{

                        val action = YzPushCustomAction()
                        action.display_type = bean.display_type
                        action.after_open = bean.body.after_open
                        action.extra = bean.extra
                        action.custom = bean.body.custom

                        YzPushHelper.mNotificationCustomClickListener?.onClick(action)

                    }
                    AfterOpen.unknown ->{
                        Log.e("YzPush", "current message is $body . But after_open is unknown")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("YzPush", e.message.toString())
            }
        }
        finish()
    }

    fun formatPushBean(str: String): YzPushBean {
        val bean = YzPushBean()

        val json = JSONObject(str)
        // An absent or unrecognised display_type makes valueOf throw, so the field becomes
        // DisplayType.unknown instead of failing the whole parse.
        bean.display_type = try {
            DisplayType.valueOf(json.optString("display_type"))
        } catch (e: Exception) {
            e.printStackTrace()
            DisplayType.unknown
        }

        bean.msg_id = json.optString("msg_id")

        // Each extra value is stringified with toString, so the number 5 becomes "5" and a nested
        // object becomes its JSON text.
        json.optJSONObject("extra")?.let {
            val map = mutableMapOf<String, String>()
            val itera = it.keys()
            while (itera.hasNext()) {
                val key = itera.next()
                val value = it.get(key).toString()
                map[key] = value
            }
            bean.extra = map
        }

        json.optJSONObject("body")?.let {

            val body = bean.body
            body.after_open = try {
                AfterOpen.valueOf(it.optString("after_open"))
            } catch (e: Exception) {
                e.printStackTrace()
                AfterOpen.unknown
            }
            body.title = it.optString("title")
            body.ticker = it.optString("ticker")
            body.text = it.optString("text")
            // These flags are true only for the string "true" in any letter case, such as "TRUE".
            // A missing key, "1" or "yes" gives false.
            body.play_sound = it.optString("play_sound").equals("true", true)
            body.play_lights = it.optString("play_lights").equals("true", true)
            body.play_vibrate = it.optString("play_vibrate").equals("true", true)
            body.url = it.optString("url")
            body.activity = it.optString("activity")
            body.custom = it.optString("custom")
        }
        return bean
    }
}
