/*
 * Captures the full DiscountData type so Gson can deserialize into it at runtime.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.DiscountData

class DiscountDataTypeToken : TypeToken<DiscountData>()
