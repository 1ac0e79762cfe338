/*
 * Declares the shop's HTTP endpoints as a Retrofit interface, covering categories,
 * recommendations, product lists, product detail and reviews, the cart, favourites, pre-order and
 * the default address. Each call is a suspend function, so callers run it inside a coroutine, and
 * each returns the response parsed into BaseResultData around that endpoint's entity type. Reads
 * pass filters as a query map or a path id, while most writes send a RequestBody that the caller
 * has already built.
 */
package com.brilano.shop.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.entity.ShopCommentDetailEntity
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.shop.entity.ShopOutCarEntity
import com.brilano.shop.entity.ShopSortEntity
import com.brilano.shop.entity.ShopSortShopEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation at runtime. Every path starts with a slash, so it resolves
 * against the host root of the base URL and drops any path segment that the base URL carries.
 */
interface ShopService {
    //获取商品分类
    @GET("/api/app/category/list")
    suspend fun getSortList(@QueryMap map: Map<String, String>?): BaseResultData<ShopSortEntity>

    //获取美品推荐列表
    @GET("/api/app/product/hot")
    suspend fun getRecommendList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity>

    //获取商品列表
    @GET("/api/app/products")
    suspend fun getShopList(@QueryMap map: Map<String, String>?): BaseResultData<ShopSortShopEntity>

    //获取商品详情
    @GET("/api/app/product/detail/{id}")
    suspend fun getShopDetail(@Path("id") id: String?): BaseResultData<ShopDetailEntity>

    //获取商品评价
    @GET("/api/app/reply/product/{id}")
    suspend fun getShopDetailComment(@Path("id") id: String?): BaseResultData<ShopCommentDetailEntity>

    //获取购物车商品列表
    @GET("/api/app/cart/list")
    suspend fun getShopCarList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutCarEntity>

    //从购物车删除商品
    @POST("/api/app/cart/delete")
    suspend fun getJShopCar(@Body body: RequestBody?): BaseResultData<String>

    //收藏
    @POST("/api/app/collect/add")
    suspend fun getCollectShop(@Body body: RequestBody?): BaseResultData<String>

    /**
     * Removes a favourite. It is the counterpart of getCollectShop above and takes the same kind
     * of body.
     */
    @POST("/api/app/collect/delete")
    suspend fun getUnCollectShop(@Body body: RequestBody?): BaseResultData<String>

    //修改商品数量
    @POST("/api/app/cart/num")
    suspend fun getUpdateShopCarSum(@QueryMap map: Map<String, String>?): BaseResultData<String>

    /**
     * This overload hits the same endpoint as the one above but sends the new count in the request
     * body instead of as query parameters. Kotlin allows both only because their parameter types
     * differ, and the caller's argument type picks which one runs.
     */
    @POST("/api/app/cart/num")
    suspend fun getUpdateShopCarSum(@Body body: RequestBody?): BaseResultData<String>


    //下单结算
    @POST("/api/app/order/pre/order")
    suspend fun getPreOrder(@Body body: RequestBody?): BaseResultData<OrderNoResultEntity>

    //想购物车中添加商品
    @POST("/api/app/cart/save")
    suspend fun getAddShopCar(@Body body: RequestBody?): BaseResultData<ShopAddCarEntity>

    //获取商品评论列表
    @GET("/api/app/reply/list/{id}")
    suspend fun getShopCommentList(
        @Path("id") id: String?,
        @QueryMap map: Map<String, String>?
    ): BaseResultData<ShopCommentOutEntity>

    //获取购物车数量
    @GET("/api/app/cart/count")
    suspend fun getShopCarSum(@QueryMap map: Map<String, String>?): BaseResultData<ShopCarSumEntity>

    //获取默认地址
    @GET("/api/app/address/default")
    suspend fun getDefaultAddress(@QueryMap map: Map<String, String>?): BaseResultData<ShopAddressEntity>

}
