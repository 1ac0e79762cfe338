package com.brilano.base

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every API answer. code is Constant.HTTP_SUCCESS (200) when data is valid and
 * Constant.HTTP_TOKEN_INVALID (401) when the login has expired. The server sends the message under
 * "msg", as the converter's fallback body does.
 */
class BaseResultData<T>(
    var code: Int = 0,
    var data: T? = null,
    @SerializedName("msg") var message: String? = null
)
