/*
 * Actions taken after a push is opened; push beans default to unknown.
 */
package com.zenvotro.lib_push

enum class AfterOpen {
    unknown,
    go_app,
    go_url,
    go_activity,
    go_custom
}
