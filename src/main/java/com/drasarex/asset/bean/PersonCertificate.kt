/*
 * Wraps a single non-null name string and gets value equality as a data class.
 */
package com.drasarex.asset.bean

data class PersonCertificate(
    val name: String,
)
