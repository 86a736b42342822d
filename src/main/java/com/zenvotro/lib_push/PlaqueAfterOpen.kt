/*
 * Follow-up actions a PlaqueNotice can take; nothing is its default.
 */
package com.zenvotro.lib_push

enum class PlaqueAfterOpen {
    nothing,
    go_url,
    go_activity,
}
