/*
 * Copies the "id" route parameter from the launching intent into a ShopCommentActivity during
 * ARouter injection, keeping the field's current value when no such extra exists.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter在编译期间，生成自动注入代码，
 */
class `ShopCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShopCommentActivity
        // The fallback is the field's existing value, 0 by default, so a missing extra leaves id
        // unchanged.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id!!)
    }
}
