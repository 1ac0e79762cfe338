package com.brilano.pay.entity

/**
 * The map PayTask.payV2 returns, read by key. resultStatus "9000" means paid; result is the
 * signed reply to verify; memo is the SDK's message.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
