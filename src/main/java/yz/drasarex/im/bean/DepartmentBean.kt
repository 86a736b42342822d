/*
 * Holds a department's id, name and path_name, all defaulting to empty strings.
 */
package yz.drasarex.im.bean

data class DepartmentBean(
      val id: String = "",
     val name: String = "",
     val path_name: String = ""
)
