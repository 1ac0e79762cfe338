/*
 * Copies the "sortId" string extra from the launching intent into ShopSortActivity.sortId before
 * the screen uses it.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its generated class name
class `ShopSortActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as ShopSortActivity
        // If there are no extras, or the key is absent, the current value is kept as the default.
        substitute.sortId = substitute.intent.extras.let {
            if (it == null) substitute.sortId else it.getString("sortId", substitute.sortId)
        }
    }
}
