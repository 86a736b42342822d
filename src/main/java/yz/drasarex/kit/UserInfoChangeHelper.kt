/*
 * Forwards one or many user infos to YzIM.setUserInfos, wrapping a single info in a list.
 */
package yz.drasarex.kit

class UserInfoChangeHelper {

    fun setUserInfo(userInfo: YzUserInfo) {
        YzIM.setUserInfos(listOf(userInfo))
    }

    fun setUserInfos(list: List<YzUserInfo>) {
        YzIM.setUserInfos(list)
    }
}
