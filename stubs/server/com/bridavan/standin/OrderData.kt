// Part of the backend stand-in (see BackendStandIn.kt): the order area's state.
package com.bridavan.standin

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** One line of an order: a product's sku (the shop's) at the price it was bought for, and the count. */
class OrderLine(
    val id: Int,
    val product: Product,
    val attrValueId: String?,
    val price: BigDecimal,
    val count: Int,
    val sku: Sku? = null,
    var reviewed: Boolean = false
) {
    val amount: BigDecimal get() = price * BigDecimal(count)
    val image: String get() = sku?.image ?: product.image
}

/**
 * An order. status (once paid): 0 awaits delivery, 1 shipped (awaits receipt), 2 received
 * (awaits review), 3 finished. refundStatus: 0 none, 1 asked (awaits review), 2 refunded,
 * 3 refunding, 4 agreed, 5 refused. The delivery address is copied in, as on a real order.
 */
class Order(
    val id: Int,
    val orderNo: String,
    val uid: Int,
    val lines: List<OrderLine>,
    var addressId: Int,
    var realName: String,
    var phone: String,
    var address: String,
    val createTime: String,
    val freight: BigDecimal = money("0")
) {
    var paid = false
    var payType: String? = null
    var payTime: String? = null
    var transactionNo: String? = null
    var status = 0
    var refundStatus = 0
    var refundReason: String? = null
    var cancelled = false
    var deleted = false
    var deliveryName: String? = null
    var deliveryId: String? = null
    var courierPhone: String? = null
    var deliverTime: String? = null
    /** Tracking steps, newest first: what happened, and when. */
    val tracking = mutableListOf<Pair<String, String>>()

    val goodsTotal: BigDecimal get() = lines.fold(money("0")) { sum, line -> sum + line.amount }
    val payPrice: BigDecimal get() = goodsTotal + freight
    /** Not yet handed to the carrier: the address can still change. */
    val unshipped: Boolean get() = !cancelled && (!paid || status == 0)
}

/** A product review written from an order; the product's comments show it. */
class Review(
    val id: Int,
    val uid: Int,
    val productId: Int,
    val orderNo: String,
    val comment: String,
    val pics: List<String>,
    val productScore: Int,
    val serviceScore: Int,
    val createTime: String
)

/**
 * A buy-back (recycle) order for one bought order line. recycleType 1 gold, 2 phone. status:
 * 1 awaits the parcel, 2 being checked, 3 awaits the user's confirmation, 4 paid out, 0 cancelled.
 */
class RecycleOrder(
    val id: Int,
    val orderNo: String,
    val uid: Int,
    val recycleType: Int,
    val order: Order,
    val line: OrderLine,
    val recyclePrice: BigDecimal,
    val realName: String,
    val alipayAccount: String,
    val createTime: String
) {
    var status = 1
    var senderName: String? = null
    var senderPhone: String? = null
    var expressNumber: String? = null
    var goldWeight: String? = null
}

/**
 * The order area's state: orders, reviews and recycle orders. Kept by
 * state.area { OrderData() }; the cashier marks an order paid through [markPaid].
 */
class OrderData {
    val orders = mutableListOf<Order>()
    val reviews = mutableListOf<Review>()
    val recycles = mutableListOf<RecycleOrder>()

    private var nextOrderId = 1
    private var nextLineId = 1
    private var nextReviewId = 1
    private var nextRecycleId = 1

    fun newOrderId() = nextOrderId++
    fun newLineId() = nextLineId++
    fun newReviewId() = nextReviewId++
    fun newRecycleId() = nextRecycleId++

    /** The user's order with this number (cancelled and deleted ones too), or null. */
    fun order(uid: Int, orderNo: String?): Order? = orders.firstOrNull { it.uid == uid && it.orderNo == orderNo }

    fun order(uid: Int, id: Int?): Order? = orders.firstOrNull { it.uid == uid && it.id == id }

    /** A paid order now awaits delivery; payType as the cashier names it (yue, alipay, weixin...). */
    fun markPaid(order: Order, payType: String, transactionNo: String? = null) {
        order.paid = true
        order.payType = payType
        order.payTime = now()
        order.transactionNo = transactionNo
        order.status = 0
    }

    /** The user's order lines that can be sold back as [recycleType]: received, not refunded, not already offered. */
    fun recyclableLines(uid: Int, recycleType: Int): List<Pair<Order, OrderLine>> =
        orders.filter { it.uid == uid && it.paid && !it.cancelled && it.refundStatus == 0 && it.status >= 2 }
            .sortedByDescending { it.id }
            .flatMap { order -> order.lines.map { order to it } }
            .filter { (_, line) ->
                line.product.recycleType == recycleType && recycles.none { it.line === line && it.status != 0 }
            }

    companion object {
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun now(): String = LocalDateTime.now().format(TIME)

        /** Share of the bought price paid back: gold keeps most of its value, a used phone less. */
        fun recycleShare(recycleType: Int): BigDecimal = if (recycleType == 1) BigDecimal("0.85") else BigDecimal("0.50")
    }
}
