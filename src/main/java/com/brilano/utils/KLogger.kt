package com.brilano.utils

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface KLogger {
    /**
     * The tag comes from the runtime class, so each implementing class gets its own tag.
     */
    val loggerTag: String get() = getTag(javaClass)
}

/**
 * The simple class name, cut to 23 characters (the old android.util.Log tag limit).
 */
fun getTag(clazz: Class<*>): String {
    val tag = clazz.simpleName
    return if (tag.length <= 23) tag else tag.substring(0, 23)
}

fun kLogger(clazz: Class<*>): KLogger = object : KLogger {
    override val loggerTag = getTag(clazz)
}

/**
 * Debug-logs the message, indented when it is a JSON object or array.
 */
fun KLogger.jsonPrint(message: () -> Any?) {
    val text = message()?.toString() ?: "null"
    val trimmed = text.trim()
    val pretty = try {
        when {
            trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
            trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
            else -> text
        }
    } catch (e: JSONException) {
        text
    }
    Log.d(loggerTag, pretty)
}
