/*
 * Copies the launching intent's int extra "type" into the activity's type field. If the extra is
 * absent, the field keeps its current value. ARouter's SerializationService is also looked up.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonCertificationCheckActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PersonCertificationCheckActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
