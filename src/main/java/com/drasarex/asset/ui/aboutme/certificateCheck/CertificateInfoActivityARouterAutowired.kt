/*
 * Copies the "type" intent extra into CertificateInfoActivity.type on injection, and keeps the
 * field's current value when the extra is missing.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CertificateInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws ClassCastException for any other object.
        val substitute = `object` as CertificateInfoActivity
        substitute.type = substitute.intent.getIntExtra(
            "type", substitute.type
        )
    }
}
