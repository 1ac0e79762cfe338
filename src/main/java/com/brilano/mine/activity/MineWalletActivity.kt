/*
 * Wallet screen that shows the user's balance and links to the withdraw, withdraw-record and
 * recharge screens. The balance is read from the UserProvider singleton only once, in
 * initActivity, so it shows the value held when the screen was created. Each button pushes a route
 * string through KRouter, and each string must match the target activity's @Route path exactly for
 * navigation to resolve.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityMineWalletBinding
import com.brilano.mine.viewmodel.WalletViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的钱包
 */
@Route(path = "/module_mine/mine_wallet_activity")
class MineWalletActivity : BaseActivity<ActivityMineWalletBinding>() {

    private val mViewModel by viewModel<WalletViewModel>()

    override fun getClassName(): String? {
        return MineWalletActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // If UserProvider.instance or its userMoney is null, null is passed to getEliminateTwoDot
        // for formatting.
        mBinding?.let { binding ->
            binding.tvMoney.text = StringUtils.getEliminateTwoDot(UserProvider.instance?.userMoney)
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }
            // 提现
            binding.llWithDraw.setOnClickListener {
                KRouter.push("/module_mine/mine_with_draw_activity")
            }
            // 提现记录
            binding.llRecord.setOnClickListener {
                // Opens the withdraw history screen through its route string.
                KRouter.push("/module_mine/with_draw_record_activity")
            }
            // 充值
            binding.llCharge.setOnClickListener {
                // This string equals the @Route path declared on MineChargeActivity.
                KRouter.push("/module_mine/mine_charge_activity")
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityMineWalletBinding {
        return ActivityMineWalletBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar(): Boolean = true
}
