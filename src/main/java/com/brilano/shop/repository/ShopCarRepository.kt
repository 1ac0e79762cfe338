/*
 * Passes shopping-cart requests straight to ShopService with no caching, mapping or error
 * handling, so callers get whatever each suspend call returns or throws.
 */
package com.brilano.shop.repository

import com.brilano.shop.service.ShopService
import okhttp3.RequestBody
import retrofit2.http.QueryMap

class ShopCarRepository(private val api: ShopService) {

    suspend fun getShopCarList(params: Map<String, String>?) =
        api.getShopCarList(params)

    suspend fun getAddShopCar(params: RequestBody?) =
        api.getAddShopCar(params)

    suspend fun getJShopCar(params: RequestBody?) =
        api.getJShopCar(params)

    suspend fun getRecommendList(@QueryMap map: Map<String, String>?) =
        api.getRecommendList(map)

    suspend fun getUpdateShopCarSum(params: Map<String, String>?) =
        api.getUpdateShopCarSum(params)

    suspend fun getPreOrder(params: RequestBody?) = api.getPreOrder(params)

    /**
     * Overloads the map version above; a bare null argument matches both and is ambiguous, so it
     * needs a typed value.
     */
    suspend fun getUpdateShopCarSum(params: RequestBody?) = api.getUpdateShopCarSum(params)

}
