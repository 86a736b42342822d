/*
 * Gson TypeToken that keeps the full Request<List<OrderData>> generic type available for JSON
 * parsing.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.bean.Request

internal class OrderListTypeToken : TypeToken<Request<List<OrderData>>>() {
}
