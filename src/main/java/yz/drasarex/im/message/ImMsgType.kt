/*
 * Pairs each message and presence event kind with the string value that identifies it.
 */
package yz.drasarex.im.message

enum class ImMsgType(val value: String) {
    readedMsg("readed"),
    imageMsg("image"),
    linkMsg("link"),
    textMsg("text"),
    typingMsg("typing"),

    offlineMsg("offline"),
    onlineMsg("online"),
    forceOfflineMsg("force_offline"),
}
