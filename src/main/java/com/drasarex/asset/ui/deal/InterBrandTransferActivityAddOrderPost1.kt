/*
 * Carries the generic Request<AddOrderResult> type so Gson can parse the add-order response.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

class InterBrandTransferActivityAddOrderPost1 : TypeToken<Request<AddOrderResult>>()
