/*
 * Declares the Retrofit endpoints behind the home screen. Index data, premium list and ranking are
 * GET calls whose map entries become query parameters. The profile edit posts the caller's
 * RequestBody to the same path that AuthService maps getPhoneLogin to.
 */
package com.brilano.module.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity
import com.brilano.module.entity.HomeTitleDataEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface HomeService {

    @GET("/api/app/index/data")
    suspend fun getHomeData(@QueryMap map: Map<String, String>?): BaseResultData<HomeTitleDataEntity>

    /**
     * Returns the same ShopOutEntity type as the ranking call below.
     */
    @GET("/api/app/index/premiumList")
    suspend fun getHomeRecommendList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity>

    // 排行榜
    @GET("/api/app/index/ranking")
    suspend fun getSortShopList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity>

    // 修改用户信息
    @POST("/api/app/user/user/edit")
    suspend fun getUpdateUserInfo(@Body body: RequestBody?): BaseResultData<Any>

}
