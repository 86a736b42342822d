package com.drasarex.asset.ui.aboutme.invoice

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for [ApplyInvoiceActivity]: fills the @Autowired fields from the extras that
 * OrderInvoiceActivity routes with; a missing extra keeps the field's current value.
 */
class `ApplyInvoiceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ApplyInvoiceActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderId = extras.getString("orderId", substitute.orderId)
        substitute.billId = extras.getString("billId", substitute.billId)
        substitute.orderSn = extras.getString("orderSn", substitute.orderSn)
        substitute.money = extras.getString("money", substitute.money)
    }
}
