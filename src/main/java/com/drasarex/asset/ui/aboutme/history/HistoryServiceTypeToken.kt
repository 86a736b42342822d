package com.drasarex.asset.ui.aboutme.history

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.HistoryServiceBean
import com.drasarex.asset.bean.Request

/**
 * 请求接口的 bean 对象类。
 * 服务列表。
 */
class HistoryServiceTypeToken : TypeToken<Request<List<HistoryServiceBean>>>()
