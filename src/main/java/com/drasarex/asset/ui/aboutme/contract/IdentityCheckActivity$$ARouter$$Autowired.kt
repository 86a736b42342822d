/*
 * Fills IdentityCheckActivity's routed fields from its launch intent. inject reads the "contract"
 * serializable extra and the "step" int extra, and logs an error when the contract is missing.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.drasarex.asset.bean.ContractBean

open class `IdentityCheckActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if any other object is passed in.
        val substitute = target as IdentityCheckActivity
        substitute.contract =
            substitute.intent.getSerializableExtra("contract") as ContractBean?
        if (substitute.contract == null) {
            Log.e(
                "ARouter::",
                "The field 'contract' is null, in class '" + IdentityCheckActivity::class.java.name + "!"
            )
        }
        // The field's current value is the default, so step stays 0 when the intent has no "step"
        // extra.
        substitute.step = substitute.intent.getIntExtra("step", substitute.step)
    }
}
