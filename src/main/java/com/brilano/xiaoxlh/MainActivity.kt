/*
 * Hosts the main screen: a ViewPager2 that cannot be swiped, with pages from FragmentFactory,
 * driven by a bottom navigation bar. Tab changes flow through onNavigationItemSelected, which
 * records the index in tabPos and moves the pager. updatePage only sets the bar's selected item,
 * so that listener does the actual switch. The month tab is gated by the user's application state
 * in UserProvider: it may open another screen instead and then reselect the previous tab.
 * MainViewModel loads the default address at start and user info on each resume.
 */
package com.brilano.xiaoxlh

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseActivity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.viewpager2.FragmentStateAdapter
import com.brilano.xiaoxlh.databinding.ActivityMainBinding
import com.brilano.xiaoxlh.factory.FragmentFactory
import com.brilano.xiaoxlh.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zzhoujay.richtext.RichText

@Route(path = "/module_main/main_activity")
class MainActivity : BaseActivity<ActivityMainBinding>(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * 首页-0  分类-1  申数-2  个人中心-3
     */
    @Autowired
    @JvmField
    var tabPos = 0

    /**
     * Resolved lazily through Koin on first use.
     */
    private val mViewModel: MainViewModel by viewModel()

    override fun createView(layoutInflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)

    override fun getClassName(): String = javaClass.name

    override fun translucentStatusBar(): Boolean = true

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            // A null tint keeps the menu icons' own colors instead of tinting them by state.
            bottomNavigation.itemIconTintList = null
            // Swiping is off, so pages change only through the setCurrentItem calls in this class.
            viewPager.isUserInputEnabled = false
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            viewPager.offscreenPageLimit = 4
            // 1.创建Adapter
            viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {

                // Page count and pages both come from the shared FragmentFactory, whose positions
                // must match the 0-3 tab indices used in onNavigationItemSelected.
                override fun getItemCount(): Int = FragmentFactory.getInstance().getSize()

                override fun createFragment(position: Int): Fragment {
                    return FragmentFactory.getInstance().getFragment(position)
                }
            }

            // 2. 底部导航栏默认选中首页
            bottomNavigation.selectedItemId = R.id.navigation_home

            // tabPos may have been injected from the launching intent, so the screen can open on a
            // tab other than home. The tab is selected through the bottom bar listener.
            val startTab = tabPos
            // Reset to home so tabPos names the tab shown before the switch; if the month tab
            // blocks the switch, its delayed updatePage(tabPos) falls back to 0.
            tabPos = 0
            bottomNavigation.setOnNavigationItemSelectedListener(this@MainActivity)
            // Runs after the listener is attached, so setting the selected item reaches
            // onNavigationItemSelected and moves the pager; for example startTab 3 selects
            // navigation_mine and shows page 3.
            updatePage(startTab)
            mViewModel.shopDefaultAddress {
                // Joins province, city, district and detail in that order, each passed through
                // getNotNullParam, into one string stored on the user provider along with the
                // address id.
                UserProvider.instance?.userDefaultDetailAddress = StringUtils.getNotNullParam(
                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.province))
                        .append(StringUtils.getNotNullParam(it?.city))
                        .append(StringUtils.getNotNullParam(it?.district))
                        .append(StringUtils.getNotNullParam(it?.detail)).toString()
                )
                UserProvider.instance?.userDefaultDetailAddressId = StringUtils.getNotNullParam(it?.id)
            }
        }
    }

    override fun initListener() {
        mBinding?.bottomNavigation?.setOnNavigationItemSelectedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases RichText resources and empties the shared factory when the screen is destroyed.
        RichText.recycle()
        FragmentFactory.getInstance().clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes every activity in the stack, and the default handling still runs
            // afterwards.
            ActivityStackManager.finishAll()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> {
                tabPos = 0
                mBinding?.viewPager?.setCurrentItem(0, false)
            }

            R.id.navigation_month -> {
                // When the gate handles the tap, returning true still marks the month item
                // selected while tabPos and the page stay unchanged; the gate's delayed updatePage
                // then reselects the old tab.
                if (isUserCreditPage()) return true
                tabPos = 2
                mBinding?.viewPager?.setCurrentItem(2, false)
            }

            R.id.navigation_mine -> {
                tabPos = 3
                mBinding?.viewPager?.setCurrentItem(3, false)
            }

            R.id.navigation_sort -> {
                tabPos = 1
                mBinding?.viewPager?.setCurrentItem(1, false)
            }

            else -> return false
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra or null intent falls back to home, index 0.
        val position = intent?.getIntExtra("tabPos", 0) ?: 0
        mBinding?.viewPager?.setCurrentItem(position, false)
        // The selection also passes through onNavigationItemSelected, so the month tab can still
        // be gated here.
        updatePage(position)
    }

    /**
     * 页面跳转信用
     */
    private fun isUserCreditPage(): Boolean {
        // Only a user whose isHasApply is true is gated; false or null returns false and the month
        // page shows.
        when (UserProvider.instance?.isHasApply) {
            true -> {
                when (UserProvider.instance?.userStatus) {
                    // 申请失败
                    3 -> {
                        KRouter.push(
                            "/module_home/home_examine_fail_activity",
                            mapOf("nextApplyTIme" to UserProvider.instance?.nextApplyTime)
                        )
                        // 跳原行选中
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The 200 ms delay lets this run after the current selection finishes,
                            // so the bar returns to the tab held in tabPos.
                            updatePage(tabPos)
                        }, 200)
                        return true
                    }
                    // 待审核
                    1 -> {
                        KRouter.push("/module_home/home_examineing_activity")
                        // 跳原行选中
                        Handler(Looper.getMainLooper()).postDelayed({
                            updatePage(tabPos)
                        }, 200)
                        return true
                    }
                    // 额度页
                    2 -> {
                        // The limit screen opens only when mineCredit calls back, receiving its
                        // result; true is returned at once, without waiting.
                        mViewModel.mineCredit(true) {
                            KRouter.push(
                                "/module_mine/mine_limit_money_activity",
                                mapOf("mineCredit" to it)
                            )
                            // 跳原行选中
                            Handler(Looper.getMainLooper()).postDelayed({
                                updatePage(tabPos)
                            }, 200)
                        }
                        return true
                    }
                    // 其他状态：已认证则跳转补充资料
                    else -> {
                        // Without authentication the switch goes ahead; otherwise the supplement
                        // screen opens and the final true blocks the switch.
                        if (UserProvider.instance?.hasAuthentication != true) return false
                        KRouter.push("/module_home/home_supplement_message")
                        // 跳原行选中
                        Handler(Looper.getMainLooper()).postDelayed({
                            updatePage(tabPos)
                        }, 200)
                    }
                }
            }

            else -> return false
        }
        return true
    }

    private fun updatePage(pos: Int) {
        // Any index outside 1-3, including negatives, maps to home.
        mBinding?.bottomNavigation?.selectedItemId = when (pos) {
            1 -> R.id.navigation_sort
            2 -> R.id.navigation_month
            3 -> R.id.navigation_mine

            else -> R.id.navigation_home
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads user info each time the screen comes back to the foreground.
        mViewModel.userInfo()
        finishCurrentHiddenActivity()
    }
}
