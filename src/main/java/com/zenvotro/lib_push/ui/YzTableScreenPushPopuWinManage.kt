/*
 * Holds one YzTableScreenPushPopuWinInterface in a single lazily created shared instance. The
 * setter must run before the getter, which throws while nothing is set.
 */
package com.zenvotro.lib_push.ui

class YzTableScreenPushPopuWinManage {
    private var mYzTableScreenPushPopuWinInterface: YzTableScreenPushPopuWinInterface? = null
    fun setYzTableScreenPushPopuWinInterface(mInterface: YzTableScreenPushPopuWinInterface) {

        mYzTableScreenPushPopuWinInterface = mInterface
    }

    fun getYzTableScreenPushPopuWinInterface(): YzTableScreenPushPopuWinInterface {

        return mYzTableScreenPushPopuWinInterface
            ?: throw RuntimeException("请先设置mYzTableScreenPushPopuWinInterface")
    }

    companion object {
        private var mYzTableScreenPushPopuWinManage: YzTableScreenPushPopuWinManage? = null
        val instance: YzTableScreenPushPopuWinManage
            get() {
                // Creation is locked on the companion object, so concurrent first calls create
                // only one instance. The non-null read below happens after the lock is released.
                synchronized(this)
                {
                    if (mYzTableScreenPushPopuWinManage == null) {
                        mYzTableScreenPushPopuWinManage =
                            YzTableScreenPushPopuWinManage()
                    }
                }
                return mYzTableScreenPushPopuWinManage!!
            }
    }
}
