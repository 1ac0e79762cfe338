/*
 * Hosts a four-tab recycle order list. A ViewPager is linked to a TabLayout, and the tab titles
 * come from four string resources. Each page is a ShopRecycleFragment built from its position and
 * the routed recycleType. Created fragments are kept per position in a SparseArray held behind a
 * SoftReference, and the array is rebuilt if the garbage collector reclaims it. onDestroy empties
 * and drops that cache.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.order.R
import com.brilano.order.databinding.ActivityShopRecycleListBinding
import com.brilano.order.fragment.ShopRecycleFragment
import java.lang.ref.SoftReference

@Route(path = "/module_order/shop_recycle_order_list")
class ShopRecycleListActivity : BaseActivity<ActivityShopRecycleListBinding>() {
    private var mPagerAdapter: FragmentPagerAdapter? = null
    private var mFragmentCache: SoftReference<SparseArray<Fragment>>? = null

    /**
     * Passed unchanged to every tab fragment. It defaults to "1" when the route sends none.
     */
    @Autowired
    @JvmField
    var recycleType: String = "1"

    private val title by lazy {
        arrayOf(
            getString(R.string.shop_recycle_recall),
            getString(R.string.shop_recycle_check),
            getString(R.string.shop_recycle_config),
            getString(R.string.shop_recycle_pay)
        )
    }

    // Tab fragments are cached per position behind a soft reference
    private fun getFragment(position: Int): Fragment {
        // A new array is made when there is no cache yet or when the soft referent has been
        // reclaimed.
        if (mFragmentCache == null || mFragmentCache!!.get() == null) {
            val fragments = SparseArray<Fragment>()
            mFragmentCache = SoftReference(fragments)
        }
        // Each get() is a separate call, so the referent may vanish in between. In that case the
        // ?. put is skipped and the new fragment is returned without being cached.
        if (mFragmentCache!!.get() == null || mFragmentCache!!.get()!![position] == null) {
            val fragment = ShopRecycleFragment(position, recycleType)
            mFragmentCache!!.get()?.put(position, fragment)
            return fragment
            }
        // If the cache was cleared after the check above, a fresh uncached fragment is built
        // instead of returning null.
        return mFragmentCache!!.get()?.get(position) ?: ShopRecycleFragment(position, recycleType)
    }

    override fun getClassName(): String {
        return ShopRecycleListActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.run {
            // With this behavior only the visible page is resumed; the other pages are kept no
            // further than started.
            mPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return getFragment(position)
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return title[position]
                }

                override fun getCount(): Int {
                    return title.size
                }
            }
            viewPager.adapter = mPagerAdapter
            viewPager.currentItem = 0
            // With four pages and a limit of 4 on each side of the current one, every tab stays
            // attached once it has been created.
            viewPager.offscreenPageLimit = 4
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mFragmentCache != null) {
            if (mFragmentCache!!.get() != null) {
                mFragmentCache!!.get()!!.clear()
            }
        }
        // Clearing the array first and then the reference means nothing still holds the fragments
        // after destroy.
        if(mFragmentCache!=null){
            mFragmentCache!!.clear()
        }
        mFragmentCache = null
    }

    override fun createView(inflater: LayoutInflater): ActivityShopRecycleListBinding {
        return ActivityShopRecycleListBinding.inflate(inflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }
}
