/*
 * Gson type token that keeps the full generic type Request<Any>.
 */
package com.drasarex.asset.ui.serve

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class ServiceDetailActivity2AddConsultLogInlinedPost1 : TypeToken<Request<Any>>()
