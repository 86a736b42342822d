/*
 * Copies the launching intent's "index" int extra into MainActivity.index after fetching ARouter's
 * SerializationService, and keeps the field's current value, 0 by default, when the extra is
 * absent.
 */
package com.drasarex.asset.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MainActivity
        substitute.index = substitute.getIntent().getIntExtra("index", substitute.index)
    }
}
