/*
 * Subclassing TypeToken keeps the generic Request<IndexDataBean> type so Gson can parse it.
 */
package com.drasarex.asset.ui.homepage

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.IndexDataBean
import com.drasarex.asset.bean.Request

class IndexDataTypeToken : TypeToken<Request<IndexDataBean>>()
