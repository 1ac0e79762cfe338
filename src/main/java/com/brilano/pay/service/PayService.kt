package com.brilano.pay.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.pay.entity.MonthPayRecallEntity
import com.brilano.pay.entity.ShopPayEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 支付相关接口
 * */
interface PayService {

    /**
     * 创建支付订单
     * */
    @POST("/api/app/order/create")
    suspend fun getCreateOrder(@Body body: RequestBody?): BaseResultData<OrderNoResultEntity>?

    /**
     * 支付订单
     * */
    @POST("/api/app/pay/payment")
    suspend fun getPayOrder(@Body body: RequestBody?): BaseResultData<ShopPayEntity>?

    /**
     * 海南星级通额度还款详情接口
     * */
    @GET("/api/app/user-credit/user-credit")
    suspend fun getUserCreditDetail(
        @QueryMap map: Map<String, String>?
    ): BaseResultData<UserCreditEntity>?

    /**
     * 海南星级通额度---还款
     * */
    @POST("/api/app/user-credit/repayment")
    suspend fun getRecallMonthMoney(@Body body: RequestBody?): BaseResultData<MonthPayRecallEntity>?
}
