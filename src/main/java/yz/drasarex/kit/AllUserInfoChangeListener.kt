/*
 * Callback interface that receives a whole list of changed user infos at once.
 */
package yz.drasarex.kit

interface AllUserInfoChangeListener {
    fun changeUserInfo(userInfos: List<YzUserInfo>)
}
