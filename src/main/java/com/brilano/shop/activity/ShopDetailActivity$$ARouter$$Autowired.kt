/*
 * Copies the "id" extra from the launching intent into a ShopDetailActivity passed to inject. It
 * also looks up the router's SerializationService.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShopDetailActivity
        // A missing extra keeps the current id, or 0 if it is null. For example, with no "id"
        // extra and id = 0 the result stays 0.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id ?: 0)
    }
}
