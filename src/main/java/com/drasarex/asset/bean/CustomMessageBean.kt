/*
 * Message list item with an extra tip text and an integer type, defaulting to empty and 0.
 */
package com.drasarex.asset.bean

import yz.drasarex.kit.adapter.BaseMessageListBinder

/**
 * 消息列表中的自定义项（收藏动态、资讯）：tip 为角标文字，type 1 收藏动态、2 资讯
 */
class CustomMessageBean : BaseMessageListBinder.MessageListItemBean() {
    var tip: String = ""
    var type: Int = 0
}
