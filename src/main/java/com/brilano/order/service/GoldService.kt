/*
 * Declares the Retrofit endpoints for gold recycling. Retrofit generates the implementation, and
 * each call suspends until the response is converted to BaseResultData. These paths have no
 * leading slash, so they resolve under the base URL's path rather than at the host root.
 */
package com.brilano.order.service

import com.brilano.base.BaseResultData
import com.brilano.order.entity.GoldOutEntity
import com.brilano.order.entity.GoldRecycleEntity
import com.brilano.order.entity.PhoneRecycleEntity
import com.brilano.order.entity.RecycleShopEntity
import com.brilano.order.entity.RecycleShopOutEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface GoldService {

    //金价回收
    @GET("api/app/front/gold/recycle/product-info")
    suspend fun getCanRecycleOrder(@QueryMap map: Map<String, String>?): BaseResultData<GoldOutEntity?>

    //提交金价回收
    @POST("api/app/front/gold/recycle/complete/{id}")
    suspend fun getRecycleOrder(@Path("id") id:String?,@Body body: RequestBody?): BaseResultData<GoldRecycleEntity?>

    //取消金价回收
    @POST("api/app/front/gold/recycle/cancel/{id}")
    suspend fun getCancelRecycleOrder(@Path("id") id:String?): BaseResultData<String?>

    //回收订单列表
    @GET("api/app/front/gold/recycle/list")
    suspend fun getRecycleOrderList(@QueryMap map: Map<String, String>?): BaseResultData<RecycleShopOutEntity?>

    //预约回收
    @POST("api/app/front/gold/recycle/phone/submit")
    suspend fun getPhoneRecycleOrder(@Body body: RequestBody?): BaseResultData<PhoneRecycleEntity?>

    //回收订单查看详情
    @GET("api/app/front/gold/recycle/detail/{id}")
    suspend fun getRecycleOrderDetail(@Path("id") id:String?): BaseResultData<RecycleShopEntity?>

}
