/*
 * Subclass that lets Gson recover the full generic type Request<String> at runtime.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class CancelOrderTypeToken : TypeToken<Request<String>>() {

}
