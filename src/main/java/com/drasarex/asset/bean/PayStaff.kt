/*
 * Holds four string fields for one staff contact, compared by value.
 */
package com.drasarex.asset.bean

data class PayStaff(val staff_id: String, val staff_name: String, val staff_qq: String, val staff_tel: String)
