/*
 * Copies the hasApply boolean extra into ApplyQuotaActivity when ARouter injects it.
 */
package com.brilano.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the @Autowired fields of [ApplyQuotaActivity] from its intent extras. */
class `ApplyQuotaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ApplyQuotaActivity
        // The field's current value is the fallback when the extra is missing, so it must be
        // non-null here or the !! throws.
        substitute.hasApply = substitute.intent.getBooleanExtra(
            "hasApply",
            substitute.hasApply!!
        )
    }
}
