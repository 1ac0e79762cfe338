// Part of the backend stand-in (see BackendStandIn.kt): requests, replies and paging.
package com.bridavan.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Headers
import okhttp3.HttpUrl

/**
 * One request as the handlers see it: method, decoded path, query, JSON body, the user's token
 * (the app's LoginInterceptor sends it in the "token" header), the caller's address and the path
 * parameters the route matched.
 */
class Call(
    val method: String,
    val url: HttpUrl,
    val headers: Headers,
    val body: String,
    val callerAddress: String,
    val pathParams: Map<String, String> = emptyMap(),
    /** The body's bytes as sent (multipart uploads). */ val raw: ByteArray = body.toByteArray()
) {
    val path: String get() = url.encodedPath

    val token: String? get() = headers["token"]?.trim()?.takeIf { it.isNotEmpty() }

    /** scheme://host:port the caller used, for absolute URLs back to this server. */
    val origin: String get() = "${url.scheme}://" + (headers["Host"] ?: "${url.host}:${url.port}")

    fun query(name: String): String? = url.queryParameter(name)

    fun pathParam(name: String): String? = pathParams[name]

    /** The body as a JSON object; an empty or non-object body reads as an empty object. */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body) }.getOrNull()
            ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    fun jsonString(name: String): String? =
        json.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** page and limit as the services send them: pages count from 1, limit 12 unless given, at most 60. */
    fun paging(defaultLimit: Int = 12): Paging {
        val page = (query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query("limit")?.toIntOrNull() ?: defaultLimit).coerceIn(1, 60)
        return Paging(page, limit)
    }
}

class Paging(val page: Int, val limit: Int) {
    fun <T> of(items: List<T>): List<T> {
        val from = ((page - 1).toLong() * limit).coerceAtMost(items.size.toLong()).toInt()
        return items.subList(from, (from + limit).coerceAtMost(items.size))
    }
}

/** What a handler answers: HTTP status, content type and body bytes. */
class Reply(val status: Int, val contentType: String, val body: ByteArray, val webSocket: okhttp3.WebSocketListener? = null)

object Replies {

    const val OK = 200
    const val NOT_LOGGED_IN = 401
    const val BAD_REQUEST = 400

    /**
     * Nulls are written out, and nothing is HTML-escaped: the app's converter decodes any body
     * that holds a backslash as a JSON string first, so bodies carry no escapes where avoidable.
     */
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The BaseResultData envelope {code, msg, data}, always with HTTP 200 (the app reads the code). */
    fun ok(data: Any?, msg: String = "success"): Reply = envelope(OK, msg, data)

    fun fail(code: Int, msg: String): Reply = envelope(code, msg, null)

    fun notLoggedIn(): Reply = fail(NOT_LOGGED_IN, "请先登录")

    fun envelope(code: Int, msg: String, data: Any?): Reply =
        json(linkedMapOf("code" to code, "msg" to msg, "data" to data))

    /** A JSON body without the envelope (the IP lookup answers this way). */
    fun json(value: Any?, status: Int = 200): Reply =
        Reply(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    fun bytes(contentType: String, body: ByteArray): Reply = Reply(200, contentType, body)

    fun notFound(path: String): Reply = envelopeWithStatus(404, "no such path: $path")

    fun methodNotAllowed(method: String, path: String): Reply =
        envelopeWithStatus(405, "$method not allowed on $path")

    fun serverError(message: String?): Reply = envelopeWithStatus(500, message ?: "server error")

    private fun envelopeWithStatus(status: Int, msg: String): Reply =
        json(linkedMapOf("code" to status, "msg" to msg, "data" to null), status)
}
