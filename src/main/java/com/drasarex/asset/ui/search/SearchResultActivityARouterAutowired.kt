package com.drasarex.asset.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `SearchResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultActivity

        // If the intent has no "type" extra, type keeps the value it already holds.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // parms keeps "" and keyWord is set to null when their extras are missing.
        substitute.parms = substitute.intent.getStringExtra("parms") ?: substitute.parms
        substitute.keyWord = substitute.intent.getStringExtra("keyWord")
    }
}
