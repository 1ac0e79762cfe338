/*
 * Forwards OrderService calls for order listing, cancel, delete, receipt, refund, address edits
 * and hot products, returning each BaseResultData unchanged.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.RequestBody
import retrofit2.http.QueryMap

class OrderRepository(private val api: OrderService) {

    suspend fun getOrderList(map: Map<String, String>?) = api.getOrderList(map)

    suspend fun getSaveAddress(body: RequestBody?) = api.getSaveAddress(body)

    suspend fun getCancelOrder(map: Map<String, String>?) = api.getCancelOrder(map)

    suspend fun getUpdateOrderAddress(body: RequestBody?) = api.getUpdateOrderAddress(body)

    suspend fun getUpdateDefaultAddress(body: RequestBody?) = api.getUpdateDefaultAddress(body)

    suspend fun getDeleteOrder(map: Map<String, String>?) = api.getDeleteOrder(map)

    suspend fun getTakeOrder(map: Map<String, String>?) = api.getTakeOrder(map)

    suspend fun getOrderRefund(body: RequestBody?) = api.getOrderRefund(body)

    suspend fun getRecommendList(@QueryMap map: Map<String, String>?) = api.getRecommendList(map)

    /**
     * Overloads getTakeOrder above by argument type. Both reach the same take endpoint, one
     * sending the map as query parameters and the other a request body. Because of this, a bare
     * null argument cannot choose between them.
     */
    suspend fun getTakeOrder(body: RequestBody?) = api.getTakeOrder(body)
}
