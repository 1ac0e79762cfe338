/*
 * Reads the int extra pageSourceType into ExamineingActivity. When the extra is absent, the
 * field's current value is kept, which is -1 by default.
 */
package com.brilano.module.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExamineingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws a ClassCastException if the target is any other type.
        val substitute = target as ExamineingActivity
        substitute.pageSourceType = substitute.getIntent().getIntExtra("pageSourceType", substitute.pageSourceType)
    }
}
