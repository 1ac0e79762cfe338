/*
 * Copies six string extras into the matching fields of BackUpSuccessActivity when ARouter injects
 * it, and each extra is read under the field's own name. A field keeps its current value when the
 * intent has no extras bundle at all. Bundle.getString falls back to that same value when the key
 * is missing or mapped to null.
 */
package com.brilano.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the @Autowired fields of [BackUpSuccessActivity] from its intent extras. */
class `BackUpSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other kind of target is passed.
        val substitute = target as BackUpSuccessActivity
        // For example, extras holding only money "100" set money to "100" and leave alipayCode,
        // name and the other fields at their empty-string defaults.
        substitute.alipayCode =
            if (substitute.intent.extras == null) substitute.alipayCode else substitute.intent.extras!!
                .getString("alipayCode", substitute.alipayCode)
        substitute.money =
            if (substitute.intent.extras == null) substitute.money else substitute.intent.extras!!
                .getString("money", substitute.money)
        substitute.extractPrice =
            if (substitute.intent.extras == null) substitute.extractPrice else substitute.intent.extras!!
                .getString("extractPrice", substitute.extractPrice)
        substitute.handlingFee =
            if (substitute.intent.extras == null) substitute.handlingFee else substitute.intent.extras!!
                .getString("handlingFee", substitute.handlingFee)
        substitute.purpose =
            if (substitute.intent.extras == null) substitute.purpose else substitute.intent.extras!!
                .getString("purpose", substitute.purpose)
        substitute.name =
            if (substitute.intent.extras == null) substitute.name else substitute.intent.extras!!
                .getString("name", substitute.name)
    }
}
