/*
 * Data class wrapping a single term string, so it is compared by value.
 */
package com.drasarex.asset.bean

data class Highlight(val term: String)
