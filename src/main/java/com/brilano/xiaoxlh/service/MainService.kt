/*
 * Declares the HTTP GET endpoints that Retrofit turns into suspend calls. Each call takes its
 * query parameters from a map and parses the response body into the declared result type.
 * MainRepository wraps each of them one to one.
 */
package com.brilano.xiaoxlh.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.UserInfoEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.xiaoxlh.entity.AppUpdateEntity
import com.brilano.xiaoxlh.entity.IpAddressEntity

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has. Map entries become query parameters added after any fixed ones,
 * such as the ip and type=0 parameters in the address lookup path.
 */
interface MainService {

    /**
     * app 开屏广告
     */
    @GET("/api/app/index/get-app-load")
    suspend fun getAppSplash(@QueryMap map: MutableMap<String, String>?): BaseResultData<String>

    /**
     * app 升级
     */
    @GET("/api/app/system/last-update")
    suspend fun getAppUpdate(@QueryMap map: MutableMap<String, String>?): BaseResultData<AppUpdateEntity>

    /**
     * 获取app所在ip地址
     */
    @GET("/api/index?ip&type=0")
    suspend fun getAppIpAddress(@QueryMap map: MutableMap<String, String>?): IpAddressEntity


    /**
     * 获取默认收货地址
     */
    @GET("/api/app/address/default")
    suspend fun getDefaultAddress(@QueryMap map: MutableMap<String, String>?): BaseResultData<ShopAddressEntity>

    /**
     * 获取个人信息接口
     */
    @GET("/api/app/user/user")
    suspend fun getUserInfo(@QueryMap map: MutableMap<String, String>?): BaseResultData<UserInfoEntity>

    /**
     *获取用户信用详情
     */
    @GET("/api/app/user-credit/user-credit")
    suspend fun getUserCreditDetail(@QueryMap map: MutableMap<String, String>?): BaseResultData<UserCreditEntity>

    /**
     * 我的信用详情
     */
    @GET("/api/app/user-credit/my-credit")
    suspend fun getMineCredit(@QueryMap map: MutableMap<String, String>?): BaseResultData<MineCreditEntity>
}
