/*
 * Forwards product-detail requests to ShopService one to one. The exception is getShopCommentList,
 * which builds its own paged query.
 */
package com.brilano.shop.repository

import com.brilano.base.BaseResultData
import com.brilano.base.Constant
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.shop.service.ShopService
import okhttp3.RequestBody
import retrofit2.http.QueryMap

class ShopDetailRepository(private val api: ShopService) {

    suspend fun getShopDetail(productId: String?) = api.getShopDetail(productId)

    suspend fun getRecommendList(@QueryMap map: Map<String, String>?) =
        api.getRecommendList(map)


    suspend fun getCollectShop(params: RequestBody?) = api.getCollectShop(params)

    suspend fun getUnCollectShop(params: RequestBody?) = api.getUnCollectShop(params)

    /**
     * Builds a fresh query on each call, with type fixed to "0", limit from Constant.PAGE_LIMIT
     * and page as given, defaulting to 1. For example, page 3 sends page=3 with the same limit,
     * while id goes as a separate argument.
     */
    suspend fun getShopCommentList(id: String?, page: Int = 1): BaseResultData<ShopCommentOutEntity>? {
        val params: MutableMap<String, String> = HashMap()
        params["type"] = "0"
        params["limit"] = "${Constant.PAGE_LIMIT}"
        params["page"] = page.toString()
        return api.getShopCommentList(id,params)
    }

    suspend fun getShopDetailComment(id: String?) =api.getShopDetailComment(id)

    suspend fun getShopCarSum(params: Map<String, String>?) =
        api.getShopCarSum(params)

    suspend fun getAddShopCar(params: RequestBody?) = api.getAddShopCar(params)

    suspend fun getDefaultAddress(params: Map<String, String>?) =
        api.getDefaultAddress(params)

    suspend fun getPreOrder(params: RequestBody?) =
        api.getPreOrder(params)
}
