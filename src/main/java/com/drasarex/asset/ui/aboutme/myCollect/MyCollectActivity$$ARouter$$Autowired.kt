/*
 * Copies the "index" int extra from the launching intent into MyCollectActivity.index when ARouter
 * calls inject with that activity as the target.
 */
package com.drasarex.asset.ui.aboutme.myCollect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyCollectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyCollectActivity
        // If the extra is absent, the activity's current value (0 unless changed) is kept.
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
    }
}
