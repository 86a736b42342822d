/*
 * Holds a user's target id, name and avatar, and converts them into a YzDiyUserInfo.
 */
package yz.drasarex.kit

/**
 * 封装方便YZDIY使用
 */
data class YzUserInfo(val targetId: String = "", val name: String = "", val avatar: String = "") {
    fun toYzDiyUserInfo(): YzDiyUserInfo = YzDiyUserInfo(targetId, name, avatar)
}
