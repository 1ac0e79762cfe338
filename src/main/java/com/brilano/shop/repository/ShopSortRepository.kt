/*
 * Forwards sort-list and shop-list requests to ShopService, each passing its parameter map
 * unchanged.
 */
package com.brilano.shop.repository

import com.brilano.shop.service.ShopService

class ShopSortRepository(private val api: ShopService) {

    suspend fun getSortList(params: Map<String, String>?) =
        api.getSortList(params)

    suspend fun getShopList(params: Map<String, String>?) =
        api.getShopList(params)

}
