/*
 * Describes one plaque notice: its content, display window, show count and follow-up action, each
 * with a default so partial data still builds.
 */
package com.zenvotro.lib_push

/**
 * showCount is the only var, so it alone can change after construction.
 */
data class PlaqueNotice(
    val type: PlaqueType = PlaqueType.text,
    val after_action: PlaqueAfterOpen = PlaqueAfterOpen.nothing,
    val android_location: String = "",
    val location_desc: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    var showCount: Int = 1,
    val url: String = "",
    val android_activity: String = "",
    val content_title: String = "",
    val content_button_txt: String = "知道了",
    val content: String = "",
)
