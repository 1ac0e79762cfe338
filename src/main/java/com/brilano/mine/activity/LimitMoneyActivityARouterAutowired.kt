/*
 * Fills LimitMoneyActivity.mineCredit from the intent's "mineCredit" serializable extra when
 * ARouter calls inject on the activity.
 */
package com.brilano.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brilano.mine.entity.MineCreditEntity

class `LimitMoneyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LimitMoneyActivity
        // A missing extra gives null; an extra of another type makes the cast throw.
        target.mineCredit = target.intent.getSerializableExtra("mineCredit") as MineCreditEntity?
    }
}
