// Backend stand-in: a small working replacement of the app's server for tests and local runs;
// state in memory; every answer is computed from that state and the request (no canned
// answers). It speaks the app's envelope {code, msg, data} (200 OK, 401 not logged in), reads the
// user's token from the "token" header, and serves the images and packages its data names. The app
// reaches it when started with the system property app.server=<the URL start() returns>, which
// points every host the app names at this one server. The paths it answers are in Routes.kt.
package com.bridavan.standin

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.concurrent.CountDownLatch

class BackendStandIn {

    private val state = BackendState()
    private val router = routingTable(state)
    private val server = MockWebServer()

    /** The base URL once started, e.g. http://127.0.0.1:8080. */
    var url: String? = null
        private set

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = toResponse(answer(request))
    }

    /** Starts on the given port (0: any free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        server.serverSocketFactory = CallerAddress.serverSocketFactory
        server.dispatcher = dispatcher
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return "http://127.0.0.1:${server.port}".also { url = it }
    }

    fun shutdown() {
        server.shutdown()
    }

    /** Back to the seeded state: users, addresses, credit, versions, catalog, images. */
    fun reset() = withState { reset() }

    /** Runs [block] on the state while no request is being answered. */
    fun <T> withState(block: BackendState.() -> T): T = synchronized(state) { state.block() }

    // ---- users ----

    /** Creates a user (or finds the one with that phone) and returns the token the app sends. */
    fun createUser(phone: String, nickname: String? = null): String =
        withState { createUser(phone, nickname).token }

    /** Changes a user's profile: nickname, avatar, money, hasPayPassword, hasAuthentication... */
    fun updateUser(token: String, change: User.() -> Unit) = withState { user(token).change() }

    /** Adds a delivery address for the user and returns its id; the first one is the default. */
    fun addAddress(
        token: String, realName: String, phone: String, province: String, city: String,
        district: String, detail: String, isDefault: Boolean = true, cityId: String = ""
    ): String = withState {
        addAddress(user(token), realName, phone, province, city, cityId, district, detail, isDefault).id.toString()
    }

    /** The SMS code last issued to [phone] and not yet used by a login, or null. */
    fun smsCode(phone: String): String? = withState { area { LoginData() }.codes[phone] }

    // ---- credit ----

    /** Changes a user's credit state directly. */
    fun updateCredit(token: String, change: CreditState.() -> Unit) = withState { user(token).credit.change() }

    /**
     * Sets the application state: 0 never applied, 1 under review, 2 granted, 3 rejected (with
     * the time a new application is possible). hasApply follows status (false only for 0).
     */
    fun setCreditState(token: String, status: Int, nextApplyTime: String = "") = updateCredit(token) {
        this.status = status
        this.hasApply = status != 0
        this.nextApplyTime = nextApplyTime
    }

    /** Grants a credit line: status 2, the amount, the repayment day and what is already used. */
    fun grantCredit(token: String, creditAmount: String, repaymentDay: Int = 15, usedAmount: String = "0") =
        updateCredit(token) {
            status = 2
            hasApply = true
            nextApplyTime = ""
            this.creditAmount = money(creditAmount)
            this.usedAmount = money(usedAmount)
            this.repaymentDay = repaymentDay
        }

    /** Sets the user's latest bill (month "yyyy-MM") and returns its id. */
    fun setLastBill(token: String, month: String, total: String, paid: String = "0"): String = withState {
        val user = user(token)
        val bill = Bill("BILL${user.uid}${month.replace("-", "")}", month, money(total), money(paid))
        user.credit.lastBill = bill
        bill.id
    }

    // ---- pay ----

    /**
     * An unpaid order of the user's for the cashier: one line of the first product at [amount],
     * to the user's default address when there is one. Returns its number.
     */
    fun addPayableOrder(token: String, amount: String): String = withState {
        val user = user(token)
        val orders = area { OrderData() }
        val address = defaultAddress(user)
        val id = orders.newOrderId()
        val line = OrderLine(orders.newLineId(), products.first(), null, money(amount), 1)
        val order = Order(
            id, "PO%04d".format(id), user.uid, listOf(line), address?.id ?: 0, address?.realName ?: user.nickname,
            address?.phone ?: user.phone, address?.let { it.province + it.city + it.district + it.detail } ?: "",
            OrderData.now()
        )
        orders.orders += order
        order.orderNo
    }

    /** The payments the server made for the user, oldest first. */
    fun payments(token: String): List<Payment> = withState {
        val uid = user(token).uid
        area { PayData() }.payments.filter { it.uid == uid }
    }

    // ---- app ----

    /** Makes this the newest release (dropping any with the same or a higher versionCode). */
    fun setNewestVersion(versionCode: Int, versionName: String, apkDesc: String = "", apkSize: String? = null) =
        withState {
            versions.removeAll { it.versionCode >= versionCode }
            versions += AppVersion(versionCode, versionName, apkDesc, apkSize)
        }

    /** The splash image path (e.g. /images/splash.png); null for none. */
    fun setSplashImage(path: String?) = withState { splashImage = path }

    // ---- chat ----

    /** Stores a message between the user and the service account (from the service unless [fromUser]), not pushed. */
    fun addChatMessage(token: String, content: String, fromUser: Boolean = false) = withState {
        val uid = user(token).uid.toString()
        if (fromUser) storeChat(uid, SERVICE_ACCOUNT, 0, content) else storeChat(SERVICE_ACCOUNT, uid, 0, content)
    }

    /** The service account sends the user a text message, pushed (cmd 3) to the sockets the user logged in on. */
    fun pushChatMessage(token: String, content: String): ChatMessage =
        withState { deliverChat(SERVICE_ACCOUNT, user(token).uid.toString(), 0, content) }

    /** The user's messages with the service account, oldest first. */
    fun chatMessages(token: String): List<ChatMessage> = withState {
        val uid = user(token).uid.toString()
        chat().messages.filter { it.sendId == uid || it.recvId == uid }
    }

    /** The sockets open now: who logged in on each, and its heartbeats. */
    fun chatConnections(): List<ChatConnection> = withState { chat().sockets.map { it.snapshot() } }

    /** Closes every open socket from the server's side. */
    fun dropChatConnections() = withState { chat().sockets.toList().forEach { it.close("server going away") } }

    // ---- credit application (module) ----

    /** Adds a person to the identity register the ID checks go against; returns the number. */
    fun registerCitizen(name: String, cardNo: String, address: String): String =
        withState { area { ModuleData() }.register(name, cardNo, address).cardNo }

    /** A photo of a registered person's ID card, front or back, as the app's camera would take it. */
    fun idCardPhoto(cardNo: String, front: Boolean): ByteArray =
        withState { IdCards.photo(area { ModuleData() }.citizens.getValue(cardNo), front) }

    /**
     * The face-verification service reports the person checked for [certifyId] as the one
     * registered; false when no verification has that id.
     */
    fun passFaceCheck(certifyId: String?): Boolean = withState { ModuleApi(this).faceCheckPassed(certifyId) }

    // ---- catalog, read-only copies for assertions ----

    fun products(): List<Product> = withState { products.toList() }

    fun categories(): List<Category> = withState { categoriesInOrder() }

    fun rankingList(): List<Product> = withState { rankingList() }

    fun premiumList(): List<Product> = withState { premiumList() }

    fun hotList(): List<Product> = withState { hotList() }

    // ---- shop ----

    /** Adds a product to the catalog (category, name, price like "29.00") and returns its id. */
    fun addProduct(categoryId: Int, storeName: String, price: String): Int = withState {
        val id = products.maxOf { it.id } + 1
        images["product-$id.png"] = ImageSpec(300, 300, 0x607D8B)
        products += Product(id, categoryId, storeName, money(price), "/images/product-$id.png",
            listOf("/images/product-$id.png"), storeName, sales = 0, stock = 100)
        id
    }

    /** Puts [num] of the product's sku number [skuIndex] (0 first) in the user's cart; returns the row id. */
    fun addToCart(token: String, productId: Int, num: Int, skuIndex: Int = 0): Int = withState {
        val shop = area { ShopData(this) }
        shop.addToCart(user(token), shop.skusOf(productId)[skuIndex], num).id
    }

    /** The user's cart as (product id, sku text, count), newest row first. */
    fun cart(token: String): List<Triple<Int, String, Int>> = withState {
        val shop = area { ShopData(this) }
        shop.cartOf(user(token)).map { Triple(it.productId, shop.sku(it.skuId)!!.text, it.cartNum) }
    }

    /** Ids of the products the user collected. */
    fun collected(token: String): Set<Int> = withState { area { ShopData(this) }.collected(user(token)).toSet() }

    /** A product's reviews, newest first, as (nickname, comment). */
    fun reviews(productId: Int): List<Pair<String, String>> =
        withState { area { ShopData(this) }.reviewsOf(productId).map { it.nickname to it.comment } }

    // ---- orders ----

    /** An unpaid order of [count] of the product's first sku to the user's default address; returns its number. */
    fun placeOrder(token: String, productId: Int, count: Int = 1): String = withState {
        val user = user(token)
        val address = defaultAddress(user) ?: throw IllegalArgumentException("the user has no default address")
        val product = products.first { it.id == productId }
        val sku = area { ShopData(this) }.skusOf(productId).first()
        val orders = area { OrderData() }
        val id = orders.newOrderId()
        val line = OrderLine(orders.newLineId(), product, sku.id.toString(), sku.price, count, sku)
        val order = Order(
            id, "OD%014d".format(id), user.uid, listOf(line),
            address.id, address.realName, address.phone, OrderApi.fullAddress(address), OrderData.now()
        )
        sku.stock -= count
        orders.orders += order
        order.orderNo
    }

    /** Pays the order as the cashier would (wallet balance). */
    fun payOrder(orderNo: String) = withState {
        val orders = area { OrderData() }
        orders.markPaid(orders.orders.first { it.orderNo == orderNo }, "yue")
    }

    /** The merchant ships a paid order: carrier, tracking number and the first tracking step. */
    fun shipOrder(orderNo: String, deliveryName: String, deliveryId: String, courierPhone: String? = null) = withState {
        val order = area { OrderData() }.orders.first { it.orderNo == orderNo }
        check(order.paid && order.status == 0) { "order $orderNo is not awaiting delivery" }
        order.status = 1
        order.deliveryName = deliveryName
        order.deliveryId = deliveryId
        order.courierPhone = courierPhone
        order.deliverTime = OrderData.now()
        order.tracking.add(0, "商家已发货，$deliveryName $deliveryId" to order.deliverTime!!)
    }

    /** The user confirms receipt of a shipped order: it now awaits review. */
    fun receiveOrder(orderNo: String) = withState {
        val order = area { OrderData() }.orders.first { it.orderNo == orderNo }
        check(order.paid && order.status == 1) { "order $orderNo is not shipped" }
        order.status = 2
    }

    /** The user's orders, newest first (cancelled ones too). */
    fun orders(token: String): List<Order> = withState {
        val uid = user(token).uid
        area { OrderData() }.orders.filter { it.uid == uid }.sortedByDescending { it.id }
    }

    /** The reviews written from orders for a product. */
    fun orderReviews(productId: Int): List<Review> = withState { area { OrderData() }.reviews.filter { it.productId == productId } }

    /** The user's recycle orders, newest first. */
    fun recycleOrders(token: String): List<RecycleOrder> = withState {
        val uid = user(token).uid
        area { OrderData() }.recycles.filter { it.uid == uid }.sortedByDescending { it.id }
    }

    /** The user's delivery addresses. */
    fun addresses(token: String): List<Address> = withState { user(token).let { u -> addresses.filter { it.uid == u.uid } } }

    // ---- serving ----

    private fun BackendState.user(token: String): User =
        userByToken(token) ?: throw IllegalArgumentException("no user with token $token")

    private fun answer(request: RecordedRequest): Reply {
        val url = request.requestUrl ?: return Replies.notFound(request.path ?: "")
        val method = request.method ?: "GET"
        return try {
            when (val match = router.match(method, url.pathSegments)) {
                is Router.Match.Found -> {
                    val call = Call(
                        method = method,
                        url = url,
                        headers = request.headers,
                        body = request.body.clone().readUtf8(),
                        raw = request.body.clone().readByteArray(),
                        callerAddress = CallerAddress.get() ?: url.host,
                        pathParams = match.params
                    )
                    withState { match.handler(call) }
                }
                Router.Match.WrongMethod -> Replies.methodNotAllowed(method, url.encodedPath)
                Router.Match.NotFound -> Replies.notFound(url.encodedPath)
            }
        } catch (e: Exception) {
            Replies.serverError(e.message)
        }
    }

    private fun toResponse(reply: Reply): MockResponse = reply.webSocket?.let { MockResponse().withWebSocketUpgrade(it) } ?: MockResponse()
        .setResponseCode(reply.status)
        .setHeader("Content-Type", reply.contentType)
        .setBody(Buffer().write(reply.body))
}

/** Runs the stand-in on the given port (default 8080) until the process ends. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: 8080
    val standIn = BackendStandIn()
    val url = standIn.start(port)
    println("BACKEND_URL=$url")
    Runtime.getRuntime().addShutdownHook(Thread { standIn.shutdown() })
    CountDownLatch(1).await()
}
