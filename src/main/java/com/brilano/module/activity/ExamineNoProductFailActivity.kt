/*
 * Shows a fixed failure screen with no product list; initActivity does nothing, so the inflated
 * layout is shown as is. The back control and the system back action both lead to the main screen
 * with tabPos 3, and this activity closes.
 */
package com.brilano.module.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.module.databinding.ActivityExamineFailNoProductBinding
import com.brilano.router.KRouter

@Route(path = "/module_home/home_examine_fail_no_product_activity")
class ExamineNoProductFailActivity : BaseActivity<ActivityExamineFailNoProductBinding>() {
    override fun getClassName(): String? = ExamineNoProductFailActivity::class.java.name

    override fun initActivity(bundle: Bundle?) {
    }

    override fun initListener() {
        mBinding?.let {
            // Routes first, then finishes, so the main screen opens before this one closes.
            it.llBack.setOnClickListener {
                KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
                finish()
            }
        }

    }

    override fun translucentStatusBar(): Boolean = true

    override fun createView(layoutInflater: LayoutInflater): ActivityExamineFailNoProductBinding {
        return ActivityExamineFailNoProductBinding.inflate(layoutInflater)
    }

    /**
     * super closes this activity, then the push opens the same tab that llBack uses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
    }
}
