/*
 * Copies intent extras into ShopRecycleDetailActivity's routed fields, using keys that match the
 * field names. Each field's current value is the default, so a missing extra leaves that field
 * unchanged.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ShopRecycleDetailActivity$$ARouter$$Autowired` : ISyringe {
  
    private var serializationService: SerializationService? = null
  
    override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      // Any other target type fails with ClassCastException.
      val substitute = target as ShopRecycleDetailActivity
      // If the intent has no extras bundle, the elvis operator keeps the existing id.
      substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
      // getIntExtra returns the supplied default for a missing key, so pageType stays 1 when it is
      // not sent.
      substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType) 
      substitute.pageSource = substitute.intent.getIntExtra("pageSource", substitute.pageSource) 
      substitute.isCanCancelOrder = substitute.intent.getBooleanExtra("isCanCancelOrder", substitute.isCanCancelOrder) 
    }
  }
