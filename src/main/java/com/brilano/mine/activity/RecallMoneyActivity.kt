/*
 * Repayment screen for a monthly bill, opened through ARouter with the amounts and bill details as
 * injected fields. initActivity fills the amount field, titles and the late-fee hint from those
 * fields. It shows the minimum-payment selector only when exceedDay is positive. The selector
 * keeps its state in ivSelect's tag: "1" pays minimumRepayment and "0" pays the typed amount. The
 * pay click checks the amount against those limits, hands orderNo and payMoney to the pay page,
 * and closes this screen.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.base.Constant
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.mine.R
import com.brilano.mine.databinding.ActivityRecallMoneyBinding
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils

/**
 * Describtion: 还款页
 */
@Route(path = "/module_mine/mine_recall_money_activity")
class RecallMoneyActivity :
    BaseActivity<ActivityRecallMoneyBinding>() {

    @Autowired
    @JvmField
    var minimumRepayment: Double = 0.0//最小还款金额

    @Autowired
    @JvmField
    var billMonthItem: String? = null//月账单的ID

    @Autowired
    @JvmField
    var billMonth: String? = null//月账单的月份

    @Autowired
    @JvmField
    var overdueRepaymentRate: String? = null//逾期信息

    @Autowired
    @JvmField
    var totalMoney: Double = 0.0//总共需要还款金额

    @Autowired
    @JvmField
    var exceedDay: Int? = 0

    override fun getClassName(): String? =
        RecallMoneyActivity::class.java.name

    override fun initActivity(savedInstanceState: Bundle?) {
        val binding = mBinding ?: return
        //金额展示
        binding.tvLowMoney.text = minimumRepayment.toString()
        // Pre-fills the editable amount with the full total, so 500.0 shows as "500.0" until the
        // user edits it.
        binding.tvMoney.setText(StringUtils.getNotNullParam(totalMoney.toString()))
        binding.tvRemindTitle.text = StringUtils.getStringBuilder()
            .append("剩余应还")
            .append(totalMoney)
            .append("元")
            .toString()
        //日期
        binding.tvDateTitle.text = StringUtils.getStringBuilder()
            .append(billMonth ?: "")
            .append("月账单还款")
            .toString()
        // With a rate of "5", the hint becomes the recall_less_recommend string followed by "5%".
        // Without a rate, only the string is shown.
        if (!StringUtils.isEmpty(overdueRepaymentRate)) {
            binding.tvRecommend.text = StringUtils.getStringBuilder()
                .append(this@RecallMoneyActivity.getString(R.string.recall_less_recommend))
                .append(overdueRepaymentRate)
                .append("%")
                .toString()
        } else {
            binding.tvRecommend.text = this@RecallMoneyActivity.getString(R.string.recall_less_recommend)
        }

        // A null exceedDay counts as 0, which hides the selector.
        if ((exceedDay ?: 0) > 0) {
            binding.llSelect.hasVisibility()
        }else {
            binding.llSelect.hasGone()
        }
    }

    override fun initListener() {
        val binding = mBinding ?: return
        binding.llBack.setOnClickListener {
            finish()
        }

        // Toggles the tag between "0" and "1" and swaps the icon to match. The pay click reads
        // only the tag, not the image.
        binding.llSelect.setOnClickListener {
            if (binding.ivSelect.tag.equals("0")) {
                binding.ivSelect.tag = "1"
                binding.ivSelect.setImageResource(R.drawable.icon_recall_select)
            } else {
                binding.ivSelect.tag = "0"
                binding.ivSelect.setImageResource(R.drawable.icon_recall_unselect)
            }
        }

        binding.viewRecallMoney.setOnClickListener {
            // With tag "1" the minimum is sent as text, for example 50.0 becomes "50.0". Otherwise
            // the field text is sent unchanged.
            val payMoney = if (binding.ivSelect.tag.equals("1")) minimumRepayment.toString() else "${binding.tvMoney.text}"
            //判断金额
            if (binding.ivSelect.tag.equals("0") && ("${binding.tvMoney.text}".toDoubleOrNull() ?: 0.0) > totalMoney.toString().toDouble()) {
                ToastUtils.toast(StringUtils.getStringBuilder().append("还款金额不能高于").append(totalMoney).append("元").toString())
                return@setOnClickListener
            }
            // Applies to both modes. Typing 0.5, or an unparseable entry read as 0, is blocked
            // here, and so is a minimum below 1 when tag is "1".
            if ((payMoney.toDoubleOrNull() ?: 0.0) < 1) {
                ToastUtils.toast("还款金额最低不能小于1元")
                return@setOnClickListener
            }
            // Only for typed amounts. With minimum 50, typing 30 passes the earlier checks but is
            // stopped here.
            if (binding.ivSelect.tag.equals("0") && ("${binding.tvMoney.text}".toDoubleOrNull() ?: 0.0) < minimumRepayment) {
                ToastUtils.toast("最低还款金额不能少于$minimumRepayment 元")
                return@setOnClickListener
            }

            KRouter.push(
                path = "/module_pay/shop_pay_activity",
                params = mapOf(
                    "orderNo" to billMonthItem,
                    "payMoney" to payMoney,
                    "viewType" to Constant.RECALL_PAY_PAGE
                )
            )
            // Closing this screen after the push means going back from the pay page skips the
            // repayment screen.
            finish()
        }

        binding.tvUpdate.setOnClickListener {
            // Focuses the amount field and opens the keyboard. When the field has text, the cursor
            // moves to its end so digits append instead of inserting at the start.
            binding.tvMoney.requestFocus()
            AppUtils.showKeyboard(this, binding.tvMoney)
            if (!StringUtils.isEmpty(binding.tvMoney.text)) {
                binding.tvMoney.setSelection("${binding.tvMoney.text}".length)
            }
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityRecallMoneyBinding =
        ActivityRecallMoneyBinding.inflate(inflater)

    override fun translucentStatusBar(): Boolean = true
}
