/*
 * Conversation screen actions: pressing back, and scrolling down to the newest messages.
 */
package yz.drasarex.kit.interfaces

enum class ImEvent {
    //点击返回按钮
    IM_ACTION_BACK,
    //下滑回到最新的聊天信息
    IM_ACTION_DOWN
}
