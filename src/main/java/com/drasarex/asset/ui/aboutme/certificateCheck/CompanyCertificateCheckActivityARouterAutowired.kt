/*
 * Copies the intent's "type" int extra into CompanyCertificateCheckActivity.type, keeping the
 * field's current value when the extra is missing.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CompanyCertificateCheckActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Casts the target without a check, so it must be a CompanyCertificateCheckActivity.
   */
  public override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CompanyCertificateCheckActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
