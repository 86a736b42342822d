/*
 * Wraps a nullable url that defaults to an empty string, not null.
 */
package yz.drasarex.im.bean

data class FileImageBean(
    val url: String? = ""
)
