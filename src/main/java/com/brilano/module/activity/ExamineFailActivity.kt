/*
 * Shows the outcome of a failed examination: a reapply label whose text and opacity depend on
 * whether a next-apply time was passed in, and, when the channel switch reports 0, a refreshable
 * product list loaded through the view model. ARouter injects nextApplyTIme and showProduct before
 * initActivity runs. initActivity then replaces showProduct with the channel-switch answer. The
 * back button, the system back action and the reapply label read these fields later. Tapping a
 * product records a click, asks for the switch again and then opens ProductWebActivity.
 */
package com.brilano.module.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.module.adapter.ExamineProductAdapter
import com.brilano.module.databinding.ActivityExamineFailBinding
import com.brilano.module.viewmodel.ExamineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_home/home_examine_fail_activity")
class ExamineFailActivity : BaseActivity<ActivityExamineFailBinding>() {
    /**
     * Filled from the "nextApplyTIme" extra by the generated injector; null or empty means the
     * user may reapply now.
     */
    @JvmField
    @Autowired(name = "nextApplyTIme")
    var nextApplyTIme: String? = ""

    /**
     * Starts from the "showProduct" extra, but the channelSwitch callback overwrites it with
     * whether channelswitch equals 0; the back handlers read it to pick tabPos 0 or 3.
     */
    @JvmField
    @Autowired(name = "showProduct")
    var showProduct=false

    /**
     * Resolved through Koin on first access, with no locking around the lazy initialisation.
     */
    private val mViewModel: ExamineViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ExamineViewModel>() }

    private val mExamineProductAdapter: ExamineProductAdapter by lazy { ExamineProductAdapter(this, 1) }

    override fun getClassName(): String? = ExamineFailActivity::class.java.name

    override fun initActivity(bundle: Bundle?) {
        mBinding?.let {
            // With a time present, the label is dimmed to 40% opacity and wraps the time in a wait
            // message; its click listener then does nothing. Otherwise it is fully opaque and acts
            // as a reapply button.
            if (!StringUtils.isEmpty(nextApplyTIme)) {
                it.tvContent.alpha = 0.4f
                it.tvContent.text = "请于$nextApplyTIme" + "后再申请"
            } else {
                it.tvContent.alpha = 1f
                it.tvContent.text = "重新申请"
            }
            // A null switch result makes the comparison false, so the list is hidden just as for
            // any non-zero value.
            mViewModel.channelSwitch { cs ->
                showProduct = cs?.channelswitch == 0
                if (showProduct) {
                    it.refreshLayout.visibility = View.VISIBLE
                    it.tvTitle.text = "审核结果"
                } else {
                    it.refreshLayout.visibility = View.GONE
                    it.tvTitle.text = "审核结果"
                }
                // The layout manager, the spacing (8dp and 10dp converted to pixels) and the
                // adapter are attached only when products are shown.
                if (showProduct) {
                    val linearLayoutManager = LinearLayoutManager(this)
                    val spaceItemDecoration = SpaceItemDecoration(DisplayUtil.dip2px(this, 8f), DisplayUtil.dip2px(this, 10f))
                    it.recyclerView.addItemDecoration(spaceItemDecoration)
                    it.recyclerView.layoutManager = linearLayoutManager
                    it.recyclerView.adapter = mExamineProductAdapter

                    // Records the click with the product name twice, the logo and the user's
                    // default detail address, then queries the switch again. A null result skips
                    // navigation entirely; otherwise llProduct is toggled and the item is passed
                    // to ProductWebActivity under HOT_BUSINESS_PRO_KEY.
                    mExamineProductAdapter.setOnItemClickListener { _, _, item, _ ->
                        mViewModel.productClickSum(item?.productname, item?.logo, item?.productname, UserProvider.getInstance()?.userDefaultDetailAddress)
                        mViewModel.channelSwitch { cs ->
                            if (cs == null) {
                                return@channelSwitch
                            }
                            val channelswitch = cs.channelswitch
                            if (channelswitch == 1) {//不展示
                                it.llProduct.hasGone()
                            } else if (channelswitch == 0) {//展示
                                it.llProduct.hasVisibility()
                            }
                            val i = Intent()
                            i.putExtra(ProductWebActivity.HOT_BUSINESS_PRO_KEY, item)
                            i.setClass(this, ProductWebActivity::class.java)
                            startActivity(i)
                        }
                    }
                    // Initial fill of the list; the refresh listener below reuses the same call.
                    mViewModel.allBusinessPro { productList ->
                        mExamineProductAdapter.refreshAdapter(productList)
                    }
                }
            }
            // Only pull-to-refresh is supported. finishRefresh runs inside the callback, so the
            // spinner stays until allBusinessPro delivers a list.
            it.refreshLayout.setEnableLoadMore(false)
            it.refreshLayout.setOnRefreshListener { _ ->
                mViewModel.allBusinessPro { productList ->
                    mExamineProductAdapter.refreshAdapter(productList)
                    it.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.let {
            it.llBack.setOnClickListener {
                // Same tab rule as onBackPressed: tab 0 when products are shown, tab 3 otherwise,
                // and then this screen closes.
                if (showProduct) {
                    KRouter.push("/module_main/main_activity", mapOf("tabPos" to 0))
                } else {
                    KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
                }
                finish()
            }
            // Navigates only when no wait time is set, opening the quota screen with hasApply set
            // to true.
            it.tvContent.setOnClickListener { _ ->
                if (StringUtils.isEmpty(nextApplyTIme)) {
                    KRouter.push("/module_mine/mine_quota_activity", mapOf("hasApply" to true))
                    finish()
                }
            }
            it.tvBack.setOnClickListener {
                KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
                finish()
            }
            it.tvBackMoney.setOnClickListener {
                KRouter.push("/module_mine/mine_wallet_activity")
                finish()
            }
        }
    }

    /**
     * super closes the activity first; the push then opens the main screen using the same tab rule
     * as llBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (showProduct) {
            KRouter.push("/module_main/main_activity", mapOf("tabPos" to 0))
        } else {
            KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
        }
    }

    override fun translucentStatusBar(): Boolean = true

    override fun createView(layoutInflater: LayoutInflater): ActivityExamineFailBinding {
        return ActivityExamineFailBinding.inflate(layoutInflater)
    }
}
