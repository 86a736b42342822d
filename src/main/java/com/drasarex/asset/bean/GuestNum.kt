/*
 * Plain class holding one total count, compared by identity, not value.
 */
package com.drasarex.asset.bean

class GuestNum(val totalNum: Int)
