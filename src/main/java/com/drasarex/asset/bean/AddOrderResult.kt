/*
 * Immutable holder for one ordersn string, and data-class equality compares only that value.
 */
package com.drasarex.asset.bean

data class AddOrderResult(val ordersn:String)
