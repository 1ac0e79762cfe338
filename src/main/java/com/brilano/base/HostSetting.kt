package com.brilano.base

/**
 * Where the hosts the app names point. Unset, each URL keeps its own host. The setting `app.server`
 * (a system property such as `http://127.0.0.1:8080`, given to the app's process) points every one
 * of them at that one server, keeping the path: a test or a local run talks to a server on this
 * machine without a code change.
 */
object HostSetting {

    private val server: String?
        get() = System.getProperty("app.server")?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun url(url: String): String {
        val server = server ?: return url
        val origin = Regex("^[a-zA-Z]+://[^/]+").find(url)?.value ?: return url
        val target = if (url.startsWith("ws")) server.replaceFirst("http", "ws") else server
        return target + url.substring(origin.length)
    }
}
