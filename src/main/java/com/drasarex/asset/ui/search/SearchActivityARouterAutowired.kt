package com.drasarex.asset.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = `object` as SearchActivity
        // Keeps the current value (0) when the extra is absent.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.keyWord = substitute.intent.getStringExtra("keyWord") ?: substitute.keyWord
    }
}
