package com.brilano.pay.interfaces

import android.app.Activity
import com.brilano.common.entity.UserCreditEntity

// 支付任务
interface PayShopTask {
    /**
     * 用户消费者详情
     * */
    fun userCreditDetail(callback: (result: UserCreditEntity?) -> Unit)

    /**
     * 微信支付开通
     * */
    fun wxPay(
        activity: Activity?,
        orderNo: String?,
        orderId:String?,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * 月结支付
     * */
    fun monthPay(
        activity: Activity?,
        orderNo: String?,
        password:String?,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * 撤销月结支付
     * */
    fun recallCredit(
        activity: Activity?,
        billMonthItem: String?,
        money:String?,
        payChannel:String?,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * 下单支付
     * */
    fun payOrder(
        activity: Activity?,
        orderNo: String?,
        orderId:String?,
        payType:Int,
        password:String?,
        stageNum:Int,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * 支付宝正常支付
     * */
    fun aliPay(
        activity: Activity?,
        orderNo: String?,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * 支付宝花呗分期支付
     * */
    fun aliPayHb(
        activity: Activity?,
        orderNo: String?,
        stageNum:Int,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * app包支付付款操作接口
     * */
    fun appPay(
        activity: Activity?,
        orderNo: String?,
        password:String?,
        callback: (boolean: Boolean) -> Unit,)

    /**
     * 取消异步任务
     * */
    fun cancel()
}
