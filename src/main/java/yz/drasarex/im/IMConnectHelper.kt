/*
 * Schedules socket connection attempts through an Android Handler, keeping at most one pending
 * attempt by always using message code 0. When the message fires, ConnectHandle checks IMSocket's
 * status: UNSTART or WAIT starts IMSocket.init on the IO dispatcher, ON_CLOSE retries after one
 * second, and any other status drops the attempt.
 */
package yz.drasarex.im

import android.os.Handler
import android.os.Message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import yz.drasarex.im.socket.ConnectStatusType
import yz.drasarex.im.socket.IMSocket

class IMConnectHelper private constructor() {

    private val handler = ConnectHandle()

    fun connect() {
        // Clearing pending code-0 messages first collapses repeated calls into one attempt, so the
        // most recent delay wins.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 0)
    }

    fun connectDelayed(delayMillis: Long) {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, delayMillis)
    }

    // Exponential backoff: the delay doubles with each retry, capped at 256 seconds
    fun conectRetry(count: Int) {
        connectDelayed(
                when (count) {
                    // For example, count 3 gives 8000 ms, and counts of 0 or below also fall to
                    // the 256000 ms branch.
                    1 -> 2 * 1000.toLong()
                    2 -> 4 * 1000.toLong()
                    3 -> 8 * 1000.toLong()
                    4 -> 16 * 1000.toLong()
                    5 -> 32 * 1000.toLong()
                    6 -> 64 * 1000.toLong()
                    7 -> 128 * 1000.toLong()
                    else -> 256 * 1000.toLong()
                }
        )
    }

    class ConnectHandle : Handler() {

        override fun handleMessage(msg: Message) {
            if (IMSocket.connectStatusType == ConnectStatusType.UNSTART || IMSocket.connectStatusType == ConnectStatusType.WAIT) {
                GlobalScope.launch(Dispatchers.IO) {
                    IMSocket.init()
                }
            } else if (IMSocket.connectStatusType == ConnectStatusType.ON_CLOSE) {
                // While the socket stays ON_CLOSE, this keeps re-posting, checking once per
                // second.
                getInstance().connectDelayed(1000)
            }
        }
    }


    companion object {

        private var imConnectHelper: IMConnectHelper? = null

        fun getInstance(): IMConnectHelper {
            if (imConnectHelper == null) {
                imConnectHelper = IMConnectHelper()
            }
            return imConnectHelper!!
        }
    }
}
