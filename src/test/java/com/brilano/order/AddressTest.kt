/*
 * Drives the shipping-address screens under Robolectric. Each screen is reached by pushing its
 * KRouter route and launching the intent it starts, and the checks cover both what the screens
 * show and what the backend stored for the logged-in user's token. One test adds, edits and
 * deletes an address through the list and form. One picks a non-default address while confirming
 * an order and checks that the submitted order carries it. One checks that a missing phone number
 * stops the form before anything is saved.
 */
package com.brilano.order

import android.widget.EditText
import android.widget.TextView
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.order.activity.AddAddressActivity
import com.brilano.order.activity.ConfigOrderActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressTest : AppTest() {

    /**
     * The route is pushed before awaitStarted so there is a started intent to take; launch builds
     * the activity from it, and the caller's type argument fixes which activity class is expected.
     */
    private fun <T : android.app.Activity> open(path: String, params: Map<String, Any?> = emptyMap()): T {
        KRouter.push(path, params)
        return launch(awaitStarted())
    }

    /**
     * The `!!` fails the test at once if the id names no view in this form, rather than typing
     * nowhere.
     */
    private fun AddAddressActivity.type(name: String, text: String) = findViewById<EditText>(id(name))!!.setText(text)

    private fun AddAddressActivity.text(name: String) = findViewById<TextView>(id(name))!!.text.toString()

    @Test
    fun addEditAndDeleteAnAddressWithTheRegionPickedFromTheServersTree() {
        val token = loggedInUser(phone = "13900139000")
        val list = open<ShopAddressListActivity>("/module_order/shop_address_list")
        // A fresh user has no addresses, so the no-data view must be shown before adding; waiting
        // on it also means the list's first load has finished.
        waitUntil { list.findViewById<android.view.View>(list.id("ll_no_data"))!!.isShown }

        list.tap("tv_add_address")
        val add = launch<AddAddressActivity>(awaitStarted())
        add.type("tv_name", "李四")
        add.type("tv_phone", "13900139000")
        add.type("tv_address", "西湖路8号")
        // the picker opens once the tree has come; OK takes the first province, city and district
        waitUntil { add.tap("ll_city"); ShadowDialog.getLatestDialog()?.isShowing == true }
        // The picker is a dialog, so its confirm button is searched in the dialog's own window,
        // not the activity's.
        ShadowDialog.getLatestDialog()!!.window!!.decorView.let { withText(it, "确定")!!.performClick() }
        // The form joins the three picks with hyphens, while the list below shows them run
        // together and followed by the detail.
        assertEquals("北京市-北京市-东城区", add.text("tv_district"))
        add.tap("tv_config")
        waitUntil { add.isFinishing && list.shows("北京市北京市东城区西湖路8号") }
        // single() fails if saving created no address or more than one; the default flag is
        // expected although the form never set one.
        val saved = backend.addresses(token).single()
        assertEquals(listOf("李四", "北京市", "东城区", "110101"), listOf(saved.realName, saved.city, saved.district, saved.cityId))
        assertTrue(saved.isDefault)

        // Row 0 is the only row, since one address exists; its edit icon starts the same form
        // activity with that address.
        list.window.decorView.row("recycler_content", 0).tap("iv_update_address")
        val edit = launch<AddAddressActivity>(awaitStarted())
        // The edit form fills its fields after loading, so typing before this wait could be
        // overwritten by the loaded value.
        waitUntil { edit.text("tv_address") == "西湖路8号" }
        edit.type("tv_address", "长安街1号")
        edit.tap("tv_config")
        waitUntil { edit.isFinishing && list.shows("北京市北京市东城区长安街1号") }
        assertEquals("长安街1号", backend.addresses(token).single().detail)

        list.window.decorView.row("recycler_content", 0).tap("iv_delete")
        // Deletion is checked on both sides: the backend keeps no address and the list no longer
        // shows the detail.
        waitUntil { backend.addresses(token).isEmpty() && !list.shows("长安街1号") }
    }

    @Test
    fun anAddressPickedFromTheListGoesBackToTheOrderBeingConfirmed() {
        val token = loggedInUser(phone = "13900139000")
        // The first address is added without isDefault = false, and it is the one the confirmation
        // screen shows at first.
        backend.addAddress(token, "李四", "13900139000", "浙江省", "杭州市", "西湖区", "西湖路8号")
        backend.addAddress(token, "王五", "13700137000", "上海市", "上海市", "徐汇区", "漕溪路2号", isDefault = false)
        // what the cart's checkout pushes: its rows, with no address chosen there
        val rows = listOf(11 to 2, 25 to 1).map { (product, count) ->
            val row = backend.addToCart(token, product, count)
            // The cart row id returned by addToCart is passed as the last argument, in string
            // form.
            ConfigOrderDeliveryEntity(backend.sku(product).id.toString(), null, product.toString(), count, null, row.toString())
        }
        val confirm = open<ConfigOrderActivity>(
            "/module_order/shop_config_order", mapOf("preOrderData" to ConfigOutOrderDeliveryEntity("shoppingCart", rows), "addressId" to "")
        )
        // The wait covers both the address and the server-priced total, so the taps below act on a
        // loaded screen.
        waitUntil { confirm.shows("浙江省杭州市西湖区西湖路8号") && confirm.shows("￥1997.00") }

        confirm.tap("ll_address")
        val list = launch<ShopAddressListActivity>(awaitStarted())
        waitUntil { list.shows("漕溪路2号") }
        // Index 1 is the second address; the test relies on the list showing addresses in the
        // order they were added.
        list.window.decorView.row("recycler_content", 1).performClick()
        waitUntil { list.isFinishing && confirm.shows("上海市上海市徐汇区漕溪路2号") }

        confirm.tap("tv_buy")
        // The intent tv_buy starts is taken so it does not linger for later awaitStarted calls;
        // the order itself is checked on the backend.
        awaitStarted()
        val order = backend.orders(token).single()
        assertEquals(listOf("王五", "13700137000", "上海市上海市徐汇区漕溪路2号"), listOf(order.realName, order.phone, order.address))
        // The order keeps the cart's product ids and counts in the same order.
        assertEquals(listOf(11 to 2, 25 to 1), order.lines.map { it.product.id to it.count })
    }

    @Test
    fun anEmptyRequiredFieldIsRefusedAndNothingIsSaved() {
        val token = loggedInUser(phone = "13900139000")
        val add = open<AddAddressActivity>("/module_order/shop_add_address")
        add.type("tv_name", "李四")
        add.type("tv_address", "西湖路8号")

        add.tap("tv_config")
        // Only the phone field is empty, so the toast names the phone, and the form stays open
        // with nothing stored.
        idleFor(1)
        assertEquals("请填写收货人手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        assertTrue(backend.addresses(token).isEmpty())
    }
}
