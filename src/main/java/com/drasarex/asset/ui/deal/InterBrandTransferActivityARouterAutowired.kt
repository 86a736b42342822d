/*
 * When ARouter injects InterBrandTransferActivity, this copies the "solesn" string extra from the
 * launching intent into the activity and logs an error if the extra is absent.
 */
package com.drasarex.asset.ui.deal

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `InterBrandTransferActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as InterBrandTransferActivity
        // The key must match the one callers route with; a missing extra leaves solesn null.
        t.solesn=t.intent.getStringExtra("solesn")
        if(t.solesn==null){
            Log.e("ARouter::", "The field 'solesn' is null, in class '" + InterBrandTransferActivity::class.java!!.name + "!")
        }

    }
}
