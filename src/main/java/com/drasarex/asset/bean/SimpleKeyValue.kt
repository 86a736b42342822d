/*
 * Pairs a string id with a name, both mutable vars.
 */
package com.drasarex.asset.bean

data class SimpleKeyValue(var id: String, var name: String)
