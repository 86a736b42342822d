/*
 * Gson type token that gives a fromJson call DiscountData as its target type.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.DiscountData

class OrderFinalPaymentActivitySpecialFromJson1 : TypeToken<DiscountData>()
