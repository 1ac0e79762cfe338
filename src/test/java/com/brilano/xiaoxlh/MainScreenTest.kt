/*
 * Launches MainActivity against the test backend and checks what its four tabs show and where the
 * credit tab routes. Each test first calls loggedInUser, seeds the backend where needed, opens the
 * screen, then polls with waitUntil before asserting. The shared UserProvider instance and
 * KRouter.mCurrentPagePath are read to observe the results.
 */
package com.brilano.xiaoxlh

import android.content.Intent
import android.view.View
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.viewpager2.ViewPager2
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {


    private fun openMain(): MainActivity = launch(Intent(app, MainActivity::class.java))

    private fun MainActivity.pager() = findViewById<ViewPager2>(id("view_pager"))!!

    private fun MainActivity.tap(item: String) = findViewById<View>(id(item))!!.performClick()

    /**
     * True when any text under the window's decor view contains the given text as a substring, so
     * partial labels match.
     */
    private fun MainActivity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

    @Test
    fun mainScreenLoadsTheDefaultAddressAndTheUserIntoTheProvider() {
        val token = loggedInUser()
        backend.addAddress(token, "张三", "13800138000", "广东省", "深圳市", "南山区", "科技园1号")
        backend.updateUser(token) { money = java.math.BigDecimal("88.50"); hasAuthentication = true }
        val main = openMain()

        waitUntil { UserProvider.instance!!.userDefaultDetailAddress?.isNotEmpty() == true && UserProvider.instance!!.hasAuthentication }
        // The detail address joins province, city, district and street with no separator: 广东省 +
        // 深圳市 + 南山区 + 科技园1号.
        assertEquals("广东省深圳市南山区科技园1号", UserProvider.instance!!.userDefaultDetailAddress)
        assertEquals("88.50", UserProvider.instance!!.userMoney)
        assertEquals(4, main.pager().adapter!!.itemCount)
    }

    @Test
    fun creditTabRoutesByTheUsersCreditState() {
        loggedInUser()
        val user = UserProvider.instance!!
        val main = openMain()
        // Sets the credit state and clears the recorded route. It then taps home and then month,
        // so every month tap starts from home. After idling for 1, it returns the route that was
        // opened, or null if none was.
        fun tapMonth(hasApply: Boolean, status: Int, authenticated: Boolean = false): String? {
            user.isHasApply = hasApply; user.userStatus = status; user.hasAuthentication = authenticated
            KRouter.mCurrentPagePath = null
            main.tap("navigation_home")
            main.tap("navigation_month")
            idleFor(1)
            return KRouter.mCurrentPagePath
        }

        assertEquals("/module_home/home_examine_fail_activity", tapMonth(true, 3))
        assertEquals(0, main.pager().currentItem)
        assertEquals("/module_home/home_examineing_activity", tapMonth(true, 1))
        assertEquals("/module_home/home_supplement_message", tapMonth(true, 0, authenticated = true))
        // Without an application no route opens, and the pager moves to page 2, unlike the status
        // 3 case, which left it on 0.
        assertEquals(null, tapMonth(false, 0))
        assertEquals(2, main.pager().currentItem)
    }

    @Test
    fun theFourTabsShowTheirFirstLoadFromTheServer() {
        loggedInUser(nickname = "小蓝")
        val main = openMain()

        waitUntil { main.shows(backend.categories().first().name) && main.shows(backend.premiumList().first().storeName) }

        main.tap("navigation_sort")
        waitUntil { main.shows(backend.rankingList().first().storeName) }

        main.tap("navigation_month")
        waitUntil { main.pager().currentItem == 2 }

        main.tap("navigation_mine")
        waitUntil { main.shows("小蓝") && main.shows(backend.hotList().first().storeName) }
        assertTrue(main.shows("138****8000"))
    }
}
