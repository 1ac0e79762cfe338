/*
 * Declares the Retrofit endpoints for identity checks, credit, uploads, channel switches and click
 * or view tracking. Retrofit builds the implementation, and each suspend method performs one HTTP
 * call and returns the decoded response body. Every path starts with a slash, so Retrofit resolves
 * it against the host of the base URL and drops any path the base URL carries. GET methods turn
 * map entries into query parameters. POST methods send the caller-built RequestBody as is.
 */
package com.brilano.module.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.UploadEntity
import com.brilano.common.entity.UploadIdCardEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.ChannelSwitch
import com.brilano.entity.UserInfoEntity
import com.brilano.module.entity.HotBusinesspro
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface AuthService {

    /**
     * The only endpoint here whose result is a plain list, with no BaseResultData wrapper around
     * it.
     */
    @GET("/businesspro/getAllBusinesspro.do")
    suspend fun getAllBusinessPro(@QueryMap map: Map<String, String>?): List<HotBusinesspro>

    // 身份认证
    @POST("/api/app/user/meta-verify")
    suspend fun getAuthIdCard(@Body body: RequestBody?): BaseResultData<Boolean>

    // 实名认证
    @POST("/api/app/user/user-authentication")
    suspend fun getAuthRealName(@Body body: RequestBody?): BaseResultData<String>

    /**
     * Posts to a .do path like the two tracking calls, outside the /api/app tree that most of the
     * other endpoints share.
     */
    @POST("/productControl/channelswitch.do")
    suspend fun getChannelSwitch(@Body body: RequestBody?): BaseResultData<List<ChannelSwitch>>

    // 人脸识别结果
    @GET("/api/app/user/face-recognition-result")
    suspend fun getFaceResult(@QueryMap map: Map<String, String>?): BaseResultData<String>

    /**
     * Applies for credit by posting the caller's body, and the wrapped result carries a Boolean.
     */
    @POST("/api/app/user-credit/apply-credit")
    suspend fun getMonthApply(@Body body: RequestBody?): BaseResultData<Boolean>

    // 修改用户信息
    @POST("/api/app/user/user/edit")
    suspend fun getPhoneLogin(@Body body: RequestBody?): BaseResultData<Any>

    // 统计记录链接的点击量 不用登录
    @POST("/bankloan/banknetnotphone.do")
    suspend fun getProductClickSum(@Body body: RequestBody?): BaseResultData<String>

    // 统计记录链接观看量
    @POST("/bankloan/banknet.do")
    suspend fun getProductWatchSum(@Body body: RequestBody?): BaseResultData<String>

    // 身份认证 上传身份证
    @Multipart
    @POST("/api/app/user/upload/id-card-upload")
    suspend fun getUploadIdCardImage(@Part image: MultipartBody.Part?): BaseResultData<UploadIdCardEntity>

    /**
     * Mixes a multipart part with query parameters: the image is sent in the multipart body and
     * each map entry is appended to the URL.
     */
    @Multipart
    @POST("/api/app/user/upload/image")
    suspend fun getUploadImage(@Part image: MultipartBody.Part?, @QueryMap map: Map<String, String>?): BaseResultData<UploadEntity>

    /**
     * Reads credit details with a GET, so every entry of map is sent as a query parameter.
     */
    @GET("/api/app/user-credit/user-credit")
    suspend fun getUserCreditDetail(@QueryMap map: Map<String, String>?): BaseResultData<UserCreditEntity>

    // 用户信息
    @GET("/api/app/user/user")
    suspend fun getUserInfo(@QueryMap map: Map<String, String>?): BaseResultData<UserInfoEntity>

}
