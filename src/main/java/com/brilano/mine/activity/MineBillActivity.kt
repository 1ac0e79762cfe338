/*
 * Monthly bill screen that loads the current year-month on start and reloads whenever the user
 * picks another date. Both the start-up path in initActivity and the picker callback in
 * showDateTime first write a "year-month" label to tvDate and then call updateUserMonthPayList.
 * That method asks WalletViewModel for the month's data. Its callback fills the used and remaining
 * amounts, passes the bill list to the shared adapter and switches between the list and the
 * empty-month message.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.addapp.pickers.picker.DateTimePicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.mine.adapter.MineBillAdapter
import com.brilano.mine.databinding.ActivityMineBillBinding
import com.brilano.mine.entity.UserMonthPayEntity
import com.brilano.mine.viewmodel.WalletViewModel
import com.brilano.utils.StringUtils
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的账单
 */
@Route(path = "/module_mine/mine_bill_activity")
class MineBillActivity : BaseActivity<ActivityMineBillBinding>() {

    private val mViewModel by viewModel<WalletViewModel>()

    /**
     * One adapter instance is created on first use and reused for every month loaded, so each
     * refresh goes through refreshAdapter on the same object.
     */
    private val mineBillAdapter by lazy { MineBillAdapter(this, 0) }

    override fun getClassName(): String? {
        return MineBillActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let { binding ->

            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = mineBillAdapter

            val instance = Calendar.getInstance(Locale.CHINA)
            val year = instance.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so one is added; for example, March reads as 2 and
            // becomes 3.
            val month = instance.get(Calendar.MONTH) + 1
            // Months below 10 are zero-padded to two digits, so 3 becomes "03" and the label reads
            // like "2024-03". Months 10 to 12 stay as the Int itself, which string interpolation
            // on the call below turns into "10" to "12".
            val tempMonth = if (month < 10) {
                StringUtils.getStringBuilder().append("0").append(month).toString()
            } else {
                month
            }
            // 设置日期的初始值
            binding.tvDate.text =
                StringUtils.getStringBuilder().append(year).append("-").append(tempMonth).toString()
            // 刷新数据
            updateUserMonthPayList("$year", "$tempMonth")
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }
            binding.llDate.setOnClickListener {
                showDateTime()
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityMineBillBinding {
        return ActivityMineBillBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar(): Boolean = true

    /**
     * 选择时间
     */
    private fun showDateTime() {
        val picker = DateTimePicker(
            this,
            0,
            -1
        )
        //默认选中当前时间
        val instance = Calendar.getInstance(Locale.CHINA)
        // The picker opens on the current year and month, with the day fixed at 1 and the time at
        // 00:00, whatever month is currently shown in tvDate.
        val year = instance.get(Calendar.YEAR)
        val month = instance.get(Calendar.MONTH) + 1

        // Caps the selectable range at the last day of 2099.
        picker.setDateRangeEnd(2099, 12, 31)
        picker.setSelectedItem(year, month, 1, 0, 0)
        picker.setOnDateTimePickListener(object : DateTimePicker.OnYearMonthDayTimePickListener {
            override fun onDateTimePicked(
                year: String?,
                month: String?,
                day: String?,
                hour: String?,
                minute: String?
            ) {
                // Only year and month are used for the label and the query; the picked day, hour
                // and minute are ignored.
                mBinding?.let { binding ->
                    // 设置点击之后的值
                    binding.tvDate.text =
                        StringUtils.getStringBuilder().append(year).append("-").append(month).toString()
                    // 刷新数据
                    updateUserMonthPayList(year, month)
                }
            }
        })
        picker.show()
    }

    /**
     *  月度账单
     */
    private fun updateUserMonthPayList(year: String?, month: String?) {
        // The callback writes into the binding captured here, so the results land on the same
        // views that requested them.
        mBinding?.let { binding ->
            mViewModel.userMonthPayList(year, month) { entity: UserMonthPayEntity? ->
                binding.tvUsedMoney.text =
                    StringUtils.getEliminateTwoDot(entity?.creditUseAmount)
                binding.tvRemainMoney.text =
                    StringUtils.getEliminateTwoDot(entity?.creditAmountResult)

                // When the list is null the adapter is not touched and keeps the previous month's
                // rows. The size check below still counts this case as 0, so those rows stay
                // hidden behind the empty message.
                entity?.list?.let { list ->
                    mineBillAdapter.refreshAdapter(list)
                }
                // 判断是否有数据
                val size = entity?.list?.size ?: 0
                // A non-empty list shows the content block and hides the "no data" text; an empty
                // or missing list does the reverse.
                if (size > 0) {
                    binding.tvMonthNone.hasGone()
                    binding.llContent.hasVisibility()
                } else {
                    binding.tvMonthNone.hasVisibility()
                    binding.llContent.hasGone()
                }
            }
        }
    }
}
