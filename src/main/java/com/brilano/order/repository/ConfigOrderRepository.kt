/*
 * Gathers the OrderService calls for loading an order or pre-order, addresses, cart quantity,
 * price calculation and order creation. Each method only forwards to the service, so the order in
 * which these calls are made is left to callers.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.RequestBody

class ConfigOrderRepository(private val api: OrderService) {

    suspend fun getLoadOrder(body: RequestBody?) = api.getLoadOrder(body)

    suspend fun getLoadPreOrder(preOrderNo: String?) = api.getLoadPreOrder(preOrderNo)

    suspend fun getAddressDetail(id: String?) = api.getAddressDetail(id)

    suspend fun getDefaultAddress(map: Map<String, String>?) = api.getDefaultAddress(map)

    suspend fun getUpdateShopCarSum(map: Map<String, String>?) = api.getUpdateShopCarSum(map)

    suspend fun getOrderPrice(body: RequestBody?) = api.getOrderPrice(body)

    suspend fun getUpdateDefaultAddress(body: RequestBody?) = api.getUpdateDefaultAddress(body)

    suspend fun getSaveAddress(body: RequestBody?) = api.getSaveAddress(body)

    suspend fun getCreateOrder(body: RequestBody?) = api.getCreateOrder(body)
}
