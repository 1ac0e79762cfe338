/*
 * Builds the system settings screen as one RecyclerView list and routes taps on its rows.
 * initActivity turns the flat mSystemData array into typed rows: a content row for a label, a
 * spacer for an empty string and a divider for "/". It adds a spacer and a logout row only when a
 * user is logged in. initListener maps fixed row positions to router destinations, so the array
 * order and the click positions must stay in step. onResume removes the spacer and logout rows
 * again once the user is no longer logged in.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.adapter.SystemSettingAdapter
import com.brilano.mine.databinding.ActivitySystemSettingBinding
import com.brilano.mine.entity.SystemSettingEntity
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description:
 * 系统设置
 */
@Route(path = "/module_mine/system_setting_activity")
class SystemSettingActivity : BaseActivity<ActivitySystemSettingBinding>() {

    private val mViewModel: MineViewModel by viewModel()

    private val mSystemSettingAdapter: SystemSettingAdapter by lazy { SystemSettingAdapter(this, 0) }
    /**
     * Text of the logout row; onResume finds that row by comparing row content with this same
     * constant.
     */
    private val LOGIN_OUT = "退出登录"
    /**
     * Even indices hold clickable labels and odd indices hold separators, which is why the click
     * handler reacts to 0, 2, 4 up to 12; inserting or removing an entry shifts every later click
     * position.
     */
    private val mSystemData: Array<String> =
        arrayOf(
            "收货地址", "",
            "账号与安全", "",
            "注册协议", "/",
            "隐私协议", "/",
            "个人隐私共享清单", "/",
            "个人隐私收集清单", "",
            "关于我们"
        )

    /**
     * 适配器数据集合
     */
    private val mDataList: ArrayList<SystemSettingEntity> = ArrayList()

    override fun translucentStatusBar(): Boolean = true

    override fun isShouldRegisterEventBus(): Boolean = true

    override fun getClassName(): String = SystemSettingActivity::class.java.name

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {
            val mRecyclerContent = recyclerContent

            // Each array entry becomes exactly one row, so adapter position equals array index;
            // for example, index 5 "/" becomes a divider row and index 1 "" becomes a spacer row.
            for (index in mSystemData.indices) {
                if (mSystemData[index] == "/") {
                    mDataList.add(
                        SystemSettingEntity(
                            mSystemData[index],
                            SystemSettingAdapter.SYSTEM_VIEW_LINE_TYPE
                        )
                    )
                } else {
                    mDataList.add(
                        SystemSettingEntity(
                            mSystemData[index],
                            if (StringUtils.isEmpty(mSystemData[index]))
                                SystemSettingAdapter.SYSTEM_VIEW_SPACE_TYPE else SystemSettingAdapter.SYSTEM_VIEW_CONTENT_TYPE
                        )
                    )
                }
            }

            // With a login the list grows from 13 to 15 rows, with the spacer at 13 and the logout
            // row at 14, matching the click branch for position 14.
            if (UserProvider.getInstance()?.isLogin() == true) {
                // 登录之后才显示退出登录按钮
                mDataList.add(SystemSettingEntity("", SystemSettingAdapter.SYSTEM_VIEW_SPACE_TYPE))
                mDataList.add(
                    SystemSettingEntity(
                        LOGIN_OUT,
                        SystemSettingAdapter.SYSTEM_VIEW_LOGIN_TYPE
                    )
                )
            }

            mRecyclerContent.layoutManager = LinearLayoutManager(this@SystemSettingActivity)
            mRecyclerContent.adapter = mSystemSettingAdapter

            // The list is handed over only after every row is added and the adapter is attached.
            mSystemSettingAdapter.refreshAdapter(mDataList)
        }
    }

    override fun initListener() {
        mBinding?.run {
            // 返回
            llBack.setOnClickListener { finish() }

            // Positions are hard-coded to the row order built in initActivity; spacer and divider
            // positions match no branch and do nothing.
            mSystemSettingAdapter.setOnItemClickListener { _, position, _, _ ->
                when (position) {
                    0 -> {
                        // 收货地址
                        KRouter.push("/module_order/shop_address_list", true)
                    }
                    2 -> {
                        // 账号与安全
                        KRouter.push("/module_mine/account_safe_activity", true)
                    }
                    4 -> {
                        // 注册协议
                        KRouter.push(
                            "/module_mine/common_web_activity",
                            hashMapOf(
                                "url" to "https://www.app.example/register.html",
                                "title" to "注册协议"
                            )
                        )
                    }
                    6 -> {
                        // 隐私协议
                        KRouter.push(
                            "/module_mine/common_web_activity",
                            hashMapOf(
                                "url" to "https://www.app.example/privacy.html",
                                "title" to "隐私协议"
                            )
                        )
                    }
                    8 -> {
                        // 个人隐私共享清单
                        KRouter.push(
                            "/module_mine/common_web_activity",
                            hashMapOf(
                                "url" to "https://app.example/sharing-list.html",
                                "title" to "个人隐私共享清单"
                            )
                        )
                    }
                    10 -> {
                        // 个人隐私收集清单
                        KRouter.push(
                            "/module_mine/common_web_activity",
                            hashMapOf(
                                "url" to "https://www.app.example/collection-list.html",
                                "title" to "个人隐私收集清单"
                            )
                        )
                    }
                    12 -> {
                        // 关于我们
                        KRouter.push("/module_mine/about_mine_activity", true)
                    }
                    // The login state is checked again, so tapping this row does nothing if the
                    // user is already logged out.
                    14 -> {
                        // 退出登录
                        if (UserProvider.getInstance()?.isLogin() == true) {
                            // The current screen and the hidden activity close only inside the
                            // logout callback, before the unified login page opens.
                            mViewModel.loginOut {
                                // 退出登录，跳转统一登录页面
                                finishCurrentHiddenActivity()
                                finish()

                                KRouter.push("/module_login/union_login_activity")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the logout pair is removed whenever the user is found logged
        // out; a null provider instance does not match false and leaves the list unchanged.
        if (UserProvider.getInstance()?.isLogin() == false) {
            // 退出登录之后，刷新适配器。根据退出登录的位置，算出两组数据的下标位置，将其删除
            for (i in 0 until mDataList.size) {
                if (mDataList[i]?.content.equals(LOGIN_OUT)) {
                    // The logout row is removed first, so i - 1 still points at the spacer added
                    // before it; with 15 rows, i is 14, then row 13 goes, leaving 13 rows.
                    mDataList.removeAt(i)
                    mDataList.removeAt(i - 1)

                    mSystemSettingAdapter.refreshAdapter(mDataList)
                    // The loop range was fixed at the old size, so continuing after two removals
                    // would read past the end of the list.
                    break
                }
            }
        }
    }

    override fun onNoFirstResume() {

    }

    override fun createView(layoutInflater: LayoutInflater): ActivitySystemSettingBinding =
        ActivitySystemSettingBinding.inflate(layoutInflater)
}
