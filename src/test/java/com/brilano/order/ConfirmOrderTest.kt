/*
 * Exercises order confirmation for a buy-now purchase. The screen is opened through the same route
 * and preOrderData extra the product screen uses, and prices come from the server. Raising the
 * count changes both the shown total and the backend cart row. Submitting creates an unpaid order,
 * empties the cart, closes the screen and hands the order number and amount to the cashier.
 */
package com.brilano.order

import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.order.activity.ConfigOrderActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmOrderTest : AppTest() {

    private fun confirm(type: String, vararg lines: ConfigOrderDeliveryEntity, extras: Map<String, Any?> = emptyMap()): ConfigOrderActivity {
        // Extras are added after preOrderData, so an extra with that key would replace it.
        KRouter.push("/module_order/shop_config_order", mapOf("preOrderData" to ConfigOutOrderDeliveryEntity(type, lines.toList())) + extras)
        return launch(awaitStarted())
    }

    @Test
    fun buyNowIsPricedByTheServerCountsChangeAndSubmitGoesToTheCashierWithTheOrder() {
        val token = loggedInUser()
        backend.addAddress(token, "张三", "13800138000", "广东省", "深圳市", "南山区", "科技园1号")
        val laptop = backend.products().first { it.id == 4 }
        val sku = backend.sku(laptop.id)
        // what product detail's "buy now" does: one of the sku into the cart, then the order with that row
        val row = backend.addToCart(token, laptop.id, 1)
        // The sku's text is passed as the spec the screen shows for the line.
        val screen = confirm("buyNow", ConfigOrderDeliveryEntity(sku.id.toString(), null, "4", 1, sku.text, row.toString()))
        waitUntil { screen.shows(laptop.storeName) && screen.shows("广东省深圳市南山区科技园1号") }
        assertTrue(screen.shows("￥5499.00"))

        // Row 0 is the single line; tv_add raises its count from 1 to 2, so the total goes from
        // 5499.00 to 10998.00.
        screen.window.decorView.row("recycler_view", 0).tap("tv_add")
        // The cart row's third field is its count, so this wait proves the change reached the
        // server and was not only drawn.
        waitUntil { screen.shows("￥10998.00") && backend.cart(token).single().third == 2 }

        screen.tap("tv_buy")
        // The intent started by tv_buy is the cashier's, and its extras carry the new order.
        val cashier = awaitStarted()
        val order = backend.orders(token).single()
        assertEquals(order.orderNo, cashier.getStringExtra("orderNo"))
        assertEquals("10998.00", cashier.getStringExtra("payMoney"))
        assertEquals(listOf(2, sku.text), listOf(order.lines.single().count, order.lines.single().sku!!.text))
        assertFalse(order.paid)
        assertTrue(backend.cart(token).isEmpty())
        assertTrue(screen.isFinishing)
    }
}
