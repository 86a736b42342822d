/*
 * Kinds of push display; YzPushBean and YzPushCustomAction both default to unknown.
 */
package com.zenvotro.lib_push

enum class DisplayType {
    unknown,
    notification,
    message
}
