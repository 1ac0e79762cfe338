/*
 * Passes each authentication, upload, credit and tracking request unchanged to the AuthService it
 * is built with, and returns that service's result as is. No method adds headers, retries, caching
 * or error handling, so any exception from a suspend call reaches the caller. Nullable bodies,
 * parts and maps are handed straight through to the service.
 */
package com.brilano.module.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.UploadEntity
import com.brilano.common.entity.UploadIdCardEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.ChannelSwitch
import com.brilano.entity.UserInfoEntity
import com.brilano.module.entity.HotBusinesspro
import com.brilano.module.service.AuthService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.QueryMap

/**
 * Holds no state besides api, so every call costs exactly one service call and nothing is
 * remembered between calls.
 */
class AuthRepository(private val api: AuthService)  {

/**
 * Unlike every other method here, this returns a bare list rather than a BaseResultData wrapper,
 * so the caller gets no status or message with it.
 */
suspend fun getAllBusinessPro(@QueryMap map: Map<String, String>?): List<HotBusinesspro> {
    return api.getAllBusinessPro(map)
}

suspend fun getAuthIdCard(body: RequestBody?): BaseResultData<Boolean> {
    return api.getAuthIdCard(body)
}

suspend fun getAuthRealName(body: RequestBody?): BaseResultData<String> {
    return api.getAuthRealName(body)
}

suspend fun getChannelSwitch(body: RequestBody?): BaseResultData<List<ChannelSwitch>> {
    return api.getChannelSwitch(body)
}

suspend fun getFaceResult(map: Map<String, String>?): BaseResultData<String> {
    return api.getFaceResult(map)
}

suspend fun getMonthApply(body: RequestBody?): BaseResultData<Boolean> {
    return api.getMonthApply(body)
}

/**
 * Despite its name, this reaches the service method mapped to the user edit endpoint, the same
 * path HomeRepository.getUpdateUserInfo posts to.
 */
suspend fun getPhoneLogin(@Body body: RequestBody?): BaseResultData<Any> {
    return api.getPhoneLogin(body)
}

suspend fun getProductClickSum(body: RequestBody?): BaseResultData<String> {
    return api.getProductClickSum(body)
}

suspend fun getProductWatchSum(body: RequestBody?): BaseResultData<String> {
    return api.getProductWatchSum(body)
}

suspend fun getUploadIdCardImage(image: MultipartBody.Part?): BaseResultData<UploadIdCardEntity> {
    return api.getUploadIdCardImage(image)
}

/**
 * The image goes into the multipart body, while each map entry becomes a query parameter on the
 * URL.
 */
suspend fun getUploadImage(image: MultipartBody.Part?, map: Map<String, String>?): BaseResultData<UploadEntity> {
    return api.getUploadImage(image, map)
}

suspend fun getUserCreditDetail(map: Map<String, String>?): BaseResultData<UserCreditEntity> {
    return api.getUserCreditDetail(map)
}

suspend fun getUserInfo(map: Map<String, String>?): BaseResultData<UserInfoEntity> {
    return api.getUserInfo(map)
}
}
