/*
 * Route injector for `ServiceTypeCheckActivity`: on `inject`, it copies the intent extras "type"
 * and "selectType" into the activity's public fields.
 */
package com.drasarex.asset.ui.serve

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceTypeCheckActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ServiceTypeCheckActivity
        // If there is no "type" extra, the field keeps its current value, which is 0 by default.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.selectType = substitute.intent.getStringExtra("selectType")
    }
}
