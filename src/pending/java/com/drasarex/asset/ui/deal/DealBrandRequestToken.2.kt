/*
 * Gson TypeToken that captures the generic type Request<DealBrandDeailGroup> so it can be parsed
 * at runtime.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.bean.Request

class DealBrandRequestToken : TypeToken<Request<DealBrandDeailGroup>>()
