/*
 * Pairs a step name with its remarks as an immutable value.
 */
package com.drasarex.asset.bean

data class ApplyStep(val remarks: String, val name: String)
