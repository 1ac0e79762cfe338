/*
 * Declares the Retrofit endpoints for orders, cart, addresses, image upload and hot products, each
 * a suspend function whose result Retrofit converts into BaseResultData of the named entity. The
 * order module's repositories call these directly and pass maps, ids and request bodies through
 * unchanged, so the argument shapes here are what callers must build. Several endpoints, such as
 * saving an address and setting the default address, are reachable from more than one repository.
 * Every path starts with a slash, so Retrofit resolves it at the host root and ignores any path on
 * the base URL.
 */
package com.brilano.order.service

import cn.addapp.pickers.entity.Province
import com.brilano.base.BaseResultData
import com.brilano.common.entity.CommonPageEntity
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.entity.UploadEntity
import com.brilano.order.entity.ConfigOrderOutEntity
import com.brilano.order.entity.ConfigOrderPriceEntity
import com.brilano.order.entity.OrderDetailEntity
import com.brilano.order.entity.OrderOutEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OrderService {

    //获取订单列表
    @GET("/api/app/order/list")
    suspend fun getOrderList(@QueryMap map: Map<String, String>?): BaseResultData<OrderOutEntity?>

    //获取订单详情
    @GET("/api/app/order/detail/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: String?): BaseResultData<OrderDetailEntity?>

    //上传图片
    @Multipart
    @POST("/api/app/user/upload/image")
    suspend fun getUploadImage(@Part image: MultipartBody.Part?): BaseResultData<UploadEntity?>

    //取消订单
    @POST("/api/app/order/cancel")
    suspend fun getCancelOrder(@QueryMap map: Map<String, String>?): BaseResultData<Boolean?>

    //删除订单
    @POST("/api/app/order/del")
    suspend fun getDeleteOrder(@QueryMap map: Map<String, String>?): BaseResultData<Boolean?>

    //是否确认收货
    @POST("/api/app/order/take")
    suspend fun getTakeOrder(@QueryMap map: Map<String, String>?): BaseResultData<Boolean?>

    //申请退款
    @POST("/api/app/order/refund")
    suspend fun getOrderRefund(@Body body: RequestBody?): BaseResultData<Boolean?>

    //加入购物车
    @POST("/api/app/cart/save")
    suspend fun getAddShopCar(@Body body: RequestBody?): BaseResultData<ShopAddCarEntity?>

    //评价订单
    @POST("/api/app/order/comment")
    suspend fun getCommentOrder(@Body body: RequestBody?): BaseResultData<String?>

    //获取地址列表
    @GET("/api/app/address/list")
    suspend fun getAddressList(@QueryMap map: Map<String, String>?): BaseResultData<CommonPageEntity<List<ShopAddressEntity>>?>

    //获取地址详情
    @GET("/api/app/address/detail/{id}")
    suspend fun getAddressDetail(@Path("id") id: String?): BaseResultData<ShopAddressEntity?>

    //修改订单地址
    @POST("/api/app/order/updateAddress")
    suspend fun getUpdateOrderAddress(@Body body: RequestBody?): BaseResultData<Boolean?>

    //设置默认地址
    @POST("/api/app/address/default/set")
    suspend fun getUpdateDefaultAddress(@Body body: RequestBody?): BaseResultData<ShopAddressEntity?>

    //删除地址
    @POST("/api/app/address/del")
    suspend fun getDeleteAddress(@Body body: RequestBody?): BaseResultData<String?>

    //保存修改地址
    @POST("/api/app/address/edit")
    suspend fun getSaveAddress(@Body body: RequestBody?): BaseResultData<ShopAddressEntity?>

    //获取城市列表
    @GET("/api/app/address/list/tree")
    suspend fun getCityList(@QueryMap map: Map<String, String>?): BaseResultData<List<Province>?>

    //删除购物车商品
    @POST("/api/app/cart/delete")
    suspend fun getJShopCar(@Body body: RequestBody?): BaseResultData<String?>

    //更新购物车数量
    @POST("/api/app/cart/num")
    suspend fun getUpdateShopCarSum(@QueryMap map: Map<String, String>?): BaseResultData<String?>

    //计算订单价格
    @POST("/api/app/order/computed/price")
    suspend fun getOrderPrice(@Body body: RequestBody?): BaseResultData<ConfigOrderPriceEntity?>

    //提交订单
    @POST("/api/app/order/create")
    suspend fun getCreateOrder(@Body body: RequestBody?): BaseResultData<OrderNoResultEntity?>

    //加载订单
    @POST("/api/app/order/v2/load-order")
    suspend fun getLoadOrder(@Body body: RequestBody?): BaseResultData<ConfigOrderOutEntity?>

    //加载预下单
    @GET("/api/app/order/load/pre/{preOrderNo}")
    suspend fun getLoadPreOrder(@Path("preOrderNo") preOrderNo: String?): BaseResultData<ConfigOrderOutEntity?>

    //获取默认地址
    @GET("/api/app/address/default")
    suspend fun getDefaultAddress(@QueryMap map: Map<String, String>?): BaseResultData<ShopAddressEntity?>

    //获取热卖商品
    @GET("/api/app/product/hot")
    suspend fun getRecommendList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity?>

    //是否确认收货
    @POST("/api/app/order/take")
    suspend fun getTakeOrder(@Body body: RequestBody?): BaseResultData<Boolean?>

}
