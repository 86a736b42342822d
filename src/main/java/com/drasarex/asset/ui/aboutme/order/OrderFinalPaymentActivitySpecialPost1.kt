/*
 * Gson type token that keeps the full generic type Request<String>, which a plain class literal
 * loses to erasure.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class OrderFinalPaymentActivitySpecialPost1 : TypeToken<Request<String>>()
