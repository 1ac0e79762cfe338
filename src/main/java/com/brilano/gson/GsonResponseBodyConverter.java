/*
 * Retrofit converter that reads a whole HTTP response body as text and turns it into T with a Gson
 * type adapter. An empty body is replaced by a fixed error JSON with code 400, so callers still
 * get an object. A body holding a backslash is first unwrapped by fastjson as a JSON string
 * literal and then parsed. newJsonReader turns the text back into bytes in the response charset,
 * or UTF-8 when there is none, and wraps them in a Gson reader.
 */
package com.brilano.gson;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.brilano.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    //返回数据为空时解析这个数据
    private static final String ERROR_MSG = "{\"code\":400,\"data\":null,\"msg\":\"数据返回异常\"}";
    private static final String LOG_DATA = "原始数据返回";
    private static final String TOKEN_INVITE = "10000";
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 构造解析器
     */
    private JsonReader newJsonReader(MediaType mediaType, String data) {
        Charset charset = null != mediaType ? mediaType.charset(UTF_8) : UTF_8;
        InputStream inputStream = new ByteArrayInputStream(data.getBytes(charset));
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        return gson.newJsonReader(inputStreamReader);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Object raw = null;
        // string() consumes the body, so all later parsing works from this copy of the text.
        String response = value.string();
        MediaType mediaType = value.contentType();
        if (StringUtils.isEmpty(response)) {
            return adapter.read(newJsonReader(mediaType, ERROR_MSG));
        }
        // The body is read as an escaped JSON string: for example the text "{\"code\":0}"
        // including its outer quotes becomes {"code":0} before the adapter reads it.
        if (response.contains("\\")) {
            raw = JSON.parseObject(response, String.class);
            response = (String) raw;
        } else {
            raw = response;
        }
        try {
            return adapter.read(newJsonReader(mediaType, response));
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures are printed and then rethrown, so Retrofit still reports them to the
            // caller.
            throw e;
        } finally {
            value.close();
        }
    }
}
