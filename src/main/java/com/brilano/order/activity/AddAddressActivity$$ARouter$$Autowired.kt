/*
 * Copies intent extras into an AddAddressActivity's fields: addressId and orderId come from string
 * extras and isCallback from a boolean extra.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: AddAddressActivity = `object` as AddAddressActivity
        // When extras is null or the key is missing, each field keeps the value it already had, so
        // inject never clears a preset value.
        substitute.addressId =
            substitute.intent.extras?.getString("addressId", substitute.addressId)
                ?: substitute.addressId
        substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId)
            ?: substitute.orderId

        substitute.isCallback = substitute.intent.getBooleanExtra("isCallback",substitute.isCallback)

    }
}
