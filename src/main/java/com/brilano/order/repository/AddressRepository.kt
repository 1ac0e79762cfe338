/*
 * Exposes the address endpoints of OrderService. Each suspend method forwards its argument
 * unchanged and returns the service's BaseResultData. Return types are inferred, so changing a
 * service signature also changes these.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.RequestBody

class AddressRepository(private val api: OrderService) {

    suspend fun getAddressList(map: Map<String, String>?) = api.getAddressList(map)

    suspend fun getAddressDetail(id: String?) = api.getAddressDetail(id)

    suspend fun getUpdateDefaultAddress(body: RequestBody?) = api.getUpdateDefaultAddress(body)

    suspend fun getSaveAddress(body: RequestBody?) = api.getSaveAddress(body)

    suspend fun getCityList(map: Map<String, String>?) = api.getCityList(map)

    suspend fun getDeleteAddress(body: RequestBody?) = api.getDeleteAddress(body)

    suspend fun getUpdateOrderAddress(body: RequestBody?) = api.getUpdateOrderAddress(body)
}
