/*
 * Covers selling bought goods back. A gold or phone recycle form is filled, and an eligible
 * received order is picked in a separate picker activity whose result is handed back to the form
 * by the test. The recycle order created is then checked on the backend, on its detail screen and
 * in the recycle list. The phone test checks that the picker offers only received orders of the
 * right kind that have not been offered yet.
 */
package com.brilano.order

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.brilano.order.activity.GoldRecycleOrderActivity
import com.brilano.order.activity.PhoneRecycleActivity
import com.brilano.order.activity.ShopCanRecycleActivity
import com.brilano.order.activity.ShopRecycleActivity
import com.brilano.order.activity.ShopRecycleDetailActivity
import com.brilano.order.activity.ShopRecycleListActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecycleTest : AppTest() {

    /** A bought order of the product, received by the user; returns its number. */
    private fun received(token: String, productId: Int): String = backend.placeOrder(token, productId).also {
        // The tracking number is built from the product id, so each received order gets its own.
        backend.payOrder(it); backend.shipOrder(it, "顺丰速运", "SF$productId"); backend.receiveOrder(it)
    }

    /** Taps the order row, picks [product] in the recyclable-order list and hands the result back, as the system would. */
    private fun pick(form: Activity, product: String): ShopCanRecycleActivity {
        form.tap("rl_recycle_order")
        // This is the request the form started for a result, kept so the result can be returned
        // against it.
        val request = awaitStarted()
        val picker = launch<ShopCanRecycleActivity>(request)
        waitUntil { picker.shows(product) }
        picker.window.decorView.rowShowing("rv_shop_recycler", product).performClick()
        // Robolectric does not pass the picker's result back by itself, so the picker's result
        // code and intent are delivered to the form by hand.
        shadowOf(form).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return picker
    }

    private fun Activity.type(name: String, text: String) = findViewById<EditText>(id(name))!!.setText(text)

    @Test
    fun aGoldOrderIsSoldBackListedByStateAndCancelledFromItsDetail() {
        val token = loggedInUser()
        val bangle = backend.products().first { it.id == 19 }
        received(token, bangle.id)

        KRouter.push("/module_order/shop_recycle_order")
        val form = launch<ShopRecycleActivity>(awaitStarted())
        form.tap("tv_pt")
        pick(form, bangle.storeName)
        // The form must show both the amount and the picked product before it is filled and
        // submitted.
        waitUntil { form.shows("10030.00") && form.shows(bangle.storeName) }
        form.type("etv_alipay_name", "张三")
        form.tap("iv_un_select")
        // The form is submitted through view_config after iv_un_select is tapped.
        form.tap("view_config")

        val detail = launch<ShopRecycleDetailActivity>(awaitStarted())
        waitUntil { detail.shows("10030.00") && detail.shows(bangle.storeName) && detail.shows("13800138000") }
        val recycle = backend.recycleOrders(token).single()
        // A new gold sale is stored with recycleType 1, status 1 and the Alipay name typed in the
        // form.
        assertEquals(listOf(1, 1, "张三"), listOf(recycle.recycleType, recycle.status, recycle.realName))

        // ll_back on this detail opens the recycle list rather than returning to the form.
        detail.tap("ll_back")
        val shown = launch<ShopRecycleListActivity>(awaitStarted())
        waitUntil { shown.shows(recycle.orderNo) }
        // After the list is restored, it still shows the order, and its row still opens the
        // detail.
        val list = restore(shown)
        waitUntil { list.shows(recycle.orderNo) }
        list.window.decorView.rowShowing("rv_shop_recycler", recycle.orderNo).performClick()
        val again = launch<ShopRecycleDetailActivity>(awaitStarted())
        waitUntil { again.shows(bangle.storeName) }
        // On the detail of an open recycle order, view_config cancels it: the detail finishes and
        // the status becomes 0.
        again.tap("view_config")
        waitUntil { again.isFinishing }
        assertEquals(0, backend.recycleOrders(token).single().status)
    }

    @Test
    fun aPhoneIsSoldBackOnlyFromReceivedPhoneOrdersNotYetOffered() {
        val token = loggedInUser()
        // The destructuring relies on filter keeping the backend's product order, so id 1 comes
        // first.
        val (flagship, slim) = backend.products().filter { it.id == 1 || it.id == 2 }
        received(token, flagship.id)
        // Product 19 is received but is not a phone, and the slim phone is paid but never
        // received, so neither should be offered.
        received(token, 19)
        backend.placeOrder(token, slim.id).also { backend.payOrder(it) }

        KRouter.push("/module_order/phone_recycle_order")
        val form = launch<PhoneRecycleActivity>(awaitStarted())
        form.tap("tv_pt")
        val picker = pick(form, flagship.storeName)
        assertFalse(picker.shows(slim.storeName) || picker.shows("足金手镯"))
        waitUntil { form.shows(flagship.storeName) }
        form.type("etv_alipay_name", "张三")
        form.tap("iv_un_select")
        form.tap("view_config")
        val detail = awaitStarted()
        // The phone flow starts its detail with pageType 2, and the only recycle order stored has
        // recycleType 2.
        assertEquals(2, detail.getIntExtra("pageType", 0))
        assertEquals(listOf(2), backend.recycleOrders(token).map { it.recycleType })

        // once offered, the phone is no longer recyclable
        val second = launch<PhoneRecycleActivity>(Intent(app, PhoneRecycleActivity::class.java))
        second.tap("rl_recycle_order")
        val picker2 = launch<ShopCanRecycleActivity>(awaitStarted())
        // An absent row cannot be waited for, so the list is given time to load before the check.
        idleFor(2)
        assertFalse(picker2.shows(flagship.storeName))
    }

    @Test
    fun goldRecycleOrdersOpensOnItsTabsAndShowsItsRows() {
        loggedInUser()
        KRouter.push("/module_order/gold_recycle_order_activity")
        val screen = launch<GoldRecycleOrderActivity>(awaitStarted())
        // The test creates no recycle order, so the row counted here comes from what the backend
        // returns for this screen.
        waitUntil { screen.shows("共1件") }
        assertTrue(listOf("待回购", "检测中", "待确认", "已打款").all { screen.shows(it) })
    }
}
