/*
 * Copies intent extras into the matching fields of PayTypeSelectActivity. A missing orderSn keeps
 * its current value, a missing int keeps its default, and discount and parice are overwritten,
 * with null when absent; missing orderSn or parice is logged.
 */
package com.drasarex.asset.ui.aboutme.order

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayTypeSelectActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PayTypeSelectActivity
    substitute?.let {
      val orderSn: String? = it.intent.getStringExtra("orderSn")
      it.orderSn = orderSn ?: it.orderSn
      if (null == orderSn) {
        Log.e("ARouter::", "The field \'orderSn\' is null, in class \'" + PayTypeSelectActivity::class.java.getName() + "!")
      }
      // getIntExtra falls back to the field's current value, e.g. payment stays 1 when absent.
      it.payment = it.intent.getIntExtra("payment", it.payment)
      it.discount = it.intent.getStringExtra("discount")
      it.parice = it.intent.getStringExtra("parice")
      if (null == it.parice) {
        Log.e("ARouter::", "The field \'parice\' is null, in class \'" + PayTypeSelectActivity::class.java.getName() + "!")
      }
      it.auction = it.intent.getIntExtra("auction", it.auction)
    }

  }
}
