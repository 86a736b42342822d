/*
 * Top-level push message holding display type, extra pairs, body and message id, all defaulted.
 */
package com.zenvotro.lib_push

class YzPushBean {
    var display_type = DisplayType.unknown
    var extra: Map<String, String> = mapOf()
    var body: YzPushBodyBean = YzPushBodyBean()
    var msg_id: String = ""
}
