package com.drasarex.asset.bean

/**
 * Description: 消息<br>
 */
data class MessageBean(
        var type: Int = 0,//0需要点击  1 不需要点击
        var icon: String? = null,//消息头像
        var name: String = "", // 消息名称
        var title: String = "", //消息标题
        var time: String = "", //当前类型的消息接收到的时间
        var number: Int = 0, //当前消息的个数
        var tip: String = "" //消息的提示
)
