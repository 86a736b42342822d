/*
 * Wraps a single agreement text string in an immutable value.
 */
package com.drasarex.asset.bean

data class AgreementContent(val agreement: String)
