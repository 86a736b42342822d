/*
 * Callback that is told, by target id, whose unread messages were cleared.
 */
package yz.drasarex.kit

interface UnreadMessagesClearListener {
    fun onClear(targetId: String)
}
