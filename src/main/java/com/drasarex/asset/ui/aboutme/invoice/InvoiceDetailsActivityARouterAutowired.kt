/*
 * Fills InvoiceDetailsActivity.invoice from the launching intent's "invoice" extra, cast to
 * InvoiceBean. A missing extra leaves it null.
 */
package com.drasarex.asset.ui.aboutme.invoice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.drasarex.asset.bean.InvoiceBean

class `InvoiceDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject gets anything other than an
        // InvoiceDetailsActivity.
        val substitute: InvoiceDetailsActivity = target as InvoiceDetailsActivity
        substitute.invoice = substitute.getIntent().getSerializableExtra("invoice") as InvoiceBean?
    }
}
