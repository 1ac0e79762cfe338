/*
 * Wallet recharge screen reached through the route that the wallet screen pushes for its charge
 * button. It inflates ActivityMineChargeBinding, asks for a translucent status bar and gets a
 * WalletViewModel from Koin on first access. Its initActivity and initListener blocks run only
 * when mBinding is non-null and set nothing on the binding.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityMineChargeBinding
import com.brilano.mine.viewmodel.WalletViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 钱包充值
 */
@Route(path = "/module_mine/mine_charge_activity")
class MineChargeActivity : BaseActivity<ActivityMineChargeBinding>() {

    private val mViewModel by viewModel<WalletViewModel>()

    override fun getClassName(): String? {
        return MineChargeActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let { binding ->

        }
    }

    override fun initListener() {
        mBinding?.let { binding ->

        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityMineChargeBinding {
        return ActivityMineChargeBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar(): Boolean = true

}
