/*
 * Drives the tabbed order list through each order state. The list is opened on a tab by the
 * route's currentPage extra, and the helpers below read and tap rows only on the single resumed
 * OrderListFragment. Orders are placed, paid, shipped and received on the backend. The tests then
 * check which tab shows each order and what each row button starts or changes on the server. They
 * also check that a payment made elsewhere reloads tabs first opened afterwards, and that the
 * server's refusals leave a stale row in place.
 */
package com.brilano.order

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.androidkun.xtablayout.XTabLayout
import com.brilano.order.activity.OrderListActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.order.fragment.OrderListFragment
import com.brilano.pay.activity.ShopPayActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import com.bridavan.standin.money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderListTest : AppTest() {

    /**
     * lazy defers the lookup until a test first reads it, so it runs inside the test rather than
     * when the class is built.
     */
    private val phone by lazy { backend.products().first { it.id == 2 } }
    private val watch by lazy { backend.products().first { it.id == 13 } }

    /** What the mine tab's order shortcuts push: the list opened on a tab. */
    private fun orderList(tab: Int): OrderListActivity {
        KRouter.push("/module_order/order_list", mapOf("currentPage" to tab))
        return launch(awaitStarted())
    }

    /** The tab on screen (the only resumed page). */
    private fun FragmentActivity.page(): View = supportFragmentManager.fragments.single { it is OrderListFragment && it.isResumed }.requireView()

    /**
     * Tabs are counted from zero, and the index matches the currentPage value used by orderList.
     */
    private fun OrderListActivity.select(tab: Int) = findViewById<XTabLayout>(id("tab_layout"))!!.getTabAt(tab)!!.select()

    /** Whether the orders of the tab on screen show [text]. */
    private fun OrderListActivity.pageShows(text: String) = shownTexts(page().findViewById<View>(id("view_order_list"))!!).any { it.contains(text) }

    private fun OrderListActivity.recommends(text: String) = shownTexts(page().findViewById<View>(id("view_shop_recommend"))!!).any { it.contains(text) }

    @Test
    fun unpaidOrdersArePaidReaddressedOrCancelledFromTheirTab() {
        val token = loggedInUser()
        // addAddress returns the new address id in string form, which is compared with the order's
        // addressId below.
        val other = backend.addAddress(token, "王五", "13700137000", "上海市", "上海市", "徐汇区", "漕溪路2号", isDefault = false)
        val first = backend.placeOrder(token, phone.id)
        val second = backend.placeOrder(token, watch.id, count = 2)
        // Tab 1 lists unpaid orders, and both orders are placed but not paid.
        val list = orderList(1)
        waitUntil { list.pageShows(phone.storeName) && list.pageShows(watch.storeName) }

        list.page().rowShowing("recycler_view", watch.storeName).tap("tv_buy")
        val cashier = awaitStarted()
        assertEquals(second, cashier.getStringExtra("orderNo"))
        assertEquals("4598.00", cashier.getStringExtra("payMoney"))
        // viewType 1 is what the unpaid list passes to the cashier.
        assertEquals(1, cashier.getIntExtra("viewType", 0))

        list.page().rowShowing("recycler_view", phone.storeName).tap("tv_update_address")
        val addresses = launch<ShopAddressListActivity>(awaitStarted())
        waitUntil { addresses.shows("漕溪路2号") }
        // When the list is opened from an order, picking an address changes that order's address
        // on the server and shows a toast, instead of returning to a form.
        addresses.window.decorView.rowShowing("recycler_content", "漕溪路2号").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "地址修改成功" }
        assertEquals(other, backend.orders(token).first { it.orderNo == first }.addressId.toString())

        list.page().rowShowing("recycler_view", phone.storeName).tap("tv_delete_order")
        // Cancelling removes the row from the unpaid tab while the other unpaid order stays.
        waitUntil { backend.orders(token).first { it.orderNo == first }.cancelled && !list.pageShows(phone.storeName) }
        assertTrue(list.pageShows(watch.storeName))

        // After the activity is restored, the tab still lists the remaining order, and its pay
        // button still starts the cashier for it.
        val again = restore(list)
        waitUntil { again.pageShows(watch.storeName) }
        again.page().rowShowing("recycler_view", watch.storeName).tap("tv_buy")
        assertEquals(second, awaitStarted().getStringExtra("orderNo"))
    }

    @Test
    fun paidOrdersMoveThroughTheTabsAsTheUserAsksARefundConfirmsReceiptAndReviews() {
        val token = loggedInUser()
        val toShip = backend.placeOrder(token, phone.id).also { backend.payOrder(it) }
        val toReceive = backend.placeOrder(token, watch.id).also { backend.payOrder(it); backend.shipOrder(it, "顺丰速运", "SF1001") }

        // nothing awaits review yet: the tab shows recommended products instead
        val list = orderList(4)
        // The recommendations are checked against the first product of the backend's hot list.
        waitUntil { list.recommends(backend.hotList().first().storeName) }

        list.select(2)
        waitUntil { list.pageShows(phone.storeName) }
        // On the to-ship tab, tv_buy asks for a refund: the row leaves the tab and the order's
        // refundStatus becomes 1.
        list.page().rowShowing("recycler_view", phone.storeName).tap("tv_buy")
        waitUntil { !list.pageShows(phone.storeName) }
        assertEquals(1, backend.orders(token).first { it.orderNo == toShip }.refundStatus)

        list.select(3)
        waitUntil { list.pageShows(watch.storeName) }
        // On the to-receive tab, tv_logistics starts the detail screen with orderId, and
        // tv_update_address confirms receipt, which moves the order to status 2.
        list.page().rowShowing("recycler_view", watch.storeName).tap("tv_logistics")
        assertEquals(toReceive, awaitStarted().getStringExtra("orderId"))
        list.page().rowShowing("recycler_view", watch.storeName).tap("tv_update_address")
        waitUntil { backend.orders(token).first { it.orderNo == toReceive }.status == 2 }

        list.select(4)
        waitUntil { list.pageShows(watch.storeName) }
        // On the review tab, tv_buy starts the comment screen with the order number, product id
        // and product name as string extras.
        list.page().rowShowing("recycler_view", watch.storeName).tap("tv_buy")
        val comment = awaitStarted()
        assertEquals(listOf(toReceive, watch.id.toString(), watch.storeName), listOf("orderNo", "productId", "storeName").map { comment.getStringExtra(it) })

        list.select(5)
        waitUntil { list.pageShows(phone.storeName) }
        // The refund tab shows the request made on the to-ship tab, with its state and reason.
        assertTrue(list.pageShows("已申请退款，等待审核") && list.pageShows("退款原因：订单退款"))
    }

    @Test
    fun aTabFirstOpenedAfterAPaymentShowsTheOrdersAsTheServerHasThemNow() {
        val token = loggedInUser()
        // The balance is raised so that the wallet payment below goes through.
        backend.updateUser(token) { money = money("99999") }
        // This order is already received, so it waits for review before tab 4 is ever opened.
        backend.placeOrder(token, phone.id).also { backend.payOrder(it); backend.shipOrder(it, "顺丰速运", "SF1000"); backend.receiveOrder(it) }
        val toReceive = backend.placeOrder(token, watch.id).also { backend.payOrder(it); backend.shipOrder(it, "顺丰速运", "SF1001") }
        val unpaid = backend.placeOrder(token, phone.id)
        val list = orderList(3)
        waitUntil { list.pageShows(watch.storeName) }

        // Paid in the cashier as the unpaid tab opens it: every tab's list is reloaded.
        KRouter.push("/module_pay/shop_pay_activity", mapOf("orderNo" to unpaid, "viewType" to 1))
        val cashier = launch<ShopPayActivity>(awaitStarted())
        cashier.tap("ll_wallet")
        cashier.tap("ll_pay")
        waitUntil { cashier.isFinishing }

        // The list opened before the payment still works: confirming receipt here moves the watch
        // order to the review tab as well.
        list.page().rowShowing("recycler_view", watch.storeName).tap("tv_update_address")
        waitUntil { backend.orders(token).first { it.orderNo == toReceive }.status == 2 }
        // Tab 4 is opened only now, so it must show both the older received order and the one just
        // confirmed, as the server has them at that moment.
        list.select(4)
        waitUntil { list.pageShows(watch.storeName) }
        assertTrue(list.pageShows(phone.storeName))
    }

    @Test
    fun actionsOnARowWhoseOrderChangedMeanwhileAreRefusedByTheServerAndTheRowStays() {
        val token = loggedInUser()
        backend.addAddress(token, "王五", "13700137000", "上海市", "上海市", "徐汇区", "漕溪路2号", isDefault = false)
        val orderNo = backend.placeOrder(token, phone.id)
        val list = orderList(1)
        waitUntil { list.pageShows(phone.storeName) }
        // paid and shipped elsewhere while the list is open
        backend.payOrder(orderNo)
        backend.shipOrder(orderNo, "顺丰速运", "SF1001")

        // The row still shows the unpaid state it loaded, but the server refuses the cancel with a
        // message, and the row stays.
        list.page().rowShowing("recycler_view", phone.storeName).tap("tv_delete_order")
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单已支付，不能取消" }
        assertTrue(list.pageShows(phone.storeName))

        list.page().rowShowing("recycler_view", phone.storeName).tap("tv_update_address")
        val addresses = launch<ShopAddressListActivity>(awaitStarted())
        waitUntil { addresses.shows("漕溪路2号") }
        addresses.window.decorView.rowShowing("recycler_content", "漕溪路2号").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单已发货，不能修改地址" }
        val order = backend.orders(token).single()
        // The refused address change leaves the order uncancelled and at its first address.
        assertEquals(listOf(false, "广东省深圳市南山区科技园路1号"), listOf(order.cancelled, order.address))
    }
}
