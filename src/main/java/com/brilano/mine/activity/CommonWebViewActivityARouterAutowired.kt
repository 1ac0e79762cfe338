/*
 * Generated injector that copies the "url" and "title" intent extras into a CommonWebViewActivity.
 */
package com.brilano.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: CommonWebViewActivity = `object` as CommonWebViewActivity
        // When extras are absent or lack the key, the field keeps its current value.
        target.url = if (target.intent.extras == null) target.url else target.intent.extras!!.getString("url", target.url)
        target.title = if (target.intent.extras == null) target.title else target.intent.extras!!.getString("title", target.title)
    }
}
