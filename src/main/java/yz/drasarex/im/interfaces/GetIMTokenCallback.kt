package yz.drasarex.im.interfaces

import yz.drasarex.im.bean.ImUserBean

/**
 * 宿主提供 IM 用户与签名, 每次连接时在 IO 线程调用; 返回 null 或没有 token 时不连接。
 */
interface GetIMTokenCallback {
    fun getIMTokenUser(deviceId: String): ImUserBean?
}
