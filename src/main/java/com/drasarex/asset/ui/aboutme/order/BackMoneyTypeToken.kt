/*
 * Captures the generic type Request<String> so Gson can parse it at runtime.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class BackMoneyTypeToken : TypeToken<Request<String>>() {

}
