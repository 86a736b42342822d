/*
 * Holds the mutable app ID that the WeChat API clients in this package use.
 */
package com.drasarex.asset.wxapi

object WXConfig {
    var WECHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID"
}
