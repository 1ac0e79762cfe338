/*
 * Fills CommentActivity's four route fields from the launching Intent's extras when ARouter
 * injects the activity.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the "$$ARouter$$Autowired" name suffix
class `CommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as CommentActivity
        // getString falls back to the field's current value for a missing key, and the elvis keeps
        // that value when there are no extras at all, so absent data never clears a field.
        substitute.productId = substitute.intent.extras?.getString("productId", substitute.productId)
            ?: substitute.productId
        substitute.storeName = substitute.intent.extras?.getString("storeName", substitute.storeName)
            ?: substitute.storeName
        substitute.orderNo = substitute.intent.extras?.getString("orderNo", substitute.orderNo)
            ?: substitute.orderNo
        substitute.image = substitute.intent.extras?.getString("image", substitute.image)
            ?: substitute.image
    }
}
