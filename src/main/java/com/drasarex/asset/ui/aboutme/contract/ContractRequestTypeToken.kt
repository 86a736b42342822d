package com.drasarex.asset.ui.aboutme.contract

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

/**
 * TypeToken for [Request] with an untyped payload.
 */
class ContractRequestTypeToken : TypeToken<Request<Any>>()
