/*
 * Carries only a targetId string, which has no default and must be supplied.
 */
package com.drasarex.asset.bean

class OnCustomMessageReadEvent(
    val targetId: String,
)
