package com.drasarex.asset.ui.aboutme.history

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.HistoryTrademarkBean
import com.drasarex.asset.bean.Request

/**
 * 请求接口的 bean 对象类。
 * 商标列表。
 */
class HistoryTrademarkTypeToken : TypeToken<Request<List<HistoryTrademarkBean>>>()
