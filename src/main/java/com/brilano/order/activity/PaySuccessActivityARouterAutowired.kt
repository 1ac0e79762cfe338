/*
 * Injects the orderId extra into PaySuccessActivity when ARouter calls inject with that activity
 * as the target.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `PaySuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PaySuccessActivity
    // Without an extras bundle, or without the key, orderId keeps its current value.
    substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
  }
}
