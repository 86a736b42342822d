/*
 * Routes each intent, on the IntentService worker thread, to one of two abstract callbacks: one
 * for connection state and one for system pushes.
 */
package yz.drasarex.im.service

import android.app.IntentService
import android.content.Context
import android.content.Intent

import yz.drasarex.im.enumType.Cmd

abstract class IMWebScoketIntentService : IntentService("IMWebScoketIntentService") {
    abstract fun onStateChange(isReceive: Boolean)

    abstract fun onReceivePush(con: Context, msg: String)

    override fun onHandleIntent(intent: Intent?) {
        intent?.extras?.let { bundle ->
            bundle.get("state")?.apply {
                onStateChange(bundle.getBoolean("state"))
            } ?: bundle.get("cmd")?.apply {
                if (this is String) {
                    val push = bundle.getString("cmd")
                    // Only a string cmd equal to the system push command triggers onReceivePush;
                    // missing content becomes an empty string.
                    if (push == Cmd.SYSTEM_PUSH.cmd) {
                        onReceivePush(this@IMWebScoketIntentService, bundle.getString("content", ""))
                    }
                }
            }
        }
    }
}
