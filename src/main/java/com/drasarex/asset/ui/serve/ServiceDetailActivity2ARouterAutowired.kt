package com.drasarex.asset.ui.serve

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name, so the name must stay as it is
class `ServiceDetailActivity2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as ServiceDetailActivity2
        // Keeps the current typeId when the intent has no "typeId" extra, so the field's own
        // default value stays in place.
        activity.typeId = activity.getIntent().getIntExtra(
                "typeId", activity.typeId)
    }
}
