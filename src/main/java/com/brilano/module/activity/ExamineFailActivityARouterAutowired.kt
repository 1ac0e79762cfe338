/*
 * Copies the two route extras into an ExamineFailActivity, keeping each field's current value as
 * the default when its extra is absent.
 */
package com.brilano.module.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExamineFailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The argument must be a non-null ExamineFailActivity; null fails at t!!.
     */
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = `object` as ExamineFailActivity?
        val extras = t!!.intent.extras
        if (extras == null) {
            t.nextApplyTIme = t.nextApplyTIme
        } else t.nextApplyTIme = extras.getString("nextApplyTIme", t.nextApplyTIme)
        // Read straight from the intent, so it works even when the extras bundle is null.
        t.showProduct = t.intent.getBooleanExtra("showProduct", t.showProduct)
    }
}
