/*
 * Copies the creditMoney string extra from the launch intent into ExamineResultActivity's field.
 * If the intent has no extras, or the key is missing, the field keeps its current value.
 */
package com.brilano.module.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExamineResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExamineResultActivity
        substitute.creditMoney =
            if (substitute.getIntent().getExtras() == null) substitute.creditMoney else substitute.getIntent()
                .getExtras()!!.getString("creditMoney", substitute.creditMoney)
    }
}
