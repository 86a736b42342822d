/*
 * Copies the launching intent's "payInfo" string extra into PaySucceedActivity's payInfo field,
 * logging an error when the extra is absent.
 */
package com.drasarex.asset.ui.aboutme.order

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PaySucceedActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a PaySucceedActivity.
        val substitute = target as PaySucceedActivity
        substitute.payInfo = substitute.intent.getStringExtra("payInfo")

        // getStringExtra returns null for a missing extra, replacing the field's "" default.
        if (substitute.payInfo == null) Log.e("ARouter::" , "The field 'payInfo' is null, in class '" + PaySucceedActivity::class.java.name + "!")
    }
}
