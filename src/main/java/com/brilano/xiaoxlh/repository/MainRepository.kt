/*
 * Passes each call straight through to the MainService it is given. It hands over the query map
 * unchanged and returns the service result as is, with no caching, retries or error handling, so
 * network and parsing exceptions reach the caller.
 */
package com.brilano.xiaoxlh.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.UserInfoEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.xiaoxlh.entity.AppUpdateEntity
import com.brilano.xiaoxlh.entity.IpAddressEntity
import com.brilano.xiaoxlh.service.MainService

/**
 * Every method is a suspend function and must be called from a coroutine. getAppIpAddress is the
 * only one whose result is not wrapped in BaseResultData.
 */
class MainRepository(private val api: MainService) {

    /**
     * app 开屏广告
     */
    suspend fun getAppSplash(map: MutableMap<String, String>?): BaseResultData<String> = api.getAppSplash(map)

    /**
     * app 升级
     */
    suspend fun getAppUpdate(map: MutableMap<String, String>?): BaseResultData<AppUpdateEntity> = api.getAppUpdate(map)

    /**
     * 获取app ip 地址
     */
    suspend fun getAppIpAddress(map: MutableMap<String, String>?): IpAddressEntity = api.getAppIpAddress(map)

    /**
     * 获取默认收货地址
     */
    suspend fun getDefaultAddress(map: MutableMap<String, String>?): BaseResultData<ShopAddressEntity> = api.getDefaultAddress(map)

    /**
     * 用户个人信息
     */
    suspend fun getUserInfo(map: MutableMap<String, String>?): BaseResultData<UserInfoEntity> = api.getUserInfo(map)

    /**
     * 用户信用信息
     */
    suspend fun getUserCreditDetail(map: MutableMap<String, String>?): BaseResultData<UserCreditEntity> =
        api.getUserCreditDetail(map)

    /**
     * 我的信用信息
     */
    suspend fun getMineCredit(map: MutableMap<String, String>?): BaseResultData<MineCreditEntity> = api.getMineCredit(map)
}
