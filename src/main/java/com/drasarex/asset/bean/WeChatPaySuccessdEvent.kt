package com.drasarex.asset.bean

//微信支付成功后发送的通知
class WeChatPaySuccessdEvent {
}
