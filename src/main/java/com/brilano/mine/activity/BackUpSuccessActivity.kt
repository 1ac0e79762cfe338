/*
 * Shows the details of a completed withdrawal from six string fields that the companion injector
 * fills from intent extras. The screen only formats and displays these values, and the back row
 * closes it.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityBackUpSuccessBinding
import com.brilano.utils.StringUtils

/**
 * <pre>
 *     @description: 提现成功详情
 *     </pre>
 */
@Route(path = "/module_mine/back_up_success_activity")
class BackUpSuccessActivity : BaseActivity<ActivityBackUpSuccessBinding>() {
    /**
     * Each field defaults to an empty string, which stays in place when no matching extra is sent.
     */
    @Autowired
    @JvmField
    var alipayCode: String? = ""

    @Autowired
    @JvmField
    var money: String? = ""

    @Autowired
    @JvmField
    var extractPrice: String? = ""

    @Autowired
    @JvmField
    var handlingFee: String? = ""

    @Autowired
    @JvmField
    var purpose: String? = ""

    @Autowired
    @JvmField
    var name: String? = ""

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityBackUpSuccessBinding {
        return ActivityBackUpSuccessBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {
            // The account line reads code(name): code "abc" and name "N" give "abc(N)". Only these
            // two values pass through getNotNullParam; the amounts below are appended directly.
            tvAccount.text = StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(alipayCode))
                .append("(").append(StringUtils.getNotNullParam(name)).append(")")
                .toString()
            // Amounts get a 元 suffix: money "100" and fee "2" show as "100元" and "2元".
            tvMoney.text = StringUtils.getStringBuilder().append(money).append("元")
                .toString()
            tvRate.text = StringUtils.getStringBuilder().append(handlingFee).append("元")
                .toString()
            tvArrive.text = StringUtils.getStringBuilder().append(extractPrice).append("元")
                .toString()
            // The builder itself is set as the text, which works because TextView accepts any
            // CharSequence.
            tvMake.text = StringUtils.getStringBuilder().append(purpose)
        }
    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener { finish() }
        }

    }

    override fun getClassName(): String {
        return BackUpSuccessActivity::class.java.name
    }

}
