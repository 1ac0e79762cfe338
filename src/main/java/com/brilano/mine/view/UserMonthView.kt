/*
 * Shows a credit summary of three figures from a UserInfoEntity: a credit amount, last month's
 * unpaid amount and a repayment day. The binding comes from createView, which inflates the layout
 * and attaches it to this view. initListener wires the two tappable rows. The bill row routes
 * straight to the bill screen, while the credit row only fires onMonthApplyCallback so the hosting
 * screen decides what happens.
 */
package com.brilano.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.entity.UserInfoEntity
import com.brilano.mine.databinding.ViewUserMonthBinding
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class UserMonthView : BaseLinearLayout<ViewUserMonthBinding> {

    /**
     * Defaults to a no-op, so a credit-row tap before the host assigns a callback does nothing.
     */
    var onMonthApplyCallback: (() -> Unit) = {}
    var onMonthRecallBackCallback: (() -> Unit) = {}
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    override fun initListener() {
        binding.llMonthOay.setOnClickListener {
            KRouter.push("/module_mine/mine_bill_activity")
        }
        binding.llCredit.setOnClickListener {
            onMonthApplyCallback.invoke()
        }
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    /**
     * A null entity leaves every field showing its previous text; otherwise each amount shows "--"
     * when empty, else the value after getEliminateTwoDot.
     */
    fun updateMonthData(entity: UserInfoEntity?) {
        entity?.let {
            if (StringUtils.isEmpty(entity.creditAppUser?.creditAmountResult)) {
                binding.tvMoney.text = "--"
            } else {
                binding.tvMoney.text = StringUtils.getEliminateTwoDot(entity.creditAppUser?.creditAmountResult)
            }
            if (StringUtils.isEmpty(entity.creditAppUser?.upMonthUnpaidAmount)) {
                binding.tvLastMonthMoney.text = "--"
            } else {
                binding.tvLastMonthMoney.text = StringUtils.getEliminateTwoDot(entity.creditAppUser?.upMonthUnpaidAmount)
            }
            // A missing repayment day counts as 0 and shows a placeholder
            if (entity.creditAppUser?.repaymentDate?:0 == 0) {
                binding.tvMonthDay.text = "--"
            } else {
                // For example, repaymentDate 15 is shown as "15日".
                binding.tvMonthDay.text = StringUtils.getStringBuilder().append(entity.creditAppUser?.repaymentDate.toString()).append("日").toString()
            }
        }
    }
    override fun createView(): ViewUserMonthBinding {
       return  ViewUserMonthBinding.inflate(LayoutInflater.from(context),this,true)
    }
}
