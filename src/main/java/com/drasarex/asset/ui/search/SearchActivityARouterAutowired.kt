/*
 * Fills SearchActivity's routed fields from its launch Intent. inject casts the target to
 * SearchActivity, then reads the "type" int extra and the "keyWord" string extra. It first fetches
 * ARouter's SerializationService into a field.
 */
package com.drasarex.asset.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // A target of any other class throws ClassCastException.
        val substitute = `object` as SearchActivity
        // Keeps the current values (0, "") when the extras are absent.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // A missing or null extra leaves keyWord unchanged.
        substitute.keyWord = substitute.intent.getStringExtra("keyWord") ?: substitute.keyWord
    }
}
