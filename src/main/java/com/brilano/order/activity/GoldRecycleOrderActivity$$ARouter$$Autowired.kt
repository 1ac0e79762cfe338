/*
 * Copies the integer extra "currentPage" from the intent that launched a GoldRecycleOrderActivity
 * into that activity's currentPage field when ARouter injects it.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `GoldRecycleOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: GoldRecycleOrderActivity = target as GoldRecycleOrderActivity
        // If the intent has no such extra, the field keeps the value it already holds, which is 0
        // unless set elsewhere.
        substitute.currentPage = substitute.intent.getIntExtra("currentPage", substitute.currentPage)
    }
}
