/*
 * Fills OrderFinalPaymentActivity's routed fields from the Intent that launched it. inject casts
 * the target and reads goodSn and type as string extras, logging an error for each one that comes
 * back null. It then reads staff_style and isShowBuy as int extras.
 */
package com.drasarex.asset.ui.aboutme.order

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderFinalPaymentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is anything other than an
        // OrderFinalPaymentActivity.
        val substitute = target as OrderFinalPaymentActivity
        substitute.goodSn =
            substitute.intent.getStringExtra("goodSn")
        if (null == substitute.goodSn) {
            Log.e(
                "ARouter::",
                "The field 'goodSn' is null, in class '" + OrderFinalPaymentActivity::class.java.name + "!"
            )
        }
        substitute.type =
            substitute.intent.getStringExtra("type")
        if (null == substitute.type) {
            Log.e(
                "ARouter::",
                "The field 'type' is null, in class '" + OrderFinalPaymentActivity::class.java.name + "!"
            )
        }
        substitute.staff_style =
            substitute.intent.getIntExtra("staff_style", substitute.staff_style)
        substitute.isShowBuy =
            substitute.intent.getIntExtra("isShowBuy", substitute.isShowBuy)
    }
}
