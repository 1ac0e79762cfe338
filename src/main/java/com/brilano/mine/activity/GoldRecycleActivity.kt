/*
 * Screen for recycling gold. It fetches the current gold price, lets the user pick a whole number
 * of grams, opens the recycle order list, and shows one of three description dialogs. On submit it
 * loads the user's credit record, and userCreditPage chooses a route from the hasApply and status
 * values. initActivity is empty, because all of the wiring and the price request happen in
 * initListener.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater

import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.mine.databinding.ActivityGoldRecycleBinding
import com.brilano.mine.dialog.GoldRecycleDescDialog
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_mine/gold_recycle_activity")
class GoldRecycleActivity : BaseActivity<ActivityGoldRecycleBinding>() {

    /**
     * Starting price, kept whenever goldPrice returns an empty value. The price is written to
     * tvPrice only inside the goldPrice callback.
     */
    var price: Float = 683.35F
    /**
     * Weight in grams, never below 1.
     */
    var weight: Int = 1

    override fun getClassName(): String {
        return GoldRecycleActivity::class.java.name
    }

    private val mViewModel: MineViewModel by viewModel()
    override fun initListener() {
        mBinding?.llBack?.setOnClickListener {
            finish()
        }
        mBinding?.tvOrder?.setOnClickListener {
            KRouter.push("/module_order/shop_recycle_order_list", mapOf("recycleType" to "1"))
        }
        mViewModel.goldPrice {
            if (!StringUtils.isEmpty(it)) {
                price = (it ?: "0").toFloat()
            }
            mBinding?.tvPrice?.text = price.toString()
        }
        mBinding?.tvSub?.setOnClickListener {
            // Decrementing stops at 1. For example, weight 2 minus becomes 1, and a further minus
            // press is ignored.
            if (weight <= 1) return@setOnClickListener
            weight--
            mBinding?.tvWeight?.text = "$weight 克"
        }
        mBinding?.tvAdd?.setOnClickListener {
            weight++
            mBinding?.tvWeight?.text = "$weight 克"
        }
        mBinding?.tvSubmit?.setOnClickListener {
            mViewModel.userCreditDetail {
                userCreditPage(it)
            }
        }
        mBinding?.ll1?.setOnClickListener {
            // The index 1, 2 or 3 passed to show matches the clicked row ll1, ll2 or ll3.
            GoldRecycleDescDialog.show(1, supportFragmentManager)
        }
        mBinding?.ll2?.setOnClickListener {
            GoldRecycleDescDialog.show(2, supportFragmentManager)
        }
        mBinding?.ll3?.setOnClickListener {
            GoldRecycleDescDialog.show(3, supportFragmentManager)
        }
    }

    /**
     * 进入额度申请页
     */
    private fun userCreditPage(it: UserCreditEntity?) {
        // An applicant whose status is not 2 is sent to a review page. Status 1 opens the
        // in-review page, status 3 opens the failure page with nextApplyTime, and any other status
        // opens the supplement page if the user is authenticated, otherwise the quota page with
        // hasApply true.
        if (it?.hasApply == true && it.status != 2) {
            when (it.status) {
                1 -> { // 审核中
                    KRouter.push("/module_home/home_examineing_activity")
                }
                3 -> { // 失败
                    KRouter.push("/module_home/home_examine_fail_activity", mapOf("nextApplyTIme" to it.nextApplyTime))
                }
                else -> {
                    if (UserProvider.getInstance()?.hasAuthentication == true) {
                        KRouter.push("/module_home/home_supplement_message")
                    } else {
                        KRouter.push("/module_mine/mine_quota_activity", mapOf("hasApply" to true))
                    }
                }
            }
            return
        }
        // Only hasApply true together with status 2 opens the recycle order form. A null entity,
        // or hasApply false or null, opens the quota page with hasApply false.
        if (it?.hasApply == true && it.status == 2) {
            KRouter.push("/module_order/shop_recycle_order")
        } else {
            KRouter.push("/module_mine/mine_quota_activity", mapOf("hasApply" to false))
        }
    }

    override fun initActivity(bundle: Bundle?) {
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityGoldRecycleBinding {
        return ActivityGoldRecycleBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar() = true
}
