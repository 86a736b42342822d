/*
 * Wraps BrandCentreSecond terms with an is_cache flag and md5 string.
 */
package com.drasarex.asset.bean

import java.util.ArrayList

data class BrandCentreData(
    val is_cache: Boolean,
    val md5: String,
    val terms: ArrayList<BrandCentreSecond>
)
