/*
 * Lets the user apply for a balance withdrawal. initActivity asks WalletViewModel for the
 * withdrawal info, caches nowMoney in mWithDrawMoney and shows it, falling back to 0.00 when it is
 * null. The all-amount button copies that cached value into the amount field. The confirm button
 * checks the account, name and amount fields in that order and submits only when all three are
 * filled, closing the screen once the view model's callback runs.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityWithDrawBinding
import com.brilano.mine.viewmodel.WalletViewModel
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description:
 * 余额提现
 */
@Route(path = "/module_mine/mine_with_draw_activity")
class WithDrawActivity : BaseActivity<ActivityWithDrawBinding>() {

    // 提现金额，用于实现全部金额的功能。进入页面会获取一次余额，然后点击全部的时候，就赋值为这个字段
    private var mWithDrawMoney: String? = ""

    private val mViewModel: WalletViewModel by viewModel()

    override fun translucentStatusBar(): Boolean = true

    override fun getClassName(): String = WithDrawActivity::class.java.name

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {
            mViewModel.withDrawUserInfo {
                // Until this callback runs the cached value stays empty, so tapping all-amount
                // earlier fills an empty field.
                mWithDrawMoney = it?.nowMoney

                tvWithDrawMoney.text = StringUtils.getStringBuilder()
                    .append("可取现金额 ￥")
                    .append(mWithDrawMoney ?: "0.00")
                    .toString()
            }
        }
    }

    override fun initListener() {
        mBinding?.run {
            // 返回
            llBack.setOnClickListener { finish() }
            // 全部金额
            tvAllMoney.setOnClickListener {
                tvMoney.setText(mWithDrawMoney ?: "")
            }
            // 确认申请
            viewDraw.setOnClickListener {
                // The first empty field shows its own toast and ends the click, so no request is
                // sent until all three fields hold text.
                if (StringUtils.isEmpty(tvAlipay.text)) {
                    ToastUtils.toast("请输入取现账号")
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(tvName.text)) {
                    ToastUtils.toast("请输入真实姓名")
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(tvMoney.text)) {
                    ToastUtils.toast("请输入取现金额")
                    return@setOnClickListener
                }

                // The screen closes only inside the success callback, so it stays open while that
                // callback is not invoked.
                mViewModel.withDraw(
                    tvAlipay.text.toString(),
                    tvName.text.toString(),
                    tvMoney.text.toString(),
                    ""
                ) {
                    ToastUtils.toast("取现申请已提交")
                    finish()
                }
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityWithDrawBinding =
        ActivityWithDrawBinding.inflate(layoutInflater)
}
