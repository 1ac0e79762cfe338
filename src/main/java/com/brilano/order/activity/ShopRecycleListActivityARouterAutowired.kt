/*
 * Copies the "recycleType" string extra into ShopRecycleListActivity's routed field. The field
 * keeps its current value when the extra is absent.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ShopRecycleListActivity$$ARouter$$Autowired` : ISyringe {
  
    private var serializationService: SerializationService? = null
  
    override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as ShopRecycleListActivity
      // Both a missing extras bundle and a missing key fall back to the existing recycleType.
      substitute.recycleType = substitute.intent.extras?.getString("recycleType", substitute.recycleType) ?: substitute.recycleType 
    }
  }
