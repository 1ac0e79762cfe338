/*
 * Collects a phone's brand, model, colour, memory and purchase channel, then checks the user's
 * credit record before moving on. The confirm click checks the fields in order and stops at the
 * first empty one with a toast. Once all are filled, MineViewModel.userCreditDetail fetches the
 * credit record and userCreditPage turns it into a navigation target. The route-injected fields
 * are declared for ARouter but not read by the code here.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.mine.databinding.ActivityPhoneRecycleMsgBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 手机回收信息填写页面
 */
@Route(path = "/module_mine/phone_recycle_msg_order")
class PhoneRecycleMsgActivity :
    BaseActivity<ActivityPhoneRecycleMsgBinding>() {

    /**
     * Resolved lazily from Koin on first use, so it is only created once the confirm button is
     * pressed.
     */
    private val mViewModel by viewModel<MineViewModel>()

    @Autowired
    @JvmField
    var id: String? = ""

    @Autowired
    @JvmField
    var recyclePrice: String? = ""

    @Autowired
    @JvmField
    var expressNumber: String? = ""

    @Autowired
    @JvmField
    var orderInfoId: String? = ""

    override fun getClassName(): String =
        PhoneRecycleMsgActivity::class.java.name

    override fun initActivity(savedInstanceState: Bundle?) {
        val binding = mBinding ?: return
    }

    override fun initListener() {
        val binding = mBinding ?: return
        binding.llBack.setOnClickListener {
            finish()
        }

        binding.viewConfig.setOnClickListener {
            // Order matters: brand, model, colour, memory, then channel. Only the first empty
            // field is reported, so a user with brand and colour both empty sees the brand prompt
            // only.
            when {
                StringUtils.isEmpty(binding.etvBrand.text) -> {
                    ToastUtils.toast("请输入手机品牌")
                    return@setOnClickListener
                }
                StringUtils.isEmpty(binding.etvType.text) -> {
                    ToastUtils.toast("请填写手机型号")
                    return@setOnClickListener
                }
                StringUtils.isEmpty(binding.etvColor.text) -> {
                    ToastUtils.toast("请填写手机颜色")
                    return@setOnClickListener
                }
                StringUtils.isEmpty(binding.etvMemory.text) -> {
                    ToastUtils.toast("请填写机身内存")
                    return@setOnClickListener
                }
                StringUtils.isEmpty(binding.etvChannel.text) -> {
                    ToastUtils.toast("请填写购买渠道")
                    return@setOnClickListener
                }
            }
            // Runs only when no branch above returned. A null result is passed on and handled as a
            // user who has not applied.
            mViewModel.userCreditDetail { userCreditPage(it) }
        }

        // Opens the recycle order list filtered with recycleType "2".
        binding.tvLookOrder.setOnClickListener {
            KRouter.push(
                path = "/module_order/shop_recycle_order_list",
                mapOf("recycleType" to "2")
            )
        }
    }

    private fun userCreditPage(it: UserCreditEntity?) {
        // A null entity and a null or false hasApply are treated the same way: the quota page
        // opens with hasApply false.
        if (it == null || it.hasApply != true) {
            KRouter.push(
                path = "/module_mine/mine_quota_activity",
                params = mapOf("hasApply" to false)
            )
        } else {
            // Status 1 opens the examining page, 3 the failure page and 2 the recycle order page.
            // Any other value opens the supplement page if UserProvider reports authentication;
            // otherwise it opens the quota page with hasApply true.
            when (it.status) {
                //待出额
                1 -> {
                    KRouter.push(
                        path = "/module_home/home_examineing_activity"
                    )
                }
                //已拒绝
                3 -> {
                    // The next apply time is sent under the key exactly as spelled here, and it
                    // may be null.
                    KRouter.push(
                        path = "/module_home/home_examine_fail_activity",
                        params = mapOf("nextApplyTIme" to (it.nextApplyTime))
                    )
                }
                //已通过
                2 -> {
                    KRouter.push(
                        path = "/module_order/phone_recycle_order"
                    )
                }
                else -> if (UserProvider.instance?.hasAuthentication == true) {
                    KRouter.push("/module_home/home_supplement_message")
                } else {
                    KRouter.push(
                        path = "/module_mine/mine_quota_activity",
                        params = mapOf("hasApply" to true)
                    )
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityPhoneRecycleMsgBinding =
        ActivityPhoneRecycleMsgBinding.inflate(inflater)

    /**
     * Returning true makes BaseActivity register this screen for EventBus events.
     */
    override fun isShouldRegisterEventBus() = true

    override fun translucentStatusBar(): Boolean = true
}
