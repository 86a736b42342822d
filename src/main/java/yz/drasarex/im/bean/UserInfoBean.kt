/*
 * Holds a user profile whose fields are all nullable; text fields default to empty strings, while
 * status and both timestamps default to -1.
 */
package yz.drasarex.im.bean

data class UserInfoBean(
    /**用户id*/
    val id: String? = "",
    /**用户第三方id*/
    val third_id: String? = "" ,
    /**用户名称*/
    val name: String? = "",
    /**用户头像*/
    val avatar: String? = "" ,
    /**用户身份*/
    val role : String ? ="",
    val source : String ? ="",
    val status : Int ? = -1,
    val is_visitor : Int ? = 0,
    val updated_at : Int ? = -1,
    val created_at : Int ? = -1
)
