package com.drasarex.asset.bean

/**
 * All three lists are non-null, so each must be given, even if empty.
 */
data class ServiceTypeData(val copyright: List<ServiceTypeCheckFirstData>, val mark: List<ServiceTypeCheckFirstData>, val patent: List<ServiceTypeCheckFirstData>)
