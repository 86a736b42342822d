/*
 * Captures the full generic type Request<Any> as a Gson TypeToken for parsing.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class CopyrightTransferActivityAddConsultLogInlinedPost1: TypeToken<Request<Any>>() {
}
