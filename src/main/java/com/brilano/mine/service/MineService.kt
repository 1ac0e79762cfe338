/*
 * Declares the profile-area HTTP calls for Retrofit: account details, profile edits, image upload,
 * credit limits, gold recycle price and lock, hot products, channel switch, account write-off and
 * logout. Each suspend method maps to one endpoint. GET calls send their map as query parameters,
 * POST calls send a prebuilt RequestBody, and every result comes wrapped in BaseResultData. Every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path segment the base URL carries.
 */
package com.brilano.mine.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.entity.UploadEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.ChannelSwitch
import com.brilano.entity.UserInfoEntity
import com.brilano.mine.entity.GoldLockEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.mine.entity.UserInviteEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface MineService {
    // 通道开关接口
    @POST("/productControl/channelswitch.do")
    suspend fun getChannelSwitch(@Body body: RequestBody?): BaseResultData<List<ChannelSwitch>>

    // 获取用户信息
    @GET("/api/app/user/user")
    suspend fun getUserInfo(@QueryMap map: Map<String, String>?): BaseResultData<UserInfoEntity>?

    // 完善/修改用户信息
    @POST("/api/app/user/user/edit")
    suspend fun getUpdateUserInfo(@Body body: RequestBody?): BaseResultData<String>?

    // 获取用户邀请信息页面
    @GET("/api/app/user/user-invite-list")
    suspend fun getUserInviteList(@QueryMap map: Map<String, String>?): BaseResultData<UserInviteEntity>?

    // 上传照片
    @Multipart
    @POST("/api/app/user/upload/image")
    suspend fun getUploadImage(@Part image: MultipartBody.Part?): BaseResultData<UploadEntity>?

    // 用户信用额度
    @GET("/api/app/user-credit/user-credit")
    suspend fun getUserCreditDetail(@QueryMap map: Map<String, String>?): BaseResultData<UserCreditEntity>?

    // 我的信用额度信息
    @GET("/api/app/user-credit/my-credit")
    suspend fun getMineCredit(@QueryMap map: Map<String, String>?): BaseResultData<MineCreditEntity>?

    // 出售黄金，锁价信息
    @POST("/api/app/front/gold/recycle/lock")
    suspend fun getLockGoldSum(@Body body: RequestBody?): BaseResultData<GoldLockEntity>?

    // 黄金类型页面对应的金价数据
    @GET("/api/app/front/gold/recycle/gold-price")
    suspend fun getGoldPrice(@QueryMap map: Map<String, String>?): BaseResultData<String>?

    // 注销
    @GET("/api/app/user/writeOff")
    suspend fun getCancelAccount(@QueryMap map: Map<String, String>?): BaseResultData<String>?

    // 商城页面商品数据
    @GET("/api/app/product/hot")
    suspend fun getRecommendList(@QueryMap map: Map<String, String>?): BaseResultData<ShopOutEntity>?

    // 退出登录
    @GET("/api/app/user/logout")
    suspend fun getLoginOut(@QueryMap map: Map<String, String>?): BaseResultData<String>?
}
