package yz.drasarex.im.socket

/**
 * Socket connection lifecycle states, from not started to connected.
 */
enum class ConnectStatusType {
    UNSTART,//未连接
    ON_CONNECTION,//连接中
    WAIT,
    ON_CLOSE,
    SUCCESS,//连接成功
}
