/*
 * Fills ShopPayActivity's orderNo, orderId, payMoney and viewType from the Intent that launched
 * it. Each field keeps its current value when the key or the extras bundle is missing.
 */
package com.brilano.pay.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        val substitute = target as ShopPayActivity
        val intent = substitute.intent
        val extras = intent.extras
        substitute.orderNo = if (null != extras) extras.getString(
                "orderNo",
                substitute.orderNo
        ) else substitute.orderNo
        substitute.orderId = if (null != extras) extras.getString(
                "orderId",
                substitute.orderId
        ) else substitute.orderId
        substitute.payMoney = if (null != extras) extras.getString(
                "payMoney",
                substitute.payMoney
        ) else substitute.payMoney
        // Read straight from the Intent rather than the extras bundle, so it also runs when extras
        // is null, defaulting to the field's current value.
        substitute.viewType = substitute.intent.getIntExtra("viewType", substitute.viewType!!)
    }
}
