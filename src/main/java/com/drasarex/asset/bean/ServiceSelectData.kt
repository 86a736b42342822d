/*
 * Groups four nullable, mutable lists; hangye holds SelectMapData while the other three hold
 * SelectDetailData.
 */
package com.drasarex.asset.bean

import java.util.ArrayList

data class ServiceSelectData(
    var country: ArrayList<SelectDetailData>?,
    var hangye: ArrayList<SelectMapData>?,
    var risks: ArrayList<SelectDetailData>?,
    var serivces: ArrayList<SelectDetailData>?
)
