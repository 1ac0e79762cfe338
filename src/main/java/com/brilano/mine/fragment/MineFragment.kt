/*
 * The "mine" screen shows the user's name, masked phone and avatar, a monthly-pay credit view and
 * a paged recommendation list, and sends taps through KRouter to login or feature screens. Each
 * onResume shows or hides the month view and calls updateUser, which fills the header and requests
 * user info. The user-info callback sets mIsHaveUserInfo, and userCreditPage reads it to decide
 * whether to fetch user info again. Paging state lives in mPageNumber: actionsOnViewInflate resets
 * it, and recommendList advances it only after a non-empty page arrives.
 */
package com.brilano.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.base.Constant
import com.brilano.common.entity.UserCreditEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.mine.R
import com.brilano.mine.databinding.FragmentMineBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseFragment<FragmentMineBinding>() {

    private val mViewModel by viewModel<MineViewModel>()

    /**
     * Set to true in each user-info callback. Nothing in this class sets it back to false, so once
     * user info has loaded, userCreditPage decides from UserProvider directly.
     */
    private var mIsHaveUserInfo: Boolean = false

    /**
     * Page number sent with the next recommendation request. Because it only grows after a page
     * that has items, an empty result makes the next load-more ask for the same page again.
     */
    private var mPageNumber = 1

    /**
     * Fills the header from UserProvider: the nickname, masked phone and avatar when logged in, or
     * the two login prompt strings otherwise. It then requests user info whatever the login state,
     * which also feeds the month view.
     */
    private fun updateUser() {
        mBinding?.run {
            if (UserProvider.instance?.isLogin() == true) {
                tvName.text = StringUtils.getNotNullParam(UserProvider.instance?.nickName)
                // The first three characters and everything from index 7 onward are kept, so
                // "12345678901" shows as "123****8901".
                if (!StringUtils.isEmpty(UserProvider.instance?.phone)) {
                    // 手机号中间四位用 * 隐藏
                    tvPhone.text =
                        StringUtils.getStringBuilder().append(UserProvider.instance?.phone?.substring(0, 3))
                            .append("****")
                            .append(UserProvider.instance?.phone?.substring(7)).toString()
                }
                // The avatar is loaded only when a URL is present; otherwise the ImageView keeps
                // whatever it already showed.
                if (!StringUtils.isEmpty(UserProvider.instance?.userAvatar))
                    GlideUtils.displayImage(mBinding?.ivAvatar, UserProvider.instance?.userAvatar)
            } else {
                tvName.text = getString(R.string.app_login)
                tvPhone.text = getString(R.string.app_login_desc)
            }
            mViewModel.userInfo() {
                mIsHaveUserInfo = true
                viewMonth.updateMonthData(it)
            }
        }
    }

    /**
     * Requests page mPageNumber with Constant.PAGE_LIMIT items per page. finishLoadMore runs on
     * every callback, so the load-more indicator stops even when nothing arrives. Only a page with
     * at least one item is passed to updateUI and moves the page on; for example, page 1 returning
     * 10 items makes the next request ask for page 2.
     */
    private fun recommendList(refresh: Boolean = false) {
        mBinding?.run {
            mViewModel.recommendList(refresh, mPageNumber, Constant.PAGE_LIMIT) {
                refreshLayout.finishLoadMore()
                if ((it?.list?.size ?: 0) > 0) {
                    mBinding?.viewShopRecommend?.updateUI(it?.list)
                    mPageNumber++
                }
            }
        }
    }

    /**
     * The first recommendation load is sent with refresh set to true. Later load-more calls use
     * the default false.
     */
    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        mBinding?.run {
            recommendList(true)
        }
    }

    /**
     * Most entries check the login state first and route to the union login screen when the user
     * is not logged in. Settings and the two recycle images open without any check.
     */
    override fun initListener() {
        mBinding?.run {
            llUserInfo.setOnClickListener {
                if (UserProvider.instance?.isLogin() == false) {
                    KRouter.push("/module_login/union_login_activity")
                } else {
                    KRouter.push("/module_mine/person_user_info_activity")
                }
            }
            ivAvatar.setOnClickListener {
                if (UserProvider.instance?.isLogin() == false) {
                    KRouter.push("/module_login/union_login_activity")
                } else {
                    KRouter.push("/module_mine/person_user_info_activity")
                }
            }
            llShopCar.setOnClickListener {
                if (UserProvider.instance?.isLogin() == true) {
                    KRouter.push("/module_shop/shop_car")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
            llService.setOnClickListener {
                if (UserProvider.instance?.isLogin() == true) {
                    KRouter.push("/module_chat/chat_service_activity")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
            llWallet.setOnClickListener {
                if (UserProvider.instance?.isLogin() == true) {
                    KRouter.push("/module_mine/mine_wallet_activity")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
            llSetting.setOnClickListener {
                KRouter.push("/module_mine/system_setting_activity")
            }
            // Load-more fetches whatever page mPageNumber currently holds.
            refreshLayout.setOnLoadMoreListener {
                recommendList()
            }
            // Applying for monthly pay first fetches credit detail, then lets userCreditPage
            // choose the screen from the returned status.
            viewMonth.onMonthApplyCallback = {
                mViewModel.userCreditDetail {
                    userCreditPage(it)
                }
            }
            ivGoldRecycle.setOnClickListener {
                KRouter.push("/module_mine/gold_recycle_activity")
            }
            ivPhoneRecycle.setOnClickListener {
                KRouter.push("/module_mine/phone_recycle_msg_order")
            }
            // Repayment fetches the credit summary and forwards selected fields as route
            // parameters. Numeric fields fall back to 0 and the bill month to an empty string, so
            // the target screen gets defaults when data is missing.
            viewMonth.onMonthRecallBackCallback = {
                mBinding?.run {
                    mViewModel.mineCredit(true) {
                        // 最低还款
                        val minimumRepayment = it?.minimumRepayment ?: 0.0
                        // 还款账单月份期数details.lastBill.billMonthItem
                        val billMonthItem = it?.lastBill?.billMonthItem
                        // 逾期天数 details.exceedDay
                        val exceedDay = it?.exceedDay ?: 0
                        // Unlike its neighbours, this value has no default and may be sent as
                        // null, as may billMonthItem.
                        val overdueRepaymentRate = it?.overdueRepaymentRate
                        // 账单总费用
                        val totalMoney = it?.lastBill?.totalMoney ?: 0.0
                        // 当前账单月份
                        val billMonth = it?.lastBill?.billMonth ?: ""
                        KRouter.push(
                            "/module_mine/mine_recall_money_activity",
                            mapOf(
                                "minimumRepayment" to minimumRepayment,
                                "billMonthItem" to billMonthItem,
                                "exceedDay" to exceedDay,
                                "overdueRepaymentRate" to overdueRepaymentRate,
                                "totalMoney" to totalMoney,
                                "billMonth" to billMonth
                            )
                        )
                    }
                }
            }
        }
    }

    override fun actionsOnViewInflate() {
        // A new binding starts with an empty list, so its first load asks for page 1.
        mPageNumber = 1
    }

    /**
     * attachToRoot is false because the fragment's view is added to the container by the fragment
     * system, not by the inflater.
     */
    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMineBinding.inflate(layoutInflater, container, false)


    /**
     * Runs on every return to the screen, so a login or profile change made elsewhere shows up
     * here without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        if (UserProvider.instance?.isOpenMonthPay == true) {
            mBinding?.viewMonth.hasVisibility()
        } else {
            mBinding?.viewMonth.hasGone()
        }
        updateUser()
    }


    /**
     * Routes by application state. No application, or null data, opens the quota screen with
     * hasApply set to false. Status 3 opens the rejection screen with the next allowed apply time.
     * Status 2 opens the limit screen. Status 1 opens the reviewing screen. Any other status opens
     * supplement or quota depending on hasAuthentication.
     */
    fun userCreditPage(data: UserCreditEntity?) {
        when {
            data?.hasApply == true -> {
                when (data.status) {
                    // 审核拒绝
                    3 -> KRouter.push(
                        "/module_home/home_examine_fail_activity",
                        mapOf("nextApplyTIme" to data.nextApplyTime)
                    )
                    // The credit summary is fetched first and passed whole as "mineCredit", so the
                    // limit screen opens only after that request calls back.
                    2 -> {
                        mViewModel.mineCredit(true) {
                            KRouter.push(
                                "/module_mine/mine_limit_money_activity",
                                mapOf("mineCredit" to it)
                            )
                        }
                    }
                    // 审核中
                    1 -> KRouter.push("/module_home/home_examineing_activity")
                    else -> {
                        // If user info has not loaded yet, it is requested first. The month view
                        // is updated and the same hasAuthentication check is made inside the
                        // callback, so the choice is made after the fetch completes.
                        if (mIsHaveUserInfo) {
                            if (UserProvider.instance?.hasAuthentication == true) {
                                KRouter.push("/module_home/home_supplement_message")
                            } else {
                                KRouter.push(
                                    "/module_mine/mine_quota_activity",
                                    mapOf("hasApply" to true)
                                )
                            }
                        } else {
                            mViewModel.userInfo() {
                                mIsHaveUserInfo = true
                                mBinding?.viewMonth?.updateMonthData(it)
                                if (UserProvider.instance?.hasAuthentication == true) {
                                    KRouter.push("/module_home/home_supplement_message")
                                } else {
                                    KRouter.push(
                                        "/module_mine/mine_quota_activity",
                                        mapOf("hasApply" to true)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> KRouter.push("/module_mine/mine_quota_activity", mapOf("hasApply" to false))
        }
    }
}
