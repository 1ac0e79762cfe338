// Part of the backend stand-in (see BackendStandIn.kt): orders and reviews.
package com.bridavan.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Orders (OrderService): pricing the order to confirm, creating it, the list by state, detail,
 * cancel, refund, receipt, the delivery address and reviews (their photos are uploaded through
 * the module area's user/upload/image). Every handler here needs a user.
 */
class OrderApi(private val state: BackendState) {

    private val data: OrderData get() = state.area { OrderData() }
    private val shop: ShopData get() = state.area { ShopData(state) }

    /** An order line asked for: a sku of a product (the shop's), the count (1 when not sent) and the cart row it comes from. */
    private class Wanted(val product: Product, val sku: Sku, val count: Int, val cartId: String?)

    /** Reads orderDetails [{productId, attrValueId, productNum?, shoppingCartId?}]; a message when one is wrong. */
    private fun wanted(details: JsonArray?): Pair<List<Wanted>, String?> {
        if (details == null || details.size() == 0) return emptyList<Wanted>() to "请选择要购买的商品"
        val lines = mutableListOf<Wanted>()
        for (element in details) {
            val item = element.takeIf { it.isJsonObject }?.asJsonObject ?: return lines to "商品信息有误"
            val productId = item.string("productId")?.toIntOrNull()
            val product = state.products.firstOrNull { it.id == productId } ?: return lines to "商品不存在或已下架"
            val sku = shop.skusOf(product.id).firstOrNull { it.id.toString() == item.string("attrValueId") }
                ?: return lines to "请选择商品规格"
            val count = item.string("productNum")?.toIntOrNull() ?: 1
            if (count < 1) return lines to "购买数量有误"
            if (count > sku.stock) return lines to "${product.storeName} 库存不足"
            lines += Wanted(product, sku, count, item.string("shoppingCartId"))
        }
        return lines to null
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun preOrderTypeOk(type: String?) = type == "buyNow" || type == "shoppingCart"

    /** POST /api/app/order/v2/load-order {orderDetails, preOrderType}: the order as priced now. */
    fun loadOrder(call: Call, user: User): Reply {
        if (!preOrderTypeOk(call.jsonString("preOrderType"))) return Replies.fail(Replies.BAD_REQUEST, "下单类型有误")
        val (lines, error) = wanted(call.json.get("orderDetails")?.takeIf { it.isJsonArray }?.asJsonArray)
        if (error != null) return Replies.fail(Replies.BAD_REQUEST, error)
        val total = lines.fold(money("0")) { sum, it -> sum + it.sku.price * BigDecimal(it.count) }
        val freight = money("0")
        return Replies.ok(
            linkedMapOf(
                "orderInfoVo" to linkedMapOf(
                    "userCouponId" to null,
                    "orderDetailList" to lines.map {
                        linkedMapOf(
                            "productId" to it.product.id.toString(),
                            "attrValueId" to it.sku.id.toString(),
                            "productName" to it.product.storeName,
                            "image" to it.sku.image,
                            "sku" to it.sku.text.takeIf { text -> text.isNotEmpty() },
                            "price" to it.sku.price.text(),
                            "payNum" to it.count
                        )
                    },
                    "proTotalFee" to total.text(),
                    "freightFee" to freight.text(),
                    "couponFee" to null,
                    "payFee" to (total + freight).text()
                )
            )
        )
    }

    /**
     * POST /api/app/order/create {addressId, payChannel, payType, ..., preOrderRequest{orderDetails,
     * preOrderType}}: an unpaid order to the user's address; the stock is held for it and the cart
     * rows it was made from leave the cart.
     */
    fun create(call: Call, user: User): Reply {
        val address = state.addresses.firstOrNull { it.uid == user.uid && it.id.toString() == call.jsonString("addressId") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "请选择收货地址")
        val pre = call.json.get("preOrderRequest")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return Replies.fail(Replies.BAD_REQUEST, "请选择要购买的商品")
        if (!preOrderTypeOk(pre.string("preOrderType"))) return Replies.fail(Replies.BAD_REQUEST, "下单类型有误")
        val (wanted, error) = wanted(pre.get("orderDetails")?.takeIf { it.isJsonArray }?.asJsonArray)
        if (error != null) return Replies.fail(Replies.BAD_REQUEST, error)
        val id = data.newOrderId()
        val order = Order(
            id = id,
            orderNo = "OD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + "%04d".format(id),
            uid = user.uid,
            lines = wanted.map { OrderLine(data.newLineId(), it.product, it.sku.id.toString(), it.sku.price, it.count, it.sku) },
            addressId = address.id,
            realName = address.realName,
            phone = address.phone,
            address = fullAddress(address),
            createTime = OrderData.now()
        )
        order.lines.forEach { it.sku!!.stock -= it.count }
        val cartIds = wanted.mapNotNull { it.cartId }.toSet()
        shop.carts.removeAll { it.uid == user.uid && it.id.toString() in cartIds }
        data.orders += order
        return Replies.ok(linkedMapOf("orderNo" to order.orderNo))
    }

    /**
     * GET /api/app/order/list?type&page&limit&keywords: type 0 unpaid, 1 awaiting delivery,
     * 2 awaiting receipt, 3 awaiting review, 4 every paid order, -3 refunds; newest first.
     */
    fun list(call: Call, user: User): Reply {
        val type = call.query("type")?.toIntOrNull() ?: return Replies.fail(Replies.BAD_REQUEST, "订单类型有误")
        val keywords = call.query("keywords")?.trim().orEmpty()
        val mine = data.orders.filter { it.uid == user.uid && !it.cancelled && !it.deleted }
        val ofType = when (type) {
            0 -> mine.filter { !it.paid }
            1, 2, 3 -> mine.filter { it.paid && it.refundStatus == 0 && it.status == type - 1 }
            4 -> mine.filter { it.paid }
            -3 -> mine.filter { it.paid && it.refundStatus != 0 }
            else -> return Replies.fail(Replies.BAD_REQUEST, "订单类型有误")
        }
        val found = ofType
            .filter { keywords.isEmpty() || it.orderNo.contains(keywords) || it.lines.any { l -> l.product.storeName.contains(keywords) } }
            .sortedByDescending { it.id }
        val paging = call.paging()
        return Replies.ok(
            linkedMapOf(
                "totalPage" to (found.size + paging.limit - 1) / paging.limit,
                "list" to paging.of(found).map { order ->
                    linkedMapOf(
                        "id" to order.id,
                        "orderId" to order.orderNo,
                        "status" to order.status,
                        "refundStatus" to order.refundStatus,
                        "refundReason" to order.refundReason,
                        "payPrice" to order.payPrice.text(),
                        "deliveryId" to order.deliveryId,
                        "orderInfoList" to order.lines.map(::lineShape)
                    )
                }
            )
        )
    }

    /** GET /api/app/order/detail/{orderId}: the order with this number, with its tracking steps. */
    fun detail(call: Call, user: User): Reply {
        val order = data.order(user.uid, call.pathParam("orderId"))?.takeIf { !it.deleted }
            ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        return Replies.ok(
            linkedMapOf(
                "orderId" to order.orderNo,
                "status" to order.status,
                "orderInfoList" to order.lines.map(::lineShape),
                "realName" to order.realName,
                "userPhone" to order.phone,
                "userAddress" to order.address,
                "proTotalPrice" to order.goodsTotal.text(),
                "freightPrice" to order.freight.text(),
                "payPrice" to order.payPrice.text(),
                "payTransactionNumber" to order.transactionNo,
                "createTime" to order.createTime,
                "payTime" to order.payTime,
                "deliverTime" to order.deliverTime,
                "deliveryName" to order.deliveryName,
                "deliveryId" to order.deliveryId,
                "courierPhone" to order.courierPhone,
                "express" to linkedMapOf(
                    "list" to order.tracking.map { (status, time) -> linkedMapOf("status" to status, "time" to time) }
                )
            )
        )
    }

    /** OrderInfoListEntity. */
    private fun lineShape(line: OrderLine): Map<String, Any?> = linkedMapOf(
        "attrId" to line.attrValueId,
        "cartNum" to line.count,
        "image" to line.image,
        "isReply" to if (line.reviewed) 1 else 0,
        "price" to line.price.text(),
        "productId" to line.product.id.toString(),
        "sku" to line.sku?.text?.takeIf { it.isNotEmpty() },
        "storeName" to line.product.storeName
    )

    private fun byId(call: Call, user: User): Order? =
        data.order(user.uid, (call.query("id") ?: call.jsonString("id"))?.toIntOrNull())?.takeIf { !it.cancelled && !it.deleted }

    /** POST /api/app/order/cancel?id: an unpaid order is cancelled and its stock given back. */
    fun cancel(call: Call, user: User): Reply {
        val order = byId(call, user) ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        if (order.paid) return Replies.fail(Replies.BAD_REQUEST, "订单已支付，不能取消")
        order.cancelled = true
        order.lines.forEach { line -> line.sku?.let { it.stock += line.count } ?: run { line.product.stock += line.count } }
        return Replies.ok(true)
    }

    /** POST /api/app/order/del?id: a finished or refunded order leaves the user's lists. */
    fun delete(call: Call, user: User): Reply {
        val order = byId(call, user) ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        if (!(order.paid && (order.status == 3 || order.refundStatus == 2))) {
            return Replies.fail(Replies.BAD_REQUEST, "该订单不能删除")
        }
        order.deleted = true
        return Replies.ok(true)
    }

    /** POST /api/app/order/take?id (or body {id}): a shipped order is received and awaits review. */
    fun take(call: Call, user: User): Reply {
        val order = byId(call, user) ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        if (!order.paid || order.status != 1 || order.refundStatus != 0) {
            return Replies.fail(Replies.BAD_REQUEST, "订单不是待收货状态")
        }
        order.status = 2
        order.tracking.add(0, "已签收" to OrderData.now())
        return Replies.ok(true)
    }

    /** POST /api/app/order/refund {id, uni, text}: a paid order asks for its money back. */
    fun refund(call: Call, user: User): Reply {
        val order = byId(call, user)?.takeIf { it.orderNo == call.jsonString("uni") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        if (!order.paid) return Replies.fail(Replies.BAD_REQUEST, "订单未支付")
        if (order.refundStatus != 0) return Replies.fail(Replies.BAD_REQUEST, "该订单已申请过退款")
        val reason = call.jsonString("text")?.trim().orEmpty()
        if (reason.isEmpty()) return Replies.fail(Replies.BAD_REQUEST, "请填写退款原因")
        order.refundStatus = 1
        order.refundReason = reason
        return Replies.ok(true)
    }

    /** POST /api/app/order/updateAddress {addressId, orderId}: an order not yet shipped goes to another of the user's addresses. */
    fun updateAddress(call: Call, user: User): Reply {
        val order = data.order(user.uid, call.jsonString("orderId"))?.takeIf { !it.cancelled && !it.deleted }
            ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        val address = state.addresses.firstOrNull { it.uid == user.uid && it.id.toString() == call.jsonString("addressId") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "地址不存在")
        if (!order.unshipped) return Replies.fail(Replies.BAD_REQUEST, "订单已发货，不能修改地址")
        order.addressId = address.id
        order.realName = address.realName
        order.phone = address.phone
        order.address = fullAddress(address)
        return Replies.ok(true)
    }

    /**
     * POST /api/app/order/comment {comment, pics?, productId, orderNo, productScore, serviceScore}:
     * a received order's product is reviewed, and the review joins the product's comments (the
     * shop's reply/list); when every line is reviewed, the order is finished.
     */
    fun comment(call: Call, user: User): Reply {
        val order = data.order(user.uid, call.jsonString("orderNo"))?.takeIf { !it.cancelled && !it.deleted }
            ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        if (!order.paid || order.status != 2) return Replies.fail(Replies.BAD_REQUEST, "订单不是待评价状态")
        val line = order.lines.firstOrNull { it.product.id.toString() == call.jsonString("productId") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "订单中没有该商品")
        if (line.reviewed) return Replies.fail(Replies.BAD_REQUEST, "该商品已评价")
        val text = call.jsonString("comment")?.trim().orEmpty()
        if (text.isEmpty()) return Replies.fail(Replies.BAD_REQUEST, "请填写评价内容")
        val productScore = call.jsonString("productScore")?.toIntOrNull()
        val serviceScore = call.jsonString("serviceScore")?.toIntOrNull()
        if (productScore !in 1..5 || serviceScore !in 1..5) return Replies.fail(Replies.BAD_REQUEST, "评分须在1到5之间")
        val pics = call.jsonString("pics").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        line.reviewed = true
        data.reviews += Review(
            data.newReviewId(), user.uid, line.product.id, order.orderNo, text, pics,
            productScore!!, serviceScore!!, OrderData.now()
        )
        shop.reviews += ProductReview(line.product.id, user.nickname, user.avatar, productScore!!, text, OrderData.now())
        if (order.lines.all { it.reviewed }) order.status = 3
        return Replies.ok("评价成功")
    }

    companion object {
        fun fullAddress(address: Address): String = address.province + address.city + address.district + address.detail
    }
}
