/*
 * Empty subclass of the JPush SDK's JCommonService that adds no behaviour of its own.
 */
package com.drasarex.asset.mananger.push

import cn.jpush.android.service.JCommonService

class JPushService: JCommonService() {
}
