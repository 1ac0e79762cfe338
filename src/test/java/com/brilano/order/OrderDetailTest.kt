/*
 * Checks the order detail and paid-order summary screens against orders built on the backend. The
 * first test opens a shipped two-item order and checks its items, amount, address and logistics.
 * It then opens the logistics sheet, copies the order and tracking numbers through the system
 * clipboard, and buys the item again into the cart. The second test opens the summary by tapping a
 * paid order's row in the order list.
 */
package com.brilano.order

import android.content.ClipboardManager
import android.content.Context
import com.brilano.order.activity.OrderDetailActivity
import com.brilano.order.activity.PaySuccessActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest : AppTest() {

    /**
     * Reads the first item of the primary clip; the `!!` fails the test if nothing was copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun theDetailShowsItemsAmountsAddressAndLogisticsCopiesTheNumbersAndBuysAgain() {
        val token = loggedInUser()
        val watch = backend.products().first { it.id == 13 }
        val orderNo = backend.placeOrder(token, watch.id, count = 2)
        backend.payOrder(orderNo)
        backend.shipOrder(orderNo, "顺丰速运", "SF1001", courierPhone = "95338")

        // what the list's "查看物流" pushes
        KRouter.push("/module_order/order_detail", mapOf("orderId" to orderNo))
        val detail = launch<OrderDetailActivity>(awaitStarted())
        waitUntil { detail.shows(watch.storeName) }
        // Each expected text is also the assertion message, so a failure names the missing text.
        listOf("共2件", "4598.00", "张三,13800138000,广东省深圳市南山区科技园路1号", "顺丰速运SF1001", "待收货", "商家已发货，顺丰速运 SF1001")
            .forEach { assertTrue(it, detail.shows(it)) }

        detail.tap("ll_detail")
        // The logistics sheet is a dialog, and its trace may appear after it opens, so the wait
        // polls the dialog's views.
        val sheet = ShadowDialog.getLatestDialog()!!
        waitUntil { shownTexts(sheet.window!!.decorView).any { it.contains("商家已发货") } }

        detail.tap("tv_copy_order")
        assertEquals(orderNo, clipboard())
        detail.tap("tv_copy_express")
        assertEquals("SF1001", clipboard())

        // buy again: the item goes back into the cart
        detail.findViewById<android.view.View>(detail.id("ll_order_detail"))!!.tap("tv_add_shop_car")
        // Buying again adds one unit of the product's first sku, although the order had two.
        waitUntil { backend.cart(token) == listOf(Triple(watch.id, backend.sku(watch.id).text, 1)) }
    }

    @Test
    fun thePaidOrderSummaryOpensFromTheListRowWithTheOrder() {
        val token = loggedInUser()
        val phone = backend.products().first { it.id == 2 }
        val orderNo = backend.placeOrder(token, phone.id).also { backend.payOrder(it) }

        // The list is opened on tab 2, where this paid but unshipped order is listed.
        KRouter.push("/module_order/order_list", mapOf("currentPage" to 2))
        val list = launch<com.brilano.order.activity.OrderListActivity>(awaitStarted())
        // The list holds several fragment pages, and only the resumed one showing the product is
        // the tab on screen; the same test picks that page for the row tap.
        waitUntil { list.supportFragmentManager.fragments.any { it.isResumed && it.view?.let { v -> shownTexts(v).contains(phone.storeName) } == true } }
        list.supportFragmentManager.fragments.first { it.isResumed && it.view?.let { v -> shownTexts(v).contains(phone.storeName) } == true }
            .requireView().rowShowing("recycler_view", phone.storeName).performClick()
        val summary = launch<PaySuccessActivity>(awaitStarted())
        waitUntil { summary.shows(orderNo) }
        // The summary shows the order's state and its address with the 送至 prefix.
        listOf(phone.storeName, "2599.00", "待发货", "送至广东省深圳市南山区科技园路1号").forEach { assertTrue(it, summary.shows(it)) }

        summary.tap("tv_copy_order")
        assertEquals(orderNo, clipboard())
    }
}
