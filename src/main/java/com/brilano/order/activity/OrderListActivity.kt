/*
 * Shows six order tabs, each linked to a view pager page holding an OrderListFragment, and opens
 * on the page given by the currentPage extra. ARouter injection fills currentPage and
 * isSelectDeliver from the intent. initActivity builds the adapter and the custom tab views, and
 * initListener wires tab recolouring, back navigation and search, which posts the typed text on
 * EventBus. getFragment creates fragments on demand and keeps them in a soft-reference cache that
 * onDestroy empties. In select mode, an incoming deliver event that carries a deliver id closes
 * the screen.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidkun.xtablayout.XTabLayout
import com.brilano.base.BaseActivity
import com.brilano.order.R
import com.brilano.order.databinding.ActivityOrderListBinding
import com.brilano.order.entity.event.OrderDeliverEventEntity
import com.brilano.order.entity.event.OrderSearchEventEntity
import com.brilano.order.fragment.OrderListFragment
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils

import java.lang.ref.SoftReference

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_order/order_list")
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {

    /**
     * The page the pager opens on, and the tab drawn in the highlight colour at start; only values
     * 0 to 5 match a tab.
     */
    @JvmField
    @Autowired
    var currentPage = 0

    /**
     * When true, an OrderDeliverEventEntity with a non-empty deliverId finishes this screen; when
     * false, such events are ignored.
     */
    @JvmField
    @Autowired
    var isSelectDeliver = false

    private var mPagerAdapter: FragmentPagerAdapter? = null

    /**
     * The soft reference lets the fragment map be reclaimed under memory pressure; getFragment
     * then rebuilds an empty map.
     */
    private var mFragmentCache: SoftReference<SparseArray<Fragment>>? = null

    /**
     * Lazy, so the strings are read on first use rather than at construction; the entry order is
     * the tab order for positions 0 to 5.
     */
    private val title: Array<String> by lazy {
        arrayOf(
            getString(R.string.mine_finish),
            getString(R.string.mine_pay),
            getString(R.string.mine_send),
            getString(R.string.mine_receive),
            getString(R.string.mine_comment),
            getString(R.string.mine_recall)
        )
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun getClassName(): String {
        return OrderListActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let { binding ->
            mPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return getFragment(position)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return title[position]
                }

                override fun getCount(): Int {
                    // Must equal the six entries in title, because getPageTitle indexes that array
                    // by position.
                    return 6
                }
            }
            binding.viewPager.adapter = mPagerAdapter
            binding.viewPager.currentItem = currentPage
            // With six pages, a limit of 6 makes the pager create and keep every page, so all
            // fragments are built up front.
            binding.viewPager.offscreenPageLimit = 6
            // Tabs are created here from the adapter's page titles, so the loop below, which
            // replaces each tab's view, has to run after this call.
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            for (i in title.indices) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_order_tab, null)
                val textView = view.findViewById<TextView>(R.id.title_text)!!
                textView.text = title[i]
                // Only the starting tab gets the highlight colour; later changes are handled by
                // the tab listener.
                if (i == currentPage) {
                    textView.setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.color_FF3530))
                } else {
                    textView.setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.color_333333))
                }
                binding.tabLayout.getTabAt(i)?.customView = view
            }
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener(View.OnClickListener {
                finish()
            })

            // Recolours the custom views set in initActivity; the safe calls skip tabs that have
            // no custom view.
            binding.tabLayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab?) {
                    tab?.let {
                        // Keeps the pager in step with a tapped tab.
                        binding.viewPager.currentItem = it.position
                        it.customView?.findViewById<TextView>(R.id.title_text)?.setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.color_FF3530))
                    }
                }

                override fun onTabUnselected(tab: XTabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.title_text)?.setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.color_333333))
                }

                override fun onTabReselected(tab: XTabLayout.Tab?) {
                }

            })

            binding.etvSearch.setOnChangeTextCallback {
                // Every text change is posted as an OrderSearchEventEntity for any subscriber to
                // handle.
                EventBus.getDefault().post(OrderSearchEventEntity(it))
            }
        }
    }

    // Page fragments are cached per position in a softly referenced sparse array
    private fun getFragment(position: Int): Fragment {
        // The map is recreated empty when it was never built or its reference was cleared; for
        // example, a call for position 2 then yields a new OrderListFragment(2).
        if (mFragmentCache == null || mFragmentCache?.get() == null) {
            val map = SparseArray<Fragment>()
            mFragmentCache = SoftReference(map)
        }
        val currentFragment = mFragmentCache?.get()?.get(position)
        if (currentFragment == null) {
            // The new fragment is stored, so a later call for the same position returns it.
            return OrderListFragment(position).also {
                mFragmentCache?.get()?.put(position, it)
            }
        } else {
            return mFragmentCache?.get()?.get(position) ?: OrderListFragment(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the map and drops the reference, so the fragments are not held after the
        // activity is destroyed.
        mFragmentCache?.get()?.clear()
        mFragmentCache?.clear()
        mFragmentCache = null
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the toast and finish run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(event: OrderDeliverEventEntity?) {
        if (isSelectDeliver) {
            // A null event or an empty deliverId shows an error toast and leaves the screen open.
            if (StringUtils.isEmpty(event?.deliverId)) {
                ToastUtils.toast("快递单号获取失败")
            } else {
                finish()
            }
        }
    }
}
