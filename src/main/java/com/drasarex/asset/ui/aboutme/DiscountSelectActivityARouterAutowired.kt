/*
 * Copies the launching intent's extras into DiscountSelectActivity's fields. If the discount extra
 * is missing it is read as null and an error is logged. selectNum falls back to its current value,
 * which is 0 by default.
 */
package com.drasarex.asset.ui.aboutme

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DiscountSelectActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override
  fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val t = target as DiscountSelectActivity
    t.discount = t.intent.getStringExtra("discount")
    if (t.discount == null) {
      Log.e("ARouter::", "The field 'discount' is null, in class '${DiscountSelectActivity::class.java.name}!")
    }
    t.selectNum = t.intent.getIntExtra("selectNum", t.selectNum)
  }
}
