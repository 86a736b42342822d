/*
 * Copies the "typeId" int extra from the target activity's intent into MyBankCardActivity.typeId,
 * keeping the field's current value when the extra is absent.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyBankCardActivity$$ARouter$$Autowired` : ISyringe{
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as  MyBankCardActivity
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId)

  }
}
