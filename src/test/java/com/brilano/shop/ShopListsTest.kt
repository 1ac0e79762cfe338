/*
 * Covers the shop list screens against AppTest's fake backend: the home and ranking tabs of the
 * main screen, search, the category sort screen with paging, and the cart. The cart tests cover
 * counts, selection, totals, checkout and its refusals. Tests seed backend data, launch a screen
 * and wait for asynchronous loads. They then act through views and check the next started intent
 * and the backend state. Private helpers find a RecyclerView row by adapter position, read the
 * cart total and read whether a category label shows its selection mark.
 */
package com.brilano.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.activity.ShopCarActivity
import com.brilano.shop.activity.ShopDetailActivity
import com.brilano.shop.activity.ShopSearchActivity
import com.brilano.shop.activity.ShopSortActivity
import com.brilano.shop.adapter.ShopSearchContentAdapter
import com.brilano.shop.adapter.ShopSortLabelAdapter
import com.brilano.xiaoxlh.MainActivity
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopListsTest : AppTest() {

    @Test
    fun homeTabOpensACategoryAProductAndTheSearch() {
        loggedInUser()
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        // Category index 3 and the first premium product are picks that both appear on the home
        // tab once it has loaded.
        val category = backend.categories()[3]
        val product = backend.premiumList()[0]
        waitUntil { main.shows(category.name) && main.shows(product.storeName) }

        main.tap(category.name)
        awaitStarted().let {
            assertEquals(ShopSortActivity::class.java.name, it.component!!.className)
            // A category id goes to the sort screen as a String extra "sortId", while a product id
            // goes to the detail screen as an Int extra "id".
            assertEquals(category.id.toString(), it.getStringExtra("sortId"))
        }
        main.tap(product.storeName)
        awaitStarted().let {
            assertEquals(ShopDetailActivity::class.java.name, it.component!!.className)
            assertEquals(product.id, it.getIntExtra("id", -1))
        }
        main.view("tv_search_content").performClick()
        assertEquals(ShopSearchActivity::class.java.name, awaitStarted().component!!.className)
    }

    @Test
    fun rankingTabListsTheRankingAndOpensAProduct() {
        loggedInUser()
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        // Clicking this navigation item switches the main screen to the ranking list.
        main.view("navigation_sort").performClick()
        val ranking = backend.rankingList()
        waitUntil { main.shows(ranking[0].storeName) && main.shows(ranking[1].storeName) }

        main.tap(ranking[1].storeName)
        awaitStarted().let {
            assertEquals(ShopDetailActivity::class.java.name, it.component!!.className)
            assertEquals(ranking[1].id, it.getIntExtra("id", -1))
        }
    }

    @Test
    fun searchListsTheMatchingProductsAndRefusesAnEmptyKeyword() {
        loggedInUser()
        val search = launch<ShopSearchActivity>(Intent(app, ShopSearchActivity::class.java))
        val results = search.view("recycler_content") as RecyclerView
        val input = search.view("etv_search") as EditText

        input.setText("耳机")
        search.view("tv_search").performClick()
        // Three products match the keyword; the wait also requires the first name to be drawn, so
        // the adapter and the views agree before names are read.
        waitUntil { results.adapter!!.itemCount == 3 && search.shows("降噪耳机 头戴式") }
        val names = { (results.adapter as ShopSearchContentAdapter).dataList.map { it.storeName } }
        assertEquals(listOf("降噪耳机 头戴式", "真无线耳机", "运动耳机 挂耳式"), names())

        // An empty keyword is refused: after idling, the earlier three results are still shown.
        input.setText("")
        search.view("tv_search").performClick()
        idleFor(2)
        assertEquals(listOf("降噪耳机 头戴式", "真无线耳机", "运动耳机 挂耳式"), names())

        search.tap("真无线耳机")
        // The result named here is product 11, and tapping its row opens the detail screen with
        // that Int id.
        assertEquals(11, awaitStarted().getIntExtra("id", -1))
    }

    @Test
    fun sortScreenShowsTheChosenCategorysProductsPageByPage() {
        loggedInUser()
        // Ten more products in category 9 make 13 in all, one more than a first page of 12, so a
        // load-more must bring exactly one row.
        repeat(10) { backend.addProduct(9, "数据线 ${it + 1}号", "29.00") }
        val sort = launch<ShopSortActivity>(Intent(app, ShopSortActivity::class.java).putExtra("sortId", "9"))
        val labels = sort.view("recycler_label") as RecyclerView
        val products = sort.view("recycler_content") as RecyclerView
        waitUntil { products.adapter!!.itemCount == 12 }
        // The label list holds every backend category, in backend order.
        assertEquals(backend.categories().map { it.name }, (labels.adapter as ShopSortLabelAdapter).dataList.map { it.name })
        // The category passed as sortId starts out with its selection mark visible.
        assertEquals(View.VISIBLE, selectMark(labels, "配件"))

        (sort.view("refresh_layout") as SmartRefreshLayout).autoLoadMore()
        waitUntil { products.adapter!!.itemCount == 13 }

        // Switching category reloads the product list from its first page and moves the selection
        // mark off the first category.
        labels.tap("耳机")
        waitUntil { products.adapter!!.itemCount == 3 }
        assertTrue(sort.shows("真无线耳机"))
        assertEquals(View.INVISIBLE, selectMark(labels, "配件"))
        sort.tap("真无线耳机")
        assertEquals(11, awaitStarted().getIntExtra("id", -1))
    }

    @Test
    fun cartChangesCountsAndChecksOutTheChosenRows() {
        val token = loggedInUser()
        val address = backend.addAddress(token, "张三", "13800138000", "广东省", "深圳市", "南山区", "科技园1号")
        // The cart screen is launched directly, so the default address it reads is stored here by
        // hand.
        keepDefaultAddress(address)
        // Rows come back newest first, so positions 0, 1 and 2 are products 25, 11 and 1; the cart
        // ids 3, 2 and 1 follow the order of insertion.
        backend.addToCart(token, 1, 1, skuIndex = 2)
        backend.addToCart(token, 11, 2)
        backend.addToCart(token, 25, 1)
        routeOrderConfirmation()
        val cart = launch<ShopCarActivity>(Intent(app, ShopCarActivity::class.java))
        val rows = cart.view("view_shop_car_list").findViewById<RecyclerView>(cart.id("recycler_view"))!!
        // Waiting on childCount as well ensures the rows are bound to views before they are
        // clicked.
        waitUntil { rows.adapter?.itemCount == 3 && rows.childCount == 3 }
        assertEquals("广东省深圳市南山区科技园1号", cart.text("tv_address"))

        // Plus on product 11's row raises its count from 2 to 3 on the backend.
        row(rows, 1).findViewById<View>(cart.id("tv_add"))!!.performClick()
        waitUntil { backend.cart(token).any { it.first == 11 && it.third == 3 } }
        // Minus on product 1's row, whose count is 1, removes it from the cart and leaves two
        // rows.
        row(rows, 2).findViewById<View>(cart.id("tv_j"))!!.performClick()
        waitUntil { backend.cart(token).none { it.first == 1 } && rows.adapter!!.itemCount == 2 }
        // After the removal the rows rebind, and product 11, now at position 1, shows 3.
        waitUntil { (row(rows, 1).findViewById<View>(cart.id("tv_sum")) as TextView).text.toString() == "3" }

        // Selecting only product 25 totals 199.00. The bottom select-all then adds three of
        // product 11, so 2896 − 199 = 2697 = 3 × 899.
        row(rows, 0).performClick()
        assertEquals("￥199.00", total(cart))
        cart.view("view_bottom").findViewById<View>(cart.id("iv_unselect"))!!.performClick()
        assertEquals("￥2896.00", total(cart))
        cart.view("tv_buy").performClick()

        val pushed = awaitStarted()
        // Checkout sends the stored default address id, not the address text.
        assertEquals(address, pushed.getStringExtra("addressId"))
        val order = pushed.getSerializableExtra("preOrderData") as ConfigOutOrderDeliveryEntity
        assertEquals("shoppingCart", order.preOrderType)
        // Order lines keep the list order, product 25 first, and carry the changed count 3 for
        // product 11.
        assertEquals(listOf("25" to 1, "11" to 3), order.data!!.map { it!!.productId to it.productNum })
        assertEquals(listOf("3", "2"), order.data!!.map { it!!.shoppingCartId })
        assertEquals(listOf("2501", "1101"), order.data!!.map { it!!.attrValueId })
    }

    @Test
    fun cartRulesRefuseMixedRecycleTypesAnEmptyCheckoutAndAGuest() {
        val token = loggedInUser()
        backend.addToCart(token, 1, 1)
        backend.addToCart(token, 11, 1)
        val cart = launch<ShopCarActivity>(Intent(app, ShopCarActivity::class.java))
        val rows = cart.view("view_shop_car_list").findViewById<RecyclerView>(cart.id("recycler_view"))!!
        waitUntil { rows.childCount == 2 }

        // Nothing is selected yet, so checkout only shows the prompt toast and starts nothing.
        cart.view("tv_buy").performClick()
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        row(rows, 1).performClick()
        row(rows, 0).performClick()
        // Row 1 is product 1, picked first, and row 0 (product 11) is refused as another recycle
        // type, so the total stays at product 1's 6999.00.
        assertEquals("只能选择同类型的可回收商品", ShadowToast.getTextOfLatestToast())
        assertEquals("￥6999.00", total(cart))

        // With the user data cleared, opening the cart pushes the login page. The current path is
        // reset first so the wait can only match a fresh push.
        UserProvider.instance!!.clearUserDate()
        KRouter.mCurrentPagePath = null
        launch<ShopCarActivity>(Intent(app, ShopCarActivity::class.java))
        waitUntil { KRouter.mCurrentPagePath == "/module_login/union_login_activity" }
    }

    private fun row(rows: RecyclerView, position: Int): View {
        // A view holder only exists once its row is laid out, so the helper waits before reading
        // it.
        waitUntil { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun total(cart: Activity) = (cart.view("view_bottom").findViewById<View>(cart.id("tv_money")) as TextView).text.toString()

    private fun selectMark(labels: RecyclerView, name: String): Int {
        // A RecyclerView only has child views for rows on screen, so the label is scrolled into
        // view before it is searched.
        labels.scrollToPosition((labels.adapter as ShopSortLabelAdapter).dataList.indexOfFirst { it.name == name })
        waitUntil { (0 until labels.childCount).any { texts(labels.getChildAt(it)).contains(name) } }
        val row = (0 until labels.childCount).map { labels.getChildAt(it) }.first { texts(it).contains(name) }
        // The selected label shows view_select as VISIBLE; the others show it as INVISIBLE.
        return row.findViewById<View>((labels.context as Activity).id("view_select"))!!.visibility
    }

    /** What the main screen keeps of the default address when it loads. */
    private fun keepDefaultAddress(id: String) {
        // The cart reads this id and text as the default address.
        UserProvider.instance!!.userDefaultDetailAddressId = id
        UserProvider.instance!!.userDefaultDetailAddress = "广东省深圳市南山区科技园1号"
    }
}
