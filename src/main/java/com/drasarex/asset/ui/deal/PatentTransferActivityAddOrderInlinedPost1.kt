/*
 * Captures the generic type Request<AddOrderResult> so Gson can parse the add-order response.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

 class PatentTransferActivityAddOrderInlinedPost1: TypeToken<Request<AddOrderResult>>() {}
