/*
 * Fills PatentTransferActivity's solesn field from the launching intent's "solesn" string extra
 * whenever ARouter injects the target; a missing extra leaves solesn null and only logs an error.
 */
package com.drasarex.asset.ui.deal

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PatentTransferActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if any other object is passed as target.
        target as PatentTransferActivity
        target.solesn = target.intent.getStringExtra("solesn")
        if (null == target.solesn) {
            Log.e("ARouter::", "The field 'solesn' is null, in class '" + PatentTransferActivity::class.java!!.getName() + "!")
        }

    }
}
