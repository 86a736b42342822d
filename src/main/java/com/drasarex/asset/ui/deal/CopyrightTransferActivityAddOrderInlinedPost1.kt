/*
 * Captures the generic type Request<AddOrderResult> as a Gson TypeToken so parsing keeps
 * AddOrderResult.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

class CopyrightTransferActivityAddOrderInlinedPost1 : TypeToken<Request<AddOrderResult>>() {
}
