// Part of the backend stand-in (see BackendStandIn.kt): the in-memory state.
package com.bridavan.standin

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

/** Money with two decimals, as the server sends it. */
fun money(value: String): BigDecimal = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)

fun BigDecimal.text(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()

class User(
    val uid: Int,
    val phone: String,
    var token: String,
    var nickname: String,
    var avatar: String,
    var money: BigDecimal = money("0"),
    var hasPayPassword: Boolean = false,
    var hasAuthentication: Boolean = false,
    /** Filled by the real-name authentication; the credit pages show them. */
    var realName: String? = null,
    var cardNo: String? = null,
    /** 1 lets a credit application go on, 0 sends it to the fail pages. */
    var channelSwitch: Int = 1,
    /** Reported by the app through /api/app/user/user/edit. */
    var oaid: String? = null,
    var channel: String? = null,
    var address: String? = null,
    val credit: CreditState = CreditState()
)

/**
 * A user's monthly-pay credit. status: 0 never applied, 1 under review, 2 granted, 3 rejected
 * (a new application is possible from nextApplyTime). The app opens monthly pay when hasApply and
 * status 2.
 */
class CreditState(
    var hasApply: Boolean = false,
    var status: Int = 0,
    var nextApplyTime: String = "",
    var creditAmount: BigDecimal = money("0"),
    var usedAmount: BigDecimal = money("0"),
    /** Day of the month bills fall due; 0 while no credit is granted. */
    var repaymentDay: Int = 0,
    var overdueRepaymentRate: String = "0.05%",
    /** Petty cash (backup money) drawable from the credit line. */
    var hasPetty: Boolean = false,
    var moneyRate: Double = 0.0,
    var pettyMinMoney: BigDecimal = money("0"),
    /** Share of the unpaid bill that is the minimum repayment. */
    var minimumRepaymentShare: BigDecimal = BigDecimal("0.10"),
    var lastBill: Bill? = null
) {
    val openMonthPay: Boolean get() = hasApply && status == 2
    val usableAmount: BigDecimal get() = (creditAmount - usedAmount).max(money("0"))
}

/** One monthly bill: month "yyyy-MM", its id (the app pays it as an order number). */
class Bill(
    val id: String,
    val month: String,
    var total: BigDecimal,
    var paid: BigDecimal = money("0")
) {
    val unpaid: BigDecimal get() = (total - paid).max(money("0"))
}

class Address(
    val id: Int,
    val uid: Int,
    var realName: String,
    var phone: String,
    var province: String,
    var city: String,
    var cityId: String,
    var district: String,
    var detail: String,
    var isDefault: Boolean
)

/** A release of the app; the package is served at /downloads/<fileName>. */
class AppVersion(
    val versionCode: Int,
    val versionName: String,
    val apkDesc: String,
    /** Shown size; when null the size of the served package is used. */
    val apkSize: String? = null
) {
    val fileName: String get() = "app-$versionCode.apk"
}

class Category(val id: Int, val name: String, val icon: String, val sort: Int)

/**
 * A product. rank places it on the ranking list (1 first), premiumRank on the home premium list;
 * recycleType 1 (gold) and 2 (phone) mark products the shop buys back.
 */
class Product(
    val id: Int,
    val categoryId: Int,
    val storeName: String,
    val price: BigDecimal,
    val image: String,
    val sliderImages: List<String>,
    val content: String,
    var sales: Int,
    var stock: Int,
    val rank: Int? = null,
    val premiumRank: Int? = null,
    val recycleType: Int? = null
)

class Banner(val id: Int, val image: String, val jumpUrl: String, val sort: Int)

/** Settings the home page header carries; flags are strings, as the app reads them. */
class HomeConfig(
    var logoUrl: String,
    var consumerHotline: String,
    var telephoneServiceSwitch: String,
    var categoryPageConfig: String,
    var homePageSaleListStyle: String,
    var explosiveCount: Int
)

/** An image the server draws: a solid colour (0xRRGGBB) of the given size. */
class ImageSpec(val width: Int, val height: Int, val rgb: Int)

/**
 * Everything the stand-in knows, in memory. Access it only while holding its lock
 * (BackendStandIn does so for every request and every test call).
 */
class BackendState {

    val users = mutableListOf<User>()
    val addresses = mutableListOf<Address>()
    val versions = mutableListOf<AppVersion>()
    val categories = mutableListOf<Category>()
    val products = mutableListOf<Product>()
    val banners = mutableListOf<Banner>()
    /** Served at /images/<name>; data carries the relative path /images/<name>. */
    val images = LinkedHashMap<String, ImageSpec>()
    var splashImage: String? = null
    lateinit var homeConfig: HomeConfig

    /** Each area's own state (carts, orders, payments, chat...), made on first use, dropped by reset. */
    val areas = HashMap<Class<*>, Any>()

    inline fun <reified T : Any> area(make: () -> T): T = areas.getOrPut(T::class.java, make) as T

    private var nextUid = 10001
    private var nextAddressId = 1

    init {
        reset()
    }

    fun reset() {
        areas.clear()
        users.clear()
        addresses.clear()
        versions.clear()
        categories.clear()
        products.clear()
        banners.clear()
        images.clear()
        splashImage = null
        nextUid = 10001
        nextAddressId = 1
        Seed.fill(this)
    }

    // ---- users ----

    fun userByToken(token: String?): User? =
        if (token.isNullOrEmpty()) null else users.firstOrNull { it.token == token }

    fun userByPhone(phone: String): User? = users.firstOrNull { it.phone == phone }

    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    /** A new user with a fresh token, or the existing one with that phone. */
    fun createUser(phone: String, nickname: String? = null): User {
        userByPhone(phone)?.let { return it }
        val user = User(
            uid = nextUid++,
            phone = phone,
            token = newToken(),
            nickname = nickname ?: "用户" + phone.takeLast(4),
            avatar = Seed.DEFAULT_AVATAR
        )
        users += user
        return user
    }

    // ---- addresses ----

    fun addAddress(
        user: User, realName: String, phone: String, province: String, city: String,
        cityId: String, district: String, detail: String, isDefault: Boolean
    ): Address {
        val first = addresses.none { it.uid == user.uid }
        val address = Address(
            nextAddressId++, user.uid, realName, phone, province, city, cityId, district, detail,
            isDefault || first
        )
        if (address.isDefault) addresses.filter { it.uid == user.uid }.forEach { it.isDefault = false }
        addresses += address
        return address
    }

    fun defaultAddress(user: User): Address? = addresses.firstOrNull { it.uid == user.uid && it.isDefault }

    // ---- app versions ----

    fun newestVersion(): AppVersion? = versions.maxByOrNull { it.versionCode }

    // ---- catalog ----

    fun categoriesInOrder(): List<Category> = categories.sortedWith(compareBy({ it.sort }, { it.id }))

    fun rankingList(): List<Product> =
        products.filter { it.rank != null }.sortedWith(compareBy({ it.rank }, { it.id }))

    fun premiumList(): List<Product> =
        products.filter { it.premiumRank != null }.sortedWith(compareBy({ it.premiumRank }, { it.id }))

    /** Best sellers first. */
    fun hotList(): List<Product> =
        products.sortedWith(compareByDescending<Product> { it.sales }.thenBy { it.id })

    fun bannersInOrder(): List<Banner> = banners.sortedWith(compareBy({ it.sort }, { it.id }))
}
