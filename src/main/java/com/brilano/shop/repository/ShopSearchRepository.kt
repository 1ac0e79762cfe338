/*
 * Forwards shop-list searches to ShopService, passing the parameter map unchanged.
 */
package com.brilano.shop.repository

import com.brilano.shop.service.ShopService

class ShopSearchRepository(private val api: ShopService) {

    suspend fun getShopList(params: Map<String, String>?) =
        api.getShopList(params)

}
