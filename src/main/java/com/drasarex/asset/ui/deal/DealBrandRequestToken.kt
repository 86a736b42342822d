/*
 * Keeps Request<DealBrandDeailGroup> as a runtime Type, so Gson can parse it despite erasure.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.bean.Request

class DealBrandRequestToken : TypeToken<Request<DealBrandDeailGroup>>() {
}
