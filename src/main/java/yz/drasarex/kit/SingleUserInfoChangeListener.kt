/*
 * Declared as a fun interface, so a lambda can receive one updated user info.
 */
package yz.drasarex.kit

fun interface SingleUserInfoChangeListener {
    fun changeUserInfo(userInfo: YzUserInfo)
}
