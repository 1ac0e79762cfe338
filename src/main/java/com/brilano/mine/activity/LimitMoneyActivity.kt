/*
 * Shows the user's credit limit and latest bill from a MineCreditEntity received through the
 * route, and links to the repayment, backup-money and chat screens. initActivity draws once
 * through updateUI, which copies bill fields into private members and fills the views.
 * onNoFirstResume replaces mineCredit with data fetched by WalletViewModel and draws again. The
 * click listeners read only the cached members, so they reflect the latest updateUI run. If
 * mineCredit is null, updateUI touches no view and the members keep their defaults.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasInVisibility
import com.brilano.common.extension.hasVisibility
import com.brilano.mine.databinding.ActivityLimitMoneyBinding
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.mine.viewmodel.WalletViewModel
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_mine/mine_limit_money_activity")
class LimitMoneyActivity : BaseActivity<ActivityLimitMoneyBinding>() {

    override fun getClassName(): String? = LimitMoneyActivity::class.java.name

    private val mViewModel: WalletViewModel by viewModel()

    /**
     * Set by the ARouter injector from the "mineCredit" extra, and stays null when that extra is
     * absent.
     */
    @Autowired
    @JvmField
    var mineCredit: MineCreditEntity? = null

    /**
     * These cached copies of mineCredit fields become route parameters when llMoney is tapped.
     */
    private var mLowRecallMoney = 0.0
    private var mTotalMoney = 0.0
    private var mExceedDay: Int? = 0
    private var mBillMonth: String? = null
    private var mOverdueRepaymentRate: String? = null
    private var mBillMonthItem: String? = null
    /**
     * Decides whether tapping llRemind opens the backup-money screen; both null and false block
     * it.
     */
    private var mHasPetty: Boolean? = false

    override fun initActivity(savedInstanceState: Bundle?) {
        updateUI()
    }

    private fun updateUI() {
        mBinding?.apply {
            mineCredit?.apply {
                mLowRecallMoney = minimumRepayment ?: 0.0
                mBillMonthItem = lastBill?.billMonthItem
                mTotalMoney = lastBill?.totalMoney ?: 0.0
                mBillMonth = lastBill?.billMonth ?: ""
                mExceedDay = exceedDay ?: 0
                mOverdueRepaymentRate = overdueRepaymentRate

                // Calendar.MONTH is 0-based, so one is added to get 1 to 12. The current year is
                // used unless the bill month carries its own year.
                val calendar = Calendar.getInstance()
                val nowMonth = calendar.get(Calendar.MONTH) + 1
                var year = calendar.get(Calendar.YEAR)
                // Elvis binds tighter than the comparison, so a null exceedDay counts as 0 and
                // takes the hasGone branch.
                if (exceedDay ?: 0 > 0) {
                    tvYq.hasVisibility()
                    tvYq.text =
                        StringUtils.getStringBuilder().append("已逾期").append(exceedDay).append("天")
                            .toString()
                } else {
                    tvYq.hasGone()
                }

                if (!StringUtils.isEmpty(mBillMonth)) {
                    // The bill month is either "year-month" or just a month number
                    val billMonth = if (mBillMonth?.contains("-") == true) {
                        // For a "year-month" string the year comes from the string; toInt throws
                        // if either part is not a number.
                        year = mBillMonth?.split("-")?.get(0)?.toInt() ?: 0
                        mBillMonth?.split("-")?.get(1)?.toInt() ?: 0
                    } else {
                        mBillMonth?.toInt() ?: 0
                    }
                    // Only months are compared, never years. With bill month "5" in month 5, the
                    // label shows month 6 as still accumulating; in month 4 it shows month 5 as
                    // the amount due. A December bill rolls over to January of the next year.
                    tvDate.text = if (nowMonth == billMonth) {
                        StringUtils.getStringBuilder().append(if (billMonth == 12) year + 1 else year).append("-")
                            .append(if (billMonth == 12) 1 else billMonth + 1).append("月账单累计中")
                            .toString()
                    } else {
                        StringUtils.getStringBuilder().append(year).append("-").append(billMonth)
                            .append("月应还(元)").toString()
                    }
                } else {
                    // With no bill month, the label names next month, so December rolls over to
                    // January of the following year.
                    val nowRealMonth = if (nowMonth == 12) 1 else nowMonth + 1
                    val nowRealYear = if (nowMonth == 12) year + 1 else year
                    tvDate.text = StringUtils.getStringBuilder().append(nowRealYear).append("-")
                        .append(nowRealMonth).append("月账单累计中").toString()
                }

                // Holds the same value as mTotalMoney, turned into text with Double.toString
                // before being passed to getNotNullParam.
                tvRecallMoney.text = StringUtils.getNotNullParam((lastBill?.totalMoney ?: 0.0).toString())
                tvRecallDate.text =
                    StringUtils.getStringBuilder().append("每月").append(
                        StringUtils.getNotNullParam(
                            repaymentDate
                        )
                    ).append("日").toString()
                tvRecallLimit.text =
                    StringUtils.getStringBuilder().append((creditAmount ?: 0.0).toString())
                        .append("元").toString()
                tvRecallRemind.text =
                    StringUtils.getStringBuilder().append((usableCreditAmount ?: 0.0).toString())
                        .append("元").toString()

                mHasPetty = hasPetty
                // One flag drives both views, and mHasPetty keeps it for the llRemind listener.
                if (hasPetty == true) {
                    llDesc.hasVisibility()
                    tvCanMoney.hasVisibility()
                } else {
                    llDesc.hasGone()
                    tvCanMoney.hasInVisibility()
                }
            }
        }
    }


    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                finish()
            }
            // Passes the cached bill values to the repayment route rather than mineCredit itself.
            llMoney.setOnClickListener {
                KRouter.push(
                    "/module_mine/mine_recall_money_activity", mapOf(
                        "minimumRepayment" to mLowRecallMoney,
                        "billMonthItem" to mBillMonthItem,
                        "totalMoney" to mTotalMoney,
                        "exceedDay" to mExceedDay,
                        "overdueRepaymentRate" to mOverdueRepaymentRate,
                        "billMonth" to mBillMonth
                    )
                )
            }
            llRemind.setOnClickListener {
                // llDesc opens the same route with no check, but updateUI calls hasGone on it
                // unless hasPetty is true.
                if (mHasPetty == true) {
                    KRouter.push("/module_mine/mine_backup_money_activity")
                }
            }
            llDesc.setOnClickListener {
                KRouter.push("/module_mine/mine_backup_money_activity")
            }
            ivService.setOnClickListener {
                KRouter.push("/module_chat/chat_service_activity")
            }
        }
    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()
        // The callback replaces mineCredit and reruns updateUI, so the cached members and the
        // views follow the fetched data.
        mViewModel.mineCredit {
            mineCredit = it
            updateUI()
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityLimitMoneyBinding {
        return ActivityLimitMoneyBinding.inflate(inflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

}
