package com.drasarex.asset.ui.aboutme.contract

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

/**
 * [TypeToken] for the response of [ContractFragment.operationCheckContract]:
 * [Request] wrapping a string map.
 */
class OperationCheckTypeToken : TypeToken<Request<Map<String, String>>>()
