/*
 * Copies the activity's autowired fields from its launch intent, and each field keeps its current
 * value as the default when no extra is supplied. It also looks up the router's
 * SerializationService before assigning the fields.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopAddressListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance()
                .navigation(SerializationService::class.java)
        val substitute = target as ShopAddressListActivity
        substitute.isUpdateAddress = substitute.intent.getBooleanExtra(
            "isUpdateAddress",
            substitute.isUpdateAddress
        )
        // With no extras bundle, orderId keeps its prior value; with a bundle that lacks the key,
        // getString also falls back to it.
        substitute.orderId =
            if (substitute.intent.extras == null) substitute.orderId else substitute.intent.extras!!
                .getString("orderId", substitute.orderId)
    }
}
