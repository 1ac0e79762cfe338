/*
 * Shows gold recycle orders in four tabs, each a RecycleOrderFragment built with its tab index.
 * ARouter opens it by its route path, and its injector fills currentPage, which initListener uses
 * as the starting tab. The adapter's page count and titles must stay in step with the four-entry
 * title array.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.order.databinding.ActivityGoldRecycleOrderBinding
import com.brilano.order.fragment.RecycleOrderFragment

@Route(path = "/module_order/gold_recycle_order_activity")
class GoldRecycleOrderActivity : BaseActivity<ActivityGoldRecycleOrderBinding>() {

    private var mPagerAdapter: FragmentPagerAdapter? = null

    private val title: Array<String> by lazy {
        arrayOf("待回购", "检测中", "待确认", "已打款")
    }

    @JvmField
    @Autowired
    var currentPage: Int = 0;

    override fun getClassName(): String {
        return GoldRecycleOrderActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                finish()
            }

            // Only the visible fragment reaches the resumed state; the others stay started.
            mPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return getFragment(position)
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return title[position]
                }

                override fun getCount(): Int {
                    // Must equal title's size, because getPageTitle indexes that array directly.
                    return 4
                }
            }
            viewPager.adapter = mPagerAdapter
            // ViewPager clamps out-of-range values, so 7 selects the last tab (3).
            viewPager.currentItem = currentPage
            // With four pages, a limit of 4 keeps every fragment alive once it is created.
            viewPager.offscreenPageLimit = 4
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    private fun getFragment(position: Int): Fragment {
        return RecycleOrderFragment(position)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(inflater: LayoutInflater): ActivityGoldRecycleOrderBinding {
        return ActivityGoldRecycleOrderBinding.inflate(inflater)
    }
}
