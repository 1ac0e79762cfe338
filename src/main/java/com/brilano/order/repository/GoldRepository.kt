/*
 * Forwards gold recycle requests to GoldService: product info, completion, cancellation, listing,
 * phone booking and detail. Arguments pass through unchanged, so the id given to getRecycleOrder,
 * getCancelRecycleOrder and getRecycleOrderDetail becomes the URL path segment.
 */
package com.brilano.order.repository

import com.brilano.order.service.GoldService
import okhttp3.RequestBody

class GoldRepository(private val api: GoldService) {

    suspend fun getCanRecycleOrder(map: Map<String, String>?) = api.getCanRecycleOrder(map)

    suspend fun getRecycleOrder(id: String?,body: RequestBody?) = api.getRecycleOrder(id,body)

    suspend fun getCancelRecycleOrder(id: String?) = api.getCancelRecycleOrder(id)

    suspend fun getRecycleOrderList(map: Map<String, String>?) = api.getRecycleOrderList(map)

    suspend fun getPhoneRecycleOrder(body: RequestBody?) = api.getPhoneRecycleOrder(body)

    suspend fun getRecycleOrderDetail(id: String?) = api.getRecycleOrderDetail(id)
}
