/*
 * Copies the "solesn" string extra from a BrandTransferActivity's launching intent into its solesn
 * field, and logs an error when the extra is absent. Each inject call also fetches the router's
 * serialization service into a field.
 */
package com.drasarex.asset.ui.deal

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入 BrandTransferActivity 的路由参数
 */
class `BrandTransferActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as BrandTransferActivity
        substitute.solesn = substitute.intent.getStringExtra("solesn")
        if (null == substitute.solesn)
            Log.e(
                "ARouter::",
                "The field 'solesn' is null, in class '" + BrandTransferActivity::class.java.getName() + "!"
            )
    }
}
