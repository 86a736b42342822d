/*
 * Holds a shipment's recipient and waybill details and derives labelled display strings from them.
 */
package com.drasarex.asset.bean

data class OrderCertificate(
    val name: String,
    val tel: String,
    val proivnce: String,
    val city: String,
    val address: String,
    val express: String,
    val way_bill: String
){
    val receiveName get() = "收件人: $name"
    val phonNumber get() = "联系电话: $tel"
    val company get() = "快递公司: $express"
    val num get() = "运单号:$way_bill"
    /**
     * The address label puts the address on its own line.
     */
    val addressInfo get() = "收件地址:\n $address"
}
