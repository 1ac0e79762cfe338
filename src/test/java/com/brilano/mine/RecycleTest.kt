/*
 * Drives the recycle entries of the mine tab under Robolectric and checks where each submit is
 * routed, depending on the user's credit state. Each test signs a user in and opens a recycle
 * screen from the tab. It works the screen's inputs, then submits once without usable credit and
 * again after the backend grants a line. The outcome is read from started intents and from the
 * paths the router pushed.
 */
package com.brilano.mine

import android.widget.TextView
import com.brilano.mine.activity.ApplyQuotaActivity
import com.brilano.mine.activity.GoldRecycleActivity
import com.brilano.mine.activity.PhoneRecycleMsgActivity
import com.bridavan.standin.money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycleTest : MineAppTest() {

    @Test
    fun goldRecycleShowsTodaysPriceAndSubmitGoesOnByCreditState() {
        val token = loggedInUser()
        mine { goldPrice = money("612.30") }
        routed("/module_home/home_auth_message")
        openMineTab().mineTab().tap("iv_gold_recycle")
        val gold = follow<GoldRecycleActivity>()
        // The price is polled because it arrives after the screen opens; the backend's 612.30 is
        // shown as 612.3, without the trailing zero.
        waitUntil { gold.view<TextView>("tvPrice").text.toString() == "612.3" }
        gold.tap("tvAdd")
        gold.tap("tvAdd")
        // Two adds and one subtract leave a net change of one step, so the expected "2 克" means
        // the weight starts at 1: 1 → 2 → 3 → 2.
        gold.tap("tvSub")
        assertEquals("2 克", gold.view<TextView>("tvWeight").text.toString())
        gold.tap("ll2")
        waitUntil { dialog()?.shows("费用信息") == true }

        gold.tap("tvSubmit")
        val quota = follow<ApplyQuotaActivity>()
        assertFalse(quota.intent.getBooleanExtra("hasApply", true))
        quota.tap("view_config")
        // The quota screen is opened with hasApply false, and its config button starts the next
        // screen with hasApply true.
        assertEquals(true, awaitStarted().getBooleanExtra("hasApply", false))

        backend.grantCredit(token, "5000")
        // Reading pushed() once here clears the route left by the first submit, so the wait below
        // only accepts the push from the second submit.
        pushed()
        gold.tap("tvSubmit")
        waitUntil { pushed()?.also { assertEquals("/module_order/shop_recycle_order", it) } != null }
    }

    @Test
    fun phoneRecycleFormRefusesAnEmptyFieldThenGoesOnByCreditState() {
        val token = loggedInUser()
        // With credit state 1 the first valid submit goes to the examining route, and it only
        // reaches the order route after the grant.
        backend.setCreditState(token, status = 1)
        openMineTab().mineTab().tap("iv_phone_recycle")
        val form = follow<PhoneRecycleMsgActivity>()
        mapOf("etv_brand" to "华为", "etv_type" to "Mate 60", "etv_color" to "黑色", "etv_channel" to "官方商城")
            .forEach { (field, text) -> form.type(field, text) }
        pushed()
        form.tap("view_config")
        // One second of idle time lets the refusal toast post before it is read.
        idleFor(1)
        assertEquals("请填写机身内存", toast())
        // The empty memory field stops the form before anything is routed.
        assertNull(pushed())

        form.type("etv_memory", "512G")
        form.tap("view_config")
        waitUntil { pushed()?.also { assertEquals("/module_home/home_examineing_activity", it) } != null }
        backend.grantCredit(token, "5000")
        form.tap("view_config")
        waitUntil { pushed()?.also { assertEquals("/module_order/phone_recycle_order", it) } != null }
    }
}
