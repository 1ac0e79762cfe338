/*
 * Copies intent extras into the router-injected fields of a ConfigOrderActivity, using the same
 * keys that the Autowired annotations name.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity

// ARouter loads this class by its name
class `ConfigOrderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target:Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ConfigOrderActivity
    // Casting to a nullable type means a missing extra yields null instead of throwing.
    substitute.preOrderData = substitute.getIntent().getSerializableExtra("preOrderData") as ConfigOutOrderDeliveryEntity?
    val bundle = substitute.getIntent().getExtras()
    // addressId keeps its current value when the intent has no extras, or when the key is absent.
    substitute.addressId = if ((null == bundle)) substitute.addressId else bundle.getString("addressId", substitute.addressId)
    substitute.orderAddress = substitute.getIntent().getSerializableExtra("orderAddress") as ShopAddressEntity?
  }
}
