/*
 * Single-method callback that is handed a YzPushCustomAction through onMsg.
 */
package com.zenvotro.lib_push

interface NotificationTransparentListener {
    fun onMsg(pushBean: YzPushCustomAction)
}
