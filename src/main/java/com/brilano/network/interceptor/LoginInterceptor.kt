package com.brilano.network.interceptor

import com.brilano.provider.UserProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends the logged-in user's token with every request, in a "token" header. Without a login the
 * request goes out unchanged; an expired token comes back as code 401.
 */
class LoginInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserProvider.instance?.userToken
        if (token.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
