/*
 * Holds one user record whose fields all have defaults, so it can be built with no arguments.
 */
package yz.drasarex.im.bean

/**
 * Both timestamps default to the current epoch time, truncated to whole seconds when the object is
 * created.
 */
data class SideUser(
    val created_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val id: String = "",
    val name: String = "",
    val role: String = "",
    val source: String = "",
    val status: Int = 0,
    val is_visitor: Int = 0,
    val third_id: String = "",
    val updated_at: Int = (System.currentTimeMillis() / 1000).toInt(),
    val avatar: String = "",
    val remark: String = "",
    val number: String = "",
    val department: DepartmentBean = DepartmentBean()
)
