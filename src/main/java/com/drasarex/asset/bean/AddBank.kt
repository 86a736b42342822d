/*
 * Mutable form data for adding a bank card, where every field starts as an empty string.
 */
package com.drasarex.asset.bean

data class AddBank(var cardMasterName: String = "", //开户名
        var bankId: String = "" //开户行和支行（银行id）
        , var bankCardNum: String = "", //银行卡号
        var cardMasterPhoneNum: String = "",
        var checkNum: String = "" //验证码
)
