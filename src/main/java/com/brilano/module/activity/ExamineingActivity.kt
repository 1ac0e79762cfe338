/*
 * A fixed under-review page with no setup in initActivity. Its back icon and its back text both
 * push the main route with tabPos 3 and close the page.
 */
package com.brilano.module.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.module.databinding.ActivityExamineingBinding
import com.brilano.router.KRouter

@Route(path = "/module_home/home_examineing_activity")
class ExamineingActivity : BaseActivity<ActivityExamineingBinding>() {
    companion object {
        //从审核中页面进入
        const val PAGE_SOURCE_EXAMINE_ING = 1
    }

    @JvmField
    @Autowired
    var pageSourceType: Int = -1

    override fun getClassName(): String = ExamineingActivity::class.java.name

    override fun createView(layoutInflater: LayoutInflater): ActivityExamineingBinding =
        ActivityExamineingBinding.inflate(layoutInflater)

    override fun initActivity(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
                finish()
            }
            // Does the same as llBack: it pushes main with tabPos 3 and then finishes.
            tvBack.setOnClickListener {
                KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
                finish()
            }
        }
    }

    override fun translucentStatusBar(): Boolean = true

}
