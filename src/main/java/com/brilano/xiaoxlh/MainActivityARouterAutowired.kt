/*
 * Fills MainActivity.tabPos from the launching intent's "tabPos" int extra when ARouter injects
 * the activity.
 */
package com.brilano.xiaoxlh

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by the name "<target class>$$ARouter$$Autowired"
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as MainActivity
        // The field's current value is the default, so it stays unchanged when the extra is
        // absent.
        substitute.tabPos = substitute.intent.getIntExtra(
            "tabPos",
            substitute.tabPos
        )
    }
}
