/*
 * Push body with light, sound and vibration flags, display text, and an after_open choice whose
 * target is the url, activity or custom field.
 */
package com.zenvotro.lib_push

class YzPushBodyBean {
    var play_lights: Boolean = false
    var play_sound: Boolean = false
    var play_vibrate: Boolean = false
    var after_open: AfterOpen = AfterOpen.unknown
    var title: String = ""
    var ticker: String = ""
    var text: String = ""
    var url: String = ""
    var activity: String = ""
    var custom: String = ""
}
