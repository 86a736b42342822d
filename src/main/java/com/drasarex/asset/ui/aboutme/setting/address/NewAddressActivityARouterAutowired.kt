/*
 * Sets NewAddressActivity.address from the "address" intent extra when ARouter injects the
 * activity; when the extra is absent the field becomes null, which puts the activity in add mode.
 */
package com.drasarex.asset.ui.aboutme.setting.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.drasarex.asset.bean.AddressBean

class `NewAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a NewAddressActivity throws ClassCastException here.
        val substitute = target as NewAddressActivity
        // The nullable cast gives null for a missing extra, but an extra of another type throws.
        substitute.address = substitute.intent.getSerializableExtra("address") as AddressBean?
    }
}
