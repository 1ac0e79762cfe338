package com.brilano.mine.entity

/**
 * One withdrawal record. extractType is "alipay", "bank" or "weixin"; status 0 is under review,
 * 1 paid, anything else rejected.
 */
class WithDrawRecord(
    var extractType: String? = null,
    var alipayCode: String? = null,
    var bankName: String? = null,
    var wechat: String? = null,
    var createTime: String? = null,
    var extractPrice: String? = null,
    var item: String? = null,
    var status: Int? = null
)
