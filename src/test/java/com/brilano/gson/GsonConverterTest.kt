/*
 * Feeds raw response bodies to the app's Gson converter for a BaseResultData holding a string map.
 * An empty body becomes a fixed 400 result with no data. A body that is a JSON string holding JSON
 * is decoded once more and then parsed. Bodies that fit neither case fail the call with an
 * exception.
 */
package com.brilano.gson

import com.brilano.base.BaseApplication
import com.brilano.base.BaseResultData
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GsonConverterTest {

    private val type = object : TypeToken<BaseResultData<Map<String, String>>>() {}.type
    private val json = "application/json; charset=utf-8".toMediaType()

    @Suppress("UNCHECKED_CAST")
    private fun convert(body: String): BaseResultData<Map<String, String>> {
        val converter = GsonConverterFactory.create().responseBodyConverter(type, arrayOf(), null)!!
        return converter.convert(body.toResponseBody(json)) as BaseResultData<Map<String, String>>
    }

    @Test
    fun emptyBodyBecomesTheFixedFailure() {
        val result = convert("")
        assertEquals(400, result.code)
        assertNull(result.data)
        assertEquals("数据返回异常", result.message)
    }

    @Test
    fun doubleEncodedBodyIsUnwrappedBeforeParsing() {
        val inner = """{"code":200,"msg":"ok","data":{"name":"a\\b"}}"""
        // fastjson quotes the whole object into one string, escaping its quotes and backslash. The
        // single backslash in name shows the escaping is undone exactly once.
        val encoded = com.alibaba.fastjson.JSON.toJSONString(inner)
        val result = convert(encoded)
        assertEquals(200, result.code)
        // The body's msg field lands in message.
        assertEquals("ok", result.message)
        assertEquals("a\\b", result.data?.get("name"))
    }

    @Test
    fun aBodyThatDoesNotParseFailsTheCall() {
        // Plain text fails as an IOException. Valid JSON whose data is a string instead of a map
        // fails as Gson's JsonSyntaxException.
        assertThrows(java.io.IOException::class.java) { convert("<html>bad gateway</html>") }
        assertThrows(com.google.gson.JsonSyntaxException::class.java) { convert("""{"code":200,"msg":"ok","data":"none"}""") }
    }
}
