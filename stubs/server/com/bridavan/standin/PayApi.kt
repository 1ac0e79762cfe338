// Part of the backend stand-in (see BackendStandIn.kt): the cashier's payments and repayment.
package com.bridavan.standin

import java.math.BigDecimal
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/**
 * One payment the server made: for an order (orderNo) or for a credit bill (billId). Wallet and
 * credit payments are settled at once; an Alipay or WeChat payment waits for the channel's notice
 * of payment, which never comes here (no channel is reachable), so it stays "waiting".
 */
class Payment(
    val paymentNo: String,
    val uid: Int,
    val payType: String,
    val payChannel: String,
    val amount: BigDecimal,
    val orderNo: String? = null,
    val billId: String? = null,
    val stages: Int? = null,
    var status: String = "waiting",
    val createTime: String = OrderData.now()
)

/**
 * The pay area's state: the payments and the merchant's signing key. The orders are the order
 * area's (OrderData); a settled payment marks its order paid there.
 */
class PayData {
    val payments = mutableListOf<Payment>()
    private var nextPayment = 1

    /** The merchant's ids at Alipay and WeChat, and the key the server signs pay requests with. */
    val alipayAppId = "2021000100000001"
    val wxAppId = "wx5f1c0a0d2b7e4a01"
    val wxMerchantId = "1600000001"
    private val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    fun newPaymentNo(): String = "PAY" + LocalDateTime.now().format(DAY) + (nextPayment++).toString().padStart(6, '0')

    /** SHA256withRSA (Alipay's RSA2, WeChat's v3 signature), Base64. */
    fun sign(content: String): String = Signature.getInstance("SHA256withRSA").run {
        initSign(key.private)
        update(content.toByteArray(Charsets.UTF_8))
        Base64.getEncoder().encodeToString(sign())
    }

    companion object {
        private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")
    }
}

/** The cashier (PayService): pay/payment and user-credit/repayment. Every handler here needs a user. */
class PayApi(private val state: BackendState) {

    private val data: PayData get() = state.area { PayData() }
    private val orders: OrderData get() = state.area { OrderData() }

    /**
     * POST /api/app/pay/payment {from, orderNo, payChannel, payType, stagesNumber?, payPassword?}
     * (ShopPayEntity). payType yue takes the wallet balance and credit the monthly credit line:
     * both settle the order at once. alipay, alipay_stages (3, 6 or 12 stages) and weixin make a
     * waiting payment and answer the signed Alipay order string or the WeChat pay request.
     */
    fun payment(call: Call, user: User): Reply {
        val order = orders.order(user.uid, call.jsonString("orderNo"))?.takeIf { !it.deleted }
            ?: return Replies.fail(Replies.BAD_REQUEST, "订单不存在")
        if (order.paid) return Replies.fail(Replies.BAD_REQUEST, "订单已支付")
        if (order.cancelled) return Replies.fail(Replies.BAD_REQUEST, "订单已取消")
        val payType = call.jsonString("payType")
        val channel = call.jsonString("payChannel").orEmpty()
        return when (payType) {
            "yue" -> {
                if (user.money < order.payPrice) return Replies.fail(Replies.BAD_REQUEST, "余额不足")
                user.money -= order.payPrice
                settle(order, user, payType, channel)
            }
            "credit" -> {
                if (!user.credit.openMonthPay) return Replies.fail(Replies.BAD_REQUEST, "暂未开通月付额度")
                if (user.credit.usableAmount < order.payPrice) return Replies.fail(Replies.BAD_REQUEST, "月付额度不足")
                state.area { MineData() }.spend(user, order.lines.joinToString("、") { it.product.storeName }, order.payPrice)
                settle(order, user, payType, channel)
            }
            "alipay", "alipay_stages" -> {
                val stages = if (payType == "alipay") null else call.jsonString("stagesNumber")?.toIntOrNull()
                if (payType == "alipay_stages" && stages !in HB_STAGES) {
                    return Replies.fail(Replies.BAD_REQUEST, "分期数只能是3、6或12期")
                }
                val payment = waiting(user, payType, channel, order.payPrice, orderNo = order.orderNo, stages = stages)
                Replies.ok(payAnswer(payment, alipayRequest = alipayOrder(payment, "订单" + order.orderNo)))
            }
            "weixin" -> {
                val payment = waiting(user, payType, channel, order.payPrice, orderNo = order.orderNo)
                Replies.ok(payAnswer(payment, jsConfig = wxPayRequest(payment)))
            }
            else -> Replies.fail(Replies.BAD_REQUEST, "不支持的支付方式")
        }
    }

    /**
     * POST /api/app/user-credit/repayment {billMonthItem, money, payChannel} (MonthPayRecallEntity):
     * pays back part or all of the unpaid credit bill through Alipay ("alipay") or WeChat
     * ("weixinAppAndroid"). The payment waits for the channel; the bill is paid down only then.
     */
    fun repayment(call: Call, user: User): Reply {
        val bill = user.credit.lastBill?.takeIf { it.id == call.jsonString("billMonthItem") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "账单不存在")
        val money = call.jsonString("money")?.toBigDecimalOrNull()?.let { money(it.toPlainString()) }
        if (money == null || money.signum() <= 0) return Replies.fail(Replies.BAD_REQUEST, "还款金额有误")
        if (money > bill.unpaid) return Replies.fail(Replies.BAD_REQUEST, "还款金额不能高于" + bill.unpaid.text() + "元")
        return when (val channel = call.jsonString("payChannel")) {
            "alipay", "appAliPay" -> {
                val payment = waiting(user, "repayment", channel, money, billId = bill.id)
                Replies.ok(payAnswer(payment, alipayRequest = alipayOrder(payment, "账单" + bill.month + "还款")))
            }
            "weixinAppAndroid" -> {
                val payment = waiting(user, "repayment", channel, money, billId = bill.id)
                Replies.ok(payAnswer(payment, jsConfig = wxPayRequest(payment)))
            }
            else -> Replies.fail(Replies.BAD_REQUEST, "不支持的还款方式")
        }
    }

    private fun settle(order: Order, user: User, payType: String, channel: String): Reply {
        val payment = Payment(data.newPaymentNo(), user.uid, payType, channel, order.payPrice, orderNo = order.orderNo, status = "paid")
        data.payments += payment
        orders.markPaid(order, payType, payment.paymentNo)
        return Replies.ok(payAnswer(payment))
    }

    private fun waiting(
        user: User, payType: String, channel: String, amount: BigDecimal,
        orderNo: String? = null, billId: String? = null, stages: Int? = null
    ): Payment = Payment(data.newPaymentNo(), user.uid, payType, channel, amount, orderNo, billId, stages)
        .also { data.payments += it }

    private fun payAnswer(payment: Payment, alipayRequest: String? = null, jsConfig: Any? = null) = linkedMapOf(
        "paymentNo" to payment.paymentNo,
        "orderNo" to payment.orderNo,
        "payType" to payment.payType,
        "status" to payment.status,
        "alipayRequest" to alipayRequest,
        "jsConfig" to jsConfig
    )

    /**
     * The order string the Alipay SDK's PayTask takes (alipay.trade.app.pay): the parameters in
     * key order, each value URL-encoded, signed with RSA2 over the unencoded "k=v&..." text.
     * Huabei instalments go in extend_params.
     */
    private fun alipayOrder(payment: Payment, subject: String): String {
        val biz = linkedMapOf<String, Any>(
            "out_trade_no" to payment.paymentNo,
            "total_amount" to payment.amount.text(),
            "subject" to subject,
            "product_code" to "QUICK_MSECURITY_PAY"
        )
        payment.stages?.let { biz["extend_params"] = mapOf("hb_fq_num" to it.toString(), "hb_fq_seller_percent" to "0") }
        val params = sortedMapOf(
            "app_id" to data.alipayAppId,
            "biz_content" to Replies.gson.toJson(biz),
            "charset" to "utf-8",
            "method" to "alipay.trade.app.pay",
            "sign_type" to "RSA2",
            "timestamp" to payment.createTime,
            "version" to "1.0"
        )
        val sign = data.sign(params.entries.joinToString("&") { "${it.key}=${it.value}" })
        return (params + ("sign" to sign)).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
    }

    /** The fields of a WeChat PayReq (ShopPayEntity.JsConfig), signed as WeChat's v3 APP pay asks. */
    private fun wxPayRequest(payment: Payment): Map<String, String> {
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val nonceStr = UUID.randomUUID().toString().replace("-", "")
        val prepayId = "wx" + payment.paymentNo
        return linkedMapOf(
            "appId" to data.wxAppId,
            "partnerid" to data.wxMerchantId,
            "prepayId" to prepayId,
            "nonceStr" to nonceStr,
            "timeStamp" to timeStamp,
            "packages" to "Sign=WXPay",
            "paySign" to data.sign("${data.wxAppId}\n$timeStamp\n$nonceStr\n$prepayId\n")
        )
    }

    private companion object {
        val HB_STAGES = setOf(3, 6, 12)
    }
}
