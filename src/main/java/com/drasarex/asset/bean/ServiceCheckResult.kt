/*
 * Immutable result holder where msg and number may be null, but prompt and status may not.
 */
package com.drasarex.asset.bean

data class ServiceCheckResult(val msg: String?, val number: String?, val prompt: String, val status: Int)
