/*
 * Copies the photo and position string extras from BigPhotoActivity's intent into its fields. Each
 * field keeps its current value when the extras or that key are missing.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BigPhotoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as BigPhotoActivity
        // getString falls back to the current field value for a missing key or null value, and the
        // elvis does the same when extras is null.
        substitute.photo = substitute.intent.extras?.getString("photo",substitute.photo) ?:substitute.photo
        substitute.position = substitute.intent.extras?.getString("position",substitute.position) ?:substitute.position
    }
}
