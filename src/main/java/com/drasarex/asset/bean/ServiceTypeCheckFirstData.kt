/*
 * Pairs a name with a read-only list of ServiceTypeCheckSecondaryData entries.
 */
package com.drasarex.asset.bean

data class ServiceTypeCheckFirstData(
    val name: String,
    val lists: List<ServiceTypeCheckSecondaryData>
)
