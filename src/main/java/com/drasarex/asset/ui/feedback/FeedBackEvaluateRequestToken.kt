/*
 * Gson type token that keeps the full generic type Request<Any>, so parsing retains the type
 * argument lost to erasure.
 */
package com.drasarex.asset.ui.feedback

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class FeedBackEvaluateRequestToken: TypeToken<Request<Any>>()
