/*
 * Subclassing TypeToken keeps the generic Request<RedGiftsData> type so Gson can parse it.
 */
package com.drasarex.asset.ui.homepage

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.RedGiftsData
import com.drasarex.asset.bean.Request

class RedGiftsTypeToken : TypeToken<Request<RedGiftsData>>()
