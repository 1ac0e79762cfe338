/*
 * Forwards OrderService calls for order detail, image upload, order comments and adding to the
 * cart. The orderNo passed to getOrderDetail fills the service's orderId path segment.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OrderDetailRepository(private val api: OrderService) {
    suspend fun getOrderDetail(orderNo: String?) = api.getOrderDetail(orderNo)

    suspend fun getUploadImage(image: MultipartBody.Part?) = api.getUploadImage(image)

    suspend fun getCommentOrder(body: RequestBody?) = api.getCommentOrder(body)

    suspend fun getAddShopCar(body: RequestBody?) = api.getAddShopCar(body)
}
