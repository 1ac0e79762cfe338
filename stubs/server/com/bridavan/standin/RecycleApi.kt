// Part of the backend stand-in (see BackendStandIn.kt): gold and phone recycling.
package com.bridavan.standin

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Buy-back of bought goods (GoldService): the user's received order lines that can be sold back,
 * recycle orders made from them, their list by state, detail, cancel, and the parcel sent in.
 * recycleType 1 is gold, 2 a phone; the offer is a share of the price paid. Every handler here
 * needs a user.
 */
class RecycleApi(private val state: BackendState) {

    private val data: OrderData get() = state.area { OrderData() }

    private fun recycleType(value: String?): Int? = value?.toIntOrNull()?.takeIf { it == 1 || it == 2 }

    private fun offer(line: OrderLine, recycleType: Int): BigDecimal =
        (line.amount * OrderData.recycleShare(recycleType)).setScale(2, RoundingMode.HALF_UP)

    private fun mine(user: User, id: String?): RecycleOrder? = data.recycles.firstOrNull { it.uid == user.uid && it.id.toString() == id }

    /** GET .../gold/recycle/product-info?recycleType&page&limit: what the user can sell back (GoldEntity). */
    fun canRecycle(call: Call, user: User): Reply {
        val type = recycleType(call.query("recycleType")) ?: return Replies.fail(Replies.BAD_REQUEST, "回收类型有误")
        val lines = data.recyclableLines(user.uid, type)
        return Replies.ok(linkedMapOf("list" to call.paging().of(lines).map { (order, line) ->
            linkedMapOf(
                "orderId" to order.orderNo,
                "orderInfoId" to line.id.toString(),
                "productName" to line.product.storeName,
                "image" to line.image,
                "sku" to line.sku?.text?.takeIf { it.isNotEmpty() },
                "recyclePrice" to offer(line, type).text()
            )
        }))
    }

    /**
     * POST .../gold/recycle/phone/submit {orderInfoId, alipayAccount, realName, recycleType}: a
     * recycle order for one of the user's recyclable lines, paid out to that Alipay account.
     */
    fun submit(call: Call, user: User): Reply {
        val type = recycleType(call.jsonString("recycleType")) ?: return Replies.fail(Replies.BAD_REQUEST, "回收类型有误")
        val lineId = call.jsonString("orderInfoId")?.takeIf { it.isNotEmpty() }
            ?: return Replies.fail(Replies.BAD_REQUEST, "请选择购物订单")
        val realName = call.jsonString("realName")?.trim().orEmpty()
        val account = call.jsonString("alipayAccount")?.trim().orEmpty()
        if (realName.isEmpty()) return Replies.fail(Replies.BAD_REQUEST, "请填写支付宝姓名")
        if (account.isEmpty()) return Replies.fail(Replies.BAD_REQUEST, "请填写支付宝账号")
        val (order, line) = data.recyclableLines(user.uid, type).firstOrNull { it.second.id.toString() == lineId }
            ?: return Replies.fail(Replies.BAD_REQUEST, "该订单不能回收")
        val id = data.newRecycleId()
        val recycle = RecycleOrder(
            id, "HS%08d".format(id), user.uid, type, order, line, offer(line, type), realName, account, OrderData.now()
        )
        data.recycles += recycle
        return Replies.ok(linkedMapOf("id" to recycle.id.toString()))
    }

    /**
     * POST .../gold/recycle/complete/{id} {alipayAccount, orderInfoId, realName, senderName?,
     * senderPhone?, expressNumber?, goldWeight?}: the parcel is sent in; the order goes to checking.
     */
    fun complete(call: Call, user: User): Reply {
        val recycle = mine(user, call.pathParam("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "回收订单不存在")
        if (recycle.status != 1) return Replies.fail(Replies.BAD_REQUEST, "回收订单不是待回收状态")
        if (call.jsonString("orderInfoId") != recycle.line.id.toString()) return Replies.fail(Replies.BAD_REQUEST, "回收商品不符")
        recycle.senderName = call.jsonString("senderName")
        recycle.senderPhone = call.jsonString("senderPhone")
        recycle.expressNumber = call.jsonString("expressNumber")
        recycle.goldWeight = call.jsonString("goldWeight")
        recycle.status = 2
        return Replies.ok(linkedMapOf("id" to recycle.id.toString()))
    }

    /** POST .../gold/recycle/cancel/{id}: only while it awaits the parcel. */
    fun cancel(call: Call, user: User): Reply {
        val recycle = mine(user, call.pathParam("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "回收订单不存在")
        if (recycle.status != 1) return Replies.fail(Replies.BAD_REQUEST, "该回收订单不能取消")
        recycle.status = 0
        return Replies.ok("取消成功")
    }

    /** GET .../gold/recycle/list?recycleType&status&page&limit: newest first. */
    fun list(call: Call, user: User): Reply {
        val type = recycleType(call.query("recycleType")) ?: return Replies.fail(Replies.BAD_REQUEST, "回收类型有误")
        val status = call.query("status")?.toIntOrNull()?.takeIf { it in 1..4 }
            ?: return Replies.fail(Replies.BAD_REQUEST, "回收状态有误")
        val found = data.recycles.filter { it.uid == user.uid && it.recycleType == type && it.status == status }
            .sortedByDescending { it.id }
        return Replies.ok(linkedMapOf("list" to call.paging().of(found).map(::shape)))
    }

    /** GET .../gold/recycle/detail/{id}. */
    fun detail(call: Call, user: User): Reply {
        val recycle = mine(user, call.pathParam("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "回收订单不存在")
        return Replies.ok(shape(recycle))
    }

    /** RecycleShopEntity. */
    private fun shape(recycle: RecycleOrder): Map<String, Any?> = linkedMapOf(
        "id" to recycle.id.toString(),
        "orderNo" to recycle.orderNo,
        "recyclePrice" to recycle.recyclePrice.text(),
        "realName" to recycle.realName,
        "alipayAccount" to recycle.alipayAccount,
        "orderInfoResponse" to linkedMapOf(
            "attrId" to recycle.line.attrValueId,
            "cartNum" to recycle.line.count,
            "image" to recycle.line.image,
            "isReply" to if (recycle.line.reviewed) 1 else 0,
            "price" to recycle.line.price.text(),
            "productId" to recycle.line.product.id.toString(),
            "sku" to recycle.line.sku?.text?.takeIf { it.isNotEmpty() },
            "storeName" to recycle.line.product.storeName
        )
    )
}
