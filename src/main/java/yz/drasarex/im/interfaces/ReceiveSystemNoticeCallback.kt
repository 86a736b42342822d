package yz.drasarex.im.interfaces

import yz.drasarex.im.message.SystemNotice

/**
 * 接收系统通知回调, 在 IO 线程调用。
 */
interface ReceiveSystemNoticeCallback {
    fun receiveSysNotice(notice: SystemNotice)
}
