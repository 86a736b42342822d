/*
 * Asynchronous user info lookup, whose results go back through the UserInfoChangeHelper it is
 * handed.
 */
package yz.drasarex.kit

/**
 * 获取用户信息（异步）
 */
interface IUserInfoCallback {
    fun getUserInfo(list: List<YzUserInfo>, userInfoChange: UserInfoChangeHelper)
}
