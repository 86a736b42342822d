/*
 * Wraps one integer result; as a plain class it gets no generated equals or copy.
 */
package com.drasarex.asset.bean

class ShareWxResult(
    val result: Int
)
