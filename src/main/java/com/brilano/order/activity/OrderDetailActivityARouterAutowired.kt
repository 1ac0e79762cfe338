/*
 * Copies the "orderId" intent extra into OrderDetailActivity's orderId field when ARouter injects
 * it.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the @Autowired extras of OrderDetailActivity; ARouter finds this class by its name
class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as OrderDetailActivity
        // With no extras the current value is kept, and with extras a missing key also falls back
        // to it.
        if (substitute.intent.extras == null) {
            substitute.orderId = substitute.orderId
        } else {
            substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId)
        }
    }
}
