/*
 * Wraps a single orderSn string; as a plain class, two events are equal only by identity.
 */
package com.drasarex.asset.bean

class OrderInfoChangedEvent(val orderSn: String)
