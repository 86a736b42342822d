/*
 * Captures the full generic type Request<ServiceDetail2> so that Gson can parse it despite type
 * erasure.
 */
package com.drasarex.asset.ui.serve

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceDetail2

class RequestDataTypeToken : TypeToken<Request<ServiceDetail2>>() {

}
