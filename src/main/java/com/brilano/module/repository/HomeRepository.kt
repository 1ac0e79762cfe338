/*
 * Passes home-screen queries and the profile edit straight through to HomeService, returning the
 * wrapped result unchanged. The Retrofit annotations on these parameters have no effect here.
 * Retrofit reads them only on the service interface, which is where map is placed in the query
 * string and body in the request body.
 */
package com.brilano.module.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.module.service.HomeService
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.QueryMap

class HomeRepository(private val api: HomeService)  {

    suspend fun getHomeData(@QueryMap map: Map<String, String>?): BaseResultData<HomeTitleDataEntity> {
        return api.getHomeData(map)
    }

    suspend fun getHomeRecommendList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity> {
        return api.getHomeRecommendList(map)
    }

    suspend fun getSortShopList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity> {
        return api.getSortShopList(map)
    }

    /**
     * Posts to the same edit path as AuthRepository.getPhoneLogin.
     */
    suspend fun getUpdateUserInfo(@Body body: RequestBody?): BaseResultData<Any> {
        return api.getUpdateUserInfo(body)
    }

}
