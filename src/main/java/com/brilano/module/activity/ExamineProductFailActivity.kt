/*
 * Shows a pull-to-refresh list of products and opens a product web page when one is tapped.
 * initActivity wires the refresh layout and the list, then starts the first load. Every load goes
 * through mViewModel.allBusinessPro, whose callback hands the result list to the shared adapter. A
 * tap first reports the item through productClickSum and then starts ProductWebActivity with the
 * item attached. Both the toolbar back button and the system back key route to the main screen
 * with tabPos 3.
 */
package com.brilano.module.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.module.adapter.ExamineProductAdapter
import com.brilano.module.databinding.ActivityExamineFailProductBinding
import com.brilano.module.viewmodel.ExamineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_home/home_examine_fail_product_activity")
class ExamineProductFailActivity : BaseActivity<ActivityExamineFailProductBinding>() {
    private val mViewModel: ExamineViewModel by viewModel()
    /**
     * Created on first access. The same instance serves the first load, every refresh and the
     * click listener, so each result replaces the list this adapter shows.
     */
    internal val mExamineProductAdapter by lazy { ExamineProductAdapter(this, 1) }

    override fun getClassName(): String = ExamineProductFailActivity::class.java.name

    override fun createView(layoutInflater: LayoutInflater): ActivityExamineFailProductBinding =
        ActivityExamineFailProductBinding.inflate(layoutInflater)

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            // Load-more is off, so pull-to-refresh is the only way to reload after the first
            // fetch.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                mViewModel.allBusinessPro {
                    mExamineProductAdapter.refreshAdapter(it)
                    // The refresh indicator is stopped inside the callback, after the new data has
                    // been handed to the adapter.
                    refreshLayout.finishRefresh()
                }
            }
            val manager = LinearLayoutManager(this@ExamineProductFailActivity)
            // Item spacing comes from DisplayUtil.dip2px applied to 8f and 10f with this activity
            // as context.
            val decoration =
                SpaceItemDecoration(
                    DisplayUtil.dip2px(this@ExamineProductFailActivity, 8f),
                    DisplayUtil.dip2px(this@ExamineProductFailActivity, 10f)
                )
            recyclerView.addItemDecoration(decoration)
            recyclerView.layoutManager = manager
            recyclerView.adapter = mExamineProductAdapter
            mExamineProductAdapter.setOnItemClickListener { _, _, item, _ ->
                val productName = item?.productname
                val iconUrl = item?.logo
                val title = item?.productname
                mViewModel.productClickSum(
                    productName,
                    iconUrl,
                    title,
                    UserProvider.getInstance()?.userDefaultDetailAddress
                )
                val intent = Intent().apply {
                    // The whole item goes into the intent under ProductWebActivity's own key, so
                    // that page reads it back by that key.
                    putExtra(ProductWebActivity.HOT_BUSINESS_PRO_KEY, item)
                    setClass(this@ExamineProductFailActivity, ProductWebActivity::class.java)
                }
                startActivity(intent)
            }
            // The first load does not call finishRefresh, because no refresh was started for it.
            mViewModel.allBusinessPro {
                mExamineProductAdapter.refreshAdapter(it)
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
                finish()
            }
        }
    }

    override fun translucentStatusBar(): Boolean = true

    /**
     * super.onBackPressed runs first and then the main route is pushed with tabPos 3. The system
     * back key therefore ends on the same tab as llBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        KRouter.push("/module_main/main_activity", mapOf("tabPos" to 3))
    }
}
