/*
 * Declares the wallet HTTP calls for Retrofit: the payment-password code and setting, invite list,
 * credit summary, petty-cash withdrawal, monthly bills, withdrawal account info, withdrawal
 * application and withdrawal history. GET methods carry their arguments as query parameters, POST
 * methods carry a RequestBody built by the caller, and results come back inside BaseResultData.
 */
package com.brilano.mine.service

import com.brilano.base.BaseResultData
import com.brilano.mine.entity.BackUpDrawEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.mine.entity.UserInviteEntity
import com.brilano.mine.entity.UserMonthPayEntity
import com.brilano.mine.entity.WithDrawRecordShell
import com.brilano.mine.entity.WithDrawUserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The invite-list and my-credit declarations repeat MineService's paths and result types, so both
 * interfaces decode the same responses. The last three methods declare non-null results, unlike
 * the others, and the return types inferred in WalletRepository follow that split.
 */
interface WalletService {

    // 重置支付密码验证码
    @POST("/api/app/user/finance/sendPwdCode")
    suspend fun getSendPasswordCode(@Body body: RequestBody?): BaseResultData<String>?

    // 设置支付密码
    @POST("/api/app/user/finance/pay-password")
    suspend fun getSetPayPassword(@Body body: RequestBody?): BaseResultData<String>?

    // 用户邀请信息页面
    @GET("/api/app/user/user-invite-list")
    suspend fun getUserInviteList(@QueryMap map: Map<String, String>?): BaseResultData<UserInviteEntity>?

    // 我的信用额度信息
    @GET("/api/app/user-credit/my-credit")
    suspend fun getMineCredit(@QueryMap map: Map<String, String>?): BaseResultData<MineCreditEntity>?

    // 备用金提现
    @POST("/api/app/user/finance/withdraw-petty")
    suspend fun getTakeBackUpMoney(@Body body: RequestBody?): BaseResultData<BackUpDrawEntity>?

    // 月度账单
    @GET("/api/app/user/user-credit-list")
    suspend fun getUserMonthPayList(@QueryMap map: Map<String, String>?): BaseResultData<UserMonthPayEntity>?

    // 提现用户信息
    @GET("/api/app/user/finance/extract/user")
    suspend fun getWithDrawUserInfo(@QueryMap map: Map<String, String>?): BaseResultData<WithDrawUserInfo>

    // 提现申请
    @POST("/api/app/user/finance/withdraw-apply")
    suspend fun getWithDraw(@Body body: RequestBody?): BaseResultData<String>

    // 提现记录
    @GET("/api/app/user/finance/extract/record")
    suspend fun getWithDrawRecord(@QueryMap map: Map<String, String>?): BaseResultData<WithDrawRecordShell>
}
