/*
 * Copies ChangeBankCardActivity's two router fields from its launching Intent. type keeps its
 * current value when its extra is missing, while a missing bankDataInfo becomes null with only an
 * error log.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the router extras into [ChangeBankCardActivity]; ARouter looks this class up by name.
 */
class `ChangeBankCardActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ChangeBankCardActivity = `object` as ChangeBankCardActivity

    // The default is the field's own value, 0, so a missing extra means edit mode.
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)

    substitute.bankDataInfo = substitute.intent.getStringExtra("bankDataInfo")

    if (null == substitute.bankDataInfo) {
      Log.e("ARouter::", "The field 'bankDataInfo' is null, in class '" + ChangeBankCardActivity::class.java.getName() + "!")
    }
  }
}
