/*
 * Declares the Retrofit endpoints for sending SMS codes, mobile and third-party login,
 * registration, password reset, credit lookup and profile edit. Query-map calls send their entries
 * as URL query parameters, body calls post a RequestBody built by the caller, and every call is a
 * suspend function whose response is parsed into BaseResultData with a typed payload.
 */
package com.brilano.login.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.UserInfoEntity
import com.brilano.login.entity.UserInfoSkinEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Paths start with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path segment the base URL has.
 */
interface LoginService {

    /**
     * 发送短信验证码
     * */
    @POST("/api/app/user/sendCode")
    suspend fun getSendSmsCode(@QueryMap map: Map<String, String?>?): BaseResultData<String>

    /**
     * 用户手机登陆
     * */
    @POST("/api/app/user/login/mobile")
    suspend fun getPhoneLogin(@Body requestBody: RequestBody?): BaseResultData<UserInfoEntity>

    /**
     * 第三方登陆
     * */
    @POST("/api/user/third")
    suspend fun getThirdLogin(@Body requestBody: RequestBody?): BaseResultData<UserInfoSkinEntity>

    /**
     * 注册
     * */
    @POST("/api/user/register")
    suspend fun getRegisterUser(@Body requestBody: RequestBody?): BaseResultData<UserInfoSkinEntity>

    /**
     * 重置密码
     * */
    @POST("/api/user/resetpwd")
    suspend fun getResetPassword(@Body requestBody: RequestBody?): BaseResultData<String>

    /**
     * 获取用户信用分信息
     */
    @GET("/api/app/user-credit/user-credit")
    suspend fun getUserCreditDetail(@QueryMap map: Map<String, String?>?): BaseResultData<UserCreditEntity>

    /**
     * 用户信息编辑
     */
    @POST("/api/app/user/user/edit")
    suspend fun getUpdateUserInfo(@Body requestBody: RequestBody?): BaseResultData<Any>
}
