/*
 * Contract for entries in the single-choice popup, each exposing a nullable showLable.
 */
package com.drasarex.asset.popup

interface GeneralSingle {
    val showLable: String?
}
