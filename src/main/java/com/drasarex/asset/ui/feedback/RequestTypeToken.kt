/*
 * Gives Gson the full generic type Request<Any> through TypeToken subclassing.
 */
package com.drasarex.asset.ui.feedback

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

internal class RequestTypeToken:TypeToken<Request<Any>>()
