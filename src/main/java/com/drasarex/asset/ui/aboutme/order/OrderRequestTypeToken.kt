/*
 * Captures the generic type Request<Order> so Gson can rebuild it despite type erasure.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Order
import com.drasarex.asset.bean.Request

class OrderRequestTypeToken : TypeToken<Request<Order>>()
