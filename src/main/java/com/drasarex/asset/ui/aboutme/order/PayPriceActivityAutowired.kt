/*
 * Fills PayPriceActivity's fields from its launch intent through ARouter's ISyringe inject hook.
 * goodSn and type are read as string extras, and staff_style as an int extra. A missing string
 * extra leaves its field null and logs an error, but the injection still goes on.
 */
package com.drasarex.asset.ui.aboutme.order

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayPriceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayPriceActivity
        substitute.goodSn = substitute.intent.getStringExtra("goodSn")
        if (null == substitute.goodSn) {
            Log.e(
                "ARouter::",
                "The field 'goodSn' is null, in class '" + PayPriceActivity::class.java.getName() + "!"
            )
        }
        substitute.type = substitute.intent.getStringExtra("type")
        if (null == substitute.type) {
            Log.e(
                "ARouter::",
                "The field 'type' is null, in class '" + PayPriceActivity::class.java.getName() + "!"
            )
        }
        // The field's current value is the default, so with no staff_style extra the field keeps
        // its initial value.
        substitute.staff_style =
            substitute.intent.getIntExtra("staff_style", substitute.staff_style)
    }
}
