/*
 * Callback that lets callers register their own message item binders on a MultiTypeAdapter.
 */
package yz.drasarex.kit

import me.drakeet.multitype.MultiTypeAdapter

/**
 * 自定义消息注册接口
 */
interface IRegisterMessageListItem {
    fun registerMessageListItem(adapter: MultiTypeAdapter)
}
