/*
 * Gives the profile screens one suspend entry point per server call. Each method passes its
 * argument unchanged to the matching MineService method and returns that result, so callers must
 * run inside a coroutine and handle whatever the network call throws.
 */
package com.brilano.mine.repository

import com.brilano.mine.service.MineService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.QueryMap

/**
 * Holds no state of its own. Return types are inferred from MineService, so a result that is
 * nullable there stays nullable here.
 */
class MineRepository(private val api: MineService) {
    suspend fun getUserInfo(map: Map<String, String>?) = api.getUserInfo(map)
    suspend fun getUpdateUserInfo(body: RequestBody?) = api.getUpdateUserInfo(body)
    suspend fun getUserInviteList(map: Map<String, String>?) = api.getUserInviteList(map)
    suspend fun getUploadImage(image: MultipartBody.Part?) = api.getUploadImage(image)
    suspend fun getUserCreditDetail(map: Map<String, String>?) = api.getUserCreditDetail(map)
    suspend fun getMineCredit(map: Map<String, String>?) = api.getMineCredit(map)
    suspend fun getLockGoldSum(body: RequestBody?) = api.getLockGoldSum(body)
    suspend fun getGoldPrice(map: Map<String, String>?) = api.getGoldPrice(map)
    suspend fun getCancelAccount(@QueryMap map: Map<String, String>?) = api.getCancelAccount(map)
    suspend fun getChannelSwitch(body: RequestBody?) = api.getChannelSwitch(body)
    suspend fun getRecommendList(@QueryMap map: Map<String, String>?) = api.getRecommendList(map)
    suspend fun getLoginOut(@QueryMap map: Map<String, String>?) = api.getLoginOut(map)

}
