/*
 * Single-method callback that is handed a YzPushCustomAction through onClick.
 */
package com.zenvotro.lib_push

interface NotificationCustomClickListener {
    fun onClick(pushBean: YzPushCustomAction)
}
