/*
 * Thin suspend wrappers that forward each login, registration, password, credit and profile
 * request unchanged to the LoginService Retrofit interface and return its BaseResultData result.
 * Callers must invoke them from a coroutine, and null maps or bodies pass through as given.
 */
package com.brilano.login.repository

import com.brilano.login.service.LoginService
import okhttp3.RequestBody
import retrofit2.http.Body

/**
 * The service arrives through the constructor, so every call on one repository instance goes
 * through the same api.
 */
class LoginRepository(private val api: LoginService) {
    //发送短信验证码
    suspend fun getSendSmsCode(map: Map<String, String?>?) = api.getSendSmsCode(map)

    //用户手机登陆
    suspend fun getPhoneLogin(@Body requestBody: RequestBody?) = api.getPhoneLogin(requestBody)

    //第三方登陆
    suspend fun getThirdLogin(@Body requestBody: RequestBody?) = api.getThirdLogin(requestBody)

    /**
     * 注册
     * */
    suspend fun getRegisterUser(@Body requestBody: RequestBody?) = api.getRegisterUser(requestBody)

    /**
     * 重置密码
     * */
    suspend fun getResetPassword(@Body requestBody: RequestBody?) = api.getResetPassword(requestBody)

    /**
     * 获取用户信用分信息
     */
    suspend fun getUserCreditDetail(map: Map<String, String?>?) = api.getUserCreditDetail(map)

    /**
     * 用户信息编辑
     */
    suspend fun getUpdateUserInfo(@Body requestBody: RequestBody?) = api.getUpdateUserInfo(requestBody)
}
