/*
 * Wraps a single order serial string, orderSn, as an event object.
 */
package com.drasarex.asset.bean

class OrderCancelEvent(val orderSn: String)
