/*
 * Drives the product detail screen, and the screens it opens, against the fake backend that
 * AppTest provides. Each test logs a user in, launches the detail screen for a product id through
 * openDetail and waits for the asynchronous loads. It then acts on views found by id name or by
 * visible text, and checks both the screen and the backend state, such as cart rows and collected
 * ids. Before any buy, routeOrderConfirmation must run so the order confirmation push can be
 * caught as a started intent.
 */
package com.brilano.shop

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.shop.activity.BigPhotoActivity
import com.brilano.shop.activity.ShopCommentActivity
import com.brilano.shop.activity.ShopDetailActivity
import com.brilano.viewpager2.ViewPager2
import com.bridavan.host.AppTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopDetailTest : AppTest() {

    @Test
    fun detailShowsTheProductAndAddsThePickedSpecToTheCartAndCollects() {
        val token = loggedInUser()
        val detail = openDetail(1)
        val product = backend.products().first { it.id == 1 }
        // The wait covers every asynchronous section: the hot list, the comment count label and
        // the spec tags. The assertions below assume all three have loaded.
        waitUntil { detail.shows(backend.hotList().first().storeName) && detail.shows("（15）") && detail.shows("冰川白") }

        assertTrue(detail.shows(product.storeName))
        assertEquals("6999", detail.text("tv_money"))
        assertTrue(detail.text("tv_rich").contains("正品行货"))
        assertTrue(detail.shows(backend.reviews(1)[0].second))
        // The banner indicator starts at the first of three product images.
        assertEquals("1/3", detail.text("tv_banner_position"))

        // Picking this spec changes the price from 6999 to 7698, so the price shown belongs to the
        // spec, not to the product.
        detail.tap("冰川白")
        assertEquals("7698", detail.text("tv_money"))
        detail.view("tv_add_shop_car").performClick()
        waitUntil { detail.view("tv_shop_car_sum").visibility == View.VISIBLE }
        assertEquals("1", detail.text("tv_shop_car_sum"))
        // Cart entries compare as (product id, spec text, count) triples, where the spec text
        // joins the picked value of each attribute with a comma.
        assertEquals(listOf(Triple(1, "冰川白,官方标配", 1)), backend.cart(token))

        // Reads the drawable resource the collect icon was last set from; the icon only changes
        // after the backend answers, so each check below waits on it.
        val icon = { shadowOf((detail.view("iv_collect") as ImageView).drawable).createdFromResId }
        detail.view("ll_collect").performClick()
        // Collecting toggles: the first click adds product 1 to the user's collection, and the
        // second removes it again.
        waitUntil { icon() == R.drawable.icon_shop_collect }
        assertEquals(setOf(1), backend.collected(token))
        detail.view("ll_collect").performClick()
        waitUntil { icon() == R.drawable.icon_shop_uncollect }
        assertEquals(emptySet<Int>(), backend.collected(token))
    }

    @Test
    fun buyNowPutsThePickedSpecInTheCartAndGoesOnToOrderConfirmation() {
        val token = loggedInUser()
        backend.addAddress(token, "张三", "13800138000", "广东省", "深圳市", "南山区", "科技园1号")
        // Must come before the buy click, or the router finds no route for the order confirmation
        // path.
        routeOrderConfirmation()
        val detail = openDetail(4)
        // The address line is the stored province, city, district and street joined together.
        waitUntil { detail.shows("广东省深圳市南山区科技园1号") && detail.shows("32G+1T") }

        detail.tap("32G+1T")
        detail.view("tv_buy_shop_car").performClick()
        // Buy now also puts the picked spec into the cart, and that cart row's id travels with the
        // order as shoppingCartId.
        val order = awaitStarted()

        assertEquals(listOf(Triple(4, "深空灰,32G+1T", 1)), backend.cart(token))
        val sent = order.getSerializableExtra("preOrderData") as ConfigOutOrderDeliveryEntity
        assertEquals("buyNow", sent.preOrderType)
        val line = sent.data!!.single()!!
        assertEquals("4", line.productId)
        assertEquals(1, line.productNum)
        assertEquals("深空灰,32G+1T", line.sku)
        assertEquals("402", line.attrValueId)
        assertEquals("1", line.shoppingCartId)
        assertEquals("科技园1号", (order.getSerializableExtra("orderAddress") as ShopAddressEntity).detail)
        // The cart badge counts the buy-now item too.
        assertEquals("1", detail.text("tv_shop_car_sum"))
    }

    @Test
    fun allCommentsComePageByPage() {
        loggedInUser()
        val detail = openDetail(1)
        // Waiting for the comment count ensures the comment block is loaded before its "all" entry
        // is clicked.
        waitUntil { detail.shows("（15）") }
        detail.view("ll_comment_all").performClick()
        val intent = awaitStarted()
        assertEquals(ShopCommentActivity::class.java.name, intent.component!!.className)

        val comments = launch<ShopCommentActivity>(intent)
        val list = comments.view("recycler_view") as RecyclerView
        // Comments arrive in pages: the first page holds 12 of the 15, and one load-more brings
        // the last 3.
        waitUntil { list.adapter!!.itemCount == 12 }
        (comments.view("refresh_layout") as SmartRefreshLayout).autoLoadMore()
        waitUntil { list.adapter!!.itemCount == 15 }
        // Idling and then asserting 15 checks that, once the list is exhausted, no later page adds
        // rows.
        idleFor(2)
        assertEquals(15, list.adapter!!.itemCount)
    }

    @Test
    fun aSpecPictureOpensTheBigPhotoWhichATapCloses() {
        loggedInUser()
        val detail = openDetail(1)
        waitUntil { detail.shows("远峰蓝") }
        // The picture sits beside the label inside a tag, so the label's parent is the tag whose
        // iv_label gets the click.
        val tag = detail.window.decorView.textView("远峰蓝").parent as View
        tag.findViewById<View>(detail.id("iv_label"))!!.performClick()
        val intent = awaitStarted()
        assertEquals(BigPhotoActivity::class.java.name, intent.component!!.className)
        // Only the end of the URL is checked, because its start depends on where the fake backend
        // serves images.
        assertTrue(intent.getStringExtra("photo")!!.endsWith("/images/product-1-3.png"))

        val shown = launch<BigPhotoActivity>(intent)
        waitUntil { shown.findViewById<View?>(shown.id("scale_pic_item")) != null }
        // The checks below use the activity returned by restore, not the first instance.
        val photo = restore(shown)
        val pager = photo.view("view_pager") as ViewPager2
        waitUntil { pager.adapter?.itemCount == 1 && photo.findViewById<View?>(photo.id("scale_pic_item")) != null }
        photo.view("scale_pic_item").performClick()
        // A tap on the picture finishes the screen.
        assertTrue(photo.isFinishing)
    }

    @Test
    fun refusedAddOrBuyLeavesCartBadgeAndOrderAlone() {
        val token = loggedInUser()
        // With 100 of product 10 already in the cart, the test expects the backend to refuse both
        // add and buy, each with the same toast.
        backend.addToCart(token, 10, 100)
        routeOrderConfirmation()
        val detail = openDetail(10)
        waitUntil { detail.text("tv_shop_car_sum") == "100" }
        detail.view("tv_add_shop_car").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "库存不足" }
        // Clearing the toast record lets the next wait see the buy-now toast rather than the
        // earlier add one.
        ShadowToast.reset()
        detail.view("tv_buy_shop_car").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "库存不足" }
        idleFor(1)
        // Nothing was started, so a refused buy pushes no order confirmation, and the badge and
        // cart count stay at 100.
        assertNull(nextStarted())
        assertEquals("100", detail.text("tv_shop_car_sum"))
        assertEquals(100, backend.cart(token).single().third)
        // a product nobody reviewed shows no comment block
        assertEquals(View.GONE, detail.view("view_shop_comment").visibility)
    }

    /**
     * Sends the product id as an Int extra named "id", the same form the list screens send.
     */
    private fun openDetail(productId: Int): ShopDetailActivity =
        launch(Intent(app, ShopDetailActivity::class.java).putExtra("id", productId))
}
