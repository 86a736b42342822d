/*
 * Pairs a contract with follow-up data and a certificate-type name map.
 */
package com.drasarex.asset.bean

data class ContractInfoBean(
    val main_list: ContractBean,
    val next_list:ContractNextBean,
    val cert_type: Map<String,String>
) {
    fun getIdTypeStr(): String {
        // An id_type with no entry in cert_type falls back to the identity-card label.
        return cert_type[next_list.id_type]?:"身份证"

    }

}
