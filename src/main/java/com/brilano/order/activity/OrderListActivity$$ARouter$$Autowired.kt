/*
 * Copies the "currentPage" and "isSelectDeliver" intent extras into an OrderListActivity through
 * ARouter's ISyringe injection hook, keeping each field's current value when an extra is absent.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than an
        // OrderListActivity.
        val substitute = target as OrderListActivity
        substitute.currentPage = substitute.intent.getIntExtra("currentPage", substitute.currentPage)
        substitute.isSelectDeliver =
            substitute.intent.getBooleanExtra("isSelectDeliver", substitute.isSelectDeliver)
    }
}
