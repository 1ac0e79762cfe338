/*
 * Shows a credit amount that the router passes in. The back control only closes the page, and a
 * tap on the root layout opens the limit-money route.
 */
package com.brilano.module.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.module.databinding.ActivityExamineResultBinding
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils

@Route(path = "/module_home/home_examine_result_activity")
class ExamineResultActivity : BaseActivity<ActivityExamineResultBinding>() {
    @JvmField
    @Autowired
    var creditMoney: String? = "0.00"
    override fun getClassName(): String = ExamineResultActivity::class.java.name

    override fun createView(layoutInflater: LayoutInflater): ActivityExamineResultBinding =
        ActivityExamineResultBinding.inflate(layoutInflater)

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            tvCreditMoney.text = StringUtils.getNotNullParam(creditMoney)
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                finish()
            }
            // The root layout covers the page, so a tap anywhere opens the limit-money screen.
            // This page stays open under it.
            rlRoot.setOnClickListener {
                KRouter.push("/module_mine/mine_limit_money_activity")
            }
        }
    }

    override fun translucentStatusBar(): Boolean = true

}
