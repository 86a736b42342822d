/*
 * Keeps the full generic type Request<Map<String, String>> at runtime so Gson can parse into it.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request

class OperationSignContractTypeToken : TypeToken<Request<Map<String, String>>>();
