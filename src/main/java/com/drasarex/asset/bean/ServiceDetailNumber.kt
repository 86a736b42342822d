/*
 * Holds a name and value string pair; ServiceDetailData2 keeps a nullable list of these as
 * num_range_price.
 */
package com.drasarex.asset.bean

data class ServiceDetailNumber(
        val name: String,
        val value: String

)
