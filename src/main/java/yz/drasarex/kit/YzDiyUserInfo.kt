package yz.drasarex.kit

/**
 * 自定义的联系人信息
 */
data class YzDiyUserInfo(
    var targetId:String = "",
    var name:String = "",
    var avatar:Any? = null
)
