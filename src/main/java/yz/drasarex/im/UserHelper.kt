/*
 * Holds the current user process-wide; null until assigned.
 */
package yz.drasarex.im

import yz.drasarex.im.bean.ImUserBean

/**
 * 当前使用user信息
 */
object UserHelper {
    var user: ImUserBean? = null
}
