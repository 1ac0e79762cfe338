/*
 * Holds one process-wide Retrofit instance, built on construction with the base URL from Constant,
 * a Gson converter and an OkHttp client, and hands out service implementations through create. The
 * client uses 10-second connect, read and write timeouts. It runs the domain interceptor, the
 * login interceptor and then body logging in that order, so the log shows each request after the
 * first two have acted on it. Kotlin callers use instance, and Java callers use getInstance.
 */
package com.brilano.network

import com.brilano.base.Constant
import com.brilano.gson.GsonConverterFactory
import com.brilano.network.interceptor.DomainInterceptor
import com.brilano.network.interceptor.LoginInterceptor
import com.brilano.utils.KLogger
import com.brilano.utils.jsonPrint
import com.brilano.utils.kLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitManager private constructor() {
    private val logger : KLogger = kLogger(RetrofitManager::class.java)

    /**
     * Assigned in init and never reset in this class, so the non-null assertion in create holds
     * after construction.
     */
    private var mRetrofit : Retrofit? = null

    init {
        mRetrofit = Retrofit.Builder()
            .baseUrl(Constant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()) //替换默认解析框架
            .client(genericOkClient())
            .build()
    }


    private fun genericOkClient() : OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor {
            logger.jsonPrint { it }
        }
        httpLoggingInterceptor.apply {
            // BODY level logs the headers and full bodies of every request and response through
            // logger.jsonPrint.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        val builder = OkHttpClient.Builder()
        builder.apply {
            connectTimeout(REQUEST_TIME_OUT, TimeUnit.MILLISECONDS)
            readTimeout(REQUEST_TIME_OUT, TimeUnit.MILLISECONDS)
            writeTimeout(REQUEST_TIME_OUT, TimeUnit.MILLISECONDS)
            addInterceptor(DomainInterceptor())
            addInterceptor(LoginInterceptor())
            addInterceptor(httpLoggingInterceptor)
        }
        return builder.build()
    }

    fun <T> create(service: Class<T>): T {
        return mRetrofit!!.create(service)
    }

    companion object {
        /**
         * Measured in milliseconds, so each of connect, read and write allows 10 seconds.
         */
        const val REQUEST_TIME_OUT = 10000L

        @get:JvmName("instance")
        val instance : RetrofitManager = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): RetrofitManager = instance
    }

    /**
     * The JVM initializes this holder object only once, so only one RetrofitManager is ever built.
     */
    private object SingletonHolder {
        val holder = RetrofitManager()
    }
}
