/*
 * Pairs are put in order, so a repeated key keeps its last value; null becomes JSONObject.NULL,
 * keeping the key.
 */
package com.wellanix.framework.util

import org.json.JSONObject

/**
 * jsonOf("a" to 1, "b" to "x")
 */
fun jsonOf(vararg pairs: Pair<String, Any?>): JSONObject {
    val json = JSONObject()
    pairs.forEach { (key, value) ->
        json.put(key, value ?: JSONObject.NULL)
    }
    return json
}
