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

    // ---- app ----

    /** Makes this the newest release (dropping any with the same or a higher versionCode). */
    fun setNewestVersion(versionCode: Int, versionName: String, apkDesc: String = "", apkSize: String? = null) =
        withState {
            versions.removeAll { it.versionCode >= versionCode }
            versions += AppVersion(versionCode, versionName, apkDesc, apkSize)
        }

    /** The splash image path (e.g. /images/splash.png); null for none. */
    fun setSplashImage(path: String?) = withState { splashImage = path }

    // ---- catalog, read-only copies for assertions ----

    fun products(): List<Product> = withState { products.toList() }

    fun categories(): List<Category> = withState { categoriesInOrder() }

    fun rankingList(): List<Product> = withState { rankingList() }

    fun premiumList(): List<Product> = withState { premiumList() }

    fun hotList(): List<Product> = withState { hotList() }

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
                        callerAddress = CallerAddress.get() ?: url.host,
                        pathParams = match.params,
                        rawBody = request.body.clone().readByteArray()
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

    private fun toResponse(reply: Reply): MockResponse = MockResponse()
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
