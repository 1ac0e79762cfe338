/*
 * Shows one Alipay installment option: a selection icon, the total due per period and the fee per
 * period. All amounts are computed from a price in hundredths of a yuan and divided by 100 only
 * for display.
 */
package com.brilano.pay.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasGone
import com.brilano.pay.R
import com.brilano.pay.databinding.ViewAlipayHbStageBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout
import java.math.BigDecimal

class AlipayHBStageView @kotlin.jvm.JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : BaseLinearLayout<ViewAlipayHbStageBinding>(context, attrs) {

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {
    }

    override fun createView(): ViewAlipayHbStageBinding {
        return ViewAlipayHbStageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hasGoneViewLine() {
        binding.viewLine.hasGone()
    }

    fun setSelect(select: Boolean) {
        if (select) {
            binding.ivSelect.setImageResource(R.drawable.icon_pay_select)
        } else {
            binding.ivSelect.setImageResource(R.drawable.icon_pay_un_select)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateContentUI(price: Long, rate: Double, installmentNum: Int) {
        // The second argument is rounding mode 1 (ROUND_DOWN), and the scale of the price (0) is
        // kept, so the share is truncated to whole units: price 1000 with 3 periods gives 333. An
        // installmentNum of 0 throws ArithmeticException.
        val stagePrice = BigDecimal.valueOf(price).divide(BigDecimal(installmentNum), 1)
        // The fee is price times rate, rounded half-even to a whole unit and then truncated per
        // period: 1000 × 0.045 = 45, and 45 / 3 = 15.
        val serviceCharge = BigDecimal.valueOf(
            BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(rate))
                .setScale(0, BigDecimal.ROUND_HALF_EVEN).toLong()
        ).divide(BigDecimal(installmentNum), 1)
        // With the numbers above, 333 + 15 = 348, which shows as "¥3.48*3期" and "手续费 ¥0.15/期".
        val stageTotal = serviceCharge.add(stagePrice)
        binding.tvStage.text = StringUtils.getStringBuilder()
            .append("¥")
            .append(stageTotal.divide(BigDecimal(100)))
            .append("*")
            .append(installmentNum)
            .append("期").toString()

        binding.tvStageDesc.text = StringUtils.getStringBuilder()
            .append("手续费 ¥")
            .append(serviceCharge.divide(BigDecimal(100)))
            .append("/期").toString()

    }

}
