/*
 * Rewrites the host of each outgoing OkHttp request by path, then passes the request down the
 * chain. Requests to /api/index swap Constant.BASE_URL for Constant.BASE_IP_URL. Paths containing
 * .do swap it for the HostSetting.url result, and all others keep their URL.
 */
package com.brilano.network.interceptor

import com.brilano.base.Constant
import com.brilano.base.HostSetting
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class DomainInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val path = request.url.encodedPath
        var newUrl = ""
        // encodedPath excludes the query, so /api/index?x=1 still matches, but /api/index/ does
        // not. replace swaps every occurrence of the base URL and leaves the URL unchanged when it
        // is absent.
        if (path == "/api/index") {
            //替换成固定域名链接
            val url = request.url.toString()
            newUrl = url.replace(Constant.BASE_URL, Constant.BASE_IP_URL)
        } else if (path.contains(".do")) {
            //替换成固定域名链接
            val url = request.url.toString()
            newUrl = url.replace(Constant.BASE_URL, HostSetting.url("https://backend.example"))
        } else {
            newUrl = request.url.toString()
        }

        //创建一个Builder
        val builder: Request.Builder = request.newBuilder().url(newUrl)
        request = builder.build()
        //返回response
        return chain.proceed(request)
    }
}
