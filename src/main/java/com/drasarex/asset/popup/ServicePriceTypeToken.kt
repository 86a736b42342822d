/*
 * Captures the generic type Request<servicePrice> so Gson can deserialize it.
 */
package com.drasarex.asset.popup

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.servicePrice

class ServicePriceTypeToken : TypeToken<Request<servicePrice>>()
