/*
 * Carries display type, after_open, the extra map and the custom string to both listener
 * interfaces.
 */
package com.zenvotro.lib_push

class YzPushCustomAction {
    var display_type = DisplayType.unknown
    var after_open: AfterOpen = AfterOpen.unknown
    var extra: Map<String, String> = mapOf()
    var custom: String = ""
}
