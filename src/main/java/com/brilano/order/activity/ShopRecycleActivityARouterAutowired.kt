/*
 * Copies intent extras into the four @Autowired fields of ShopRecycleActivity. ARouter calls
 * inject with the activity as target. Each field keeps its current value when the extras bundle is
 * missing, or when its key is absent or maps to null.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of ShopRecycleActivity from its intent extras. */
class `ShopRecycleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type makes this cast throw ClassCastException.
    val substitute = target as ShopRecycleActivity
    // getString with a default returns the field's existing value when the key is missing.
    substitute.id = if (substitute.intent.extras == null)
        substitute.id
    else substitute.intent.extras!!.getString("id", substitute.id)
    substitute.recyclePrice = if (substitute.intent.extras == null)
        substitute.recyclePrice
    else substitute.intent.extras!!.getString("recyclePrice", substitute.recyclePrice)
    substitute.expressNumber = if (substitute.intent.extras == null)
        substitute.expressNumber
    else substitute.intent.extras!!.getString("expressNumber", substitute.expressNumber)
    substitute.orderInfoId = if (substitute.intent.extras == null)
        substitute.orderInfoId
    else substitute.intent.extras!!.getString("orderInfoId", substitute.orderInfoId)
  }
}
