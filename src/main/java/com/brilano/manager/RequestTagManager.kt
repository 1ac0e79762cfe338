/*
 * Tracks OkHttp calls by string tag so that groups of calls can be cancelled later. Callers
 * register each call under one of the constant tags and later cancel every call whose tag contains
 * a given string.
 */
package com.brilano.manager

import com.brilano.utils.StringUtils
import okhttp3.Call
import java.util.concurrent.ConcurrentHashMap

//请求管理的类
object RequestTagManager {
    //==========================================用户基本信息部分==============================================
    //用户基地址
    const val USER_INFO_ID = "100001"

    //==========================================搜索音乐&音频部分==============================================
    //搜索音乐的地址
    const val SEARCH_SONG_LIST = "100002"

    //搜索歌手的地址
    const val SEARCH_SINGER_LIST = "100003"

    //搜索的热门音乐的地址
    const val SEARCH_HOT_SONG_LIST = "100004"

    //搜索热门歌手列表的地址
    const val SEARCH_HOT_SINGER_LIST = "100005"

    //==========================================首页的部分==============================================
    //全部的音频地址
    const val HOME_DYNAMIC_TOP = "1006"

    //搜索的类型列表
    const val SEARCH_SORT = "1007"

    //众生相的类型列表
    const val VARIETY_SORT = "1008"

    //首页静态的部分
    const val HOME_STATIC_TOP = "1010"

    //请求标记与对应的请求
    private val callsByTag by lazy {
        ConcurrentHashMap<String?, Call?>()
    }

    //添加请求ID
    fun addRequestId(call: Call?, tag: String?) {
        // A call registered under an existing tag replaces the earlier entry without cancelling
        // it; ConcurrentHashMap throws NullPointerException for a null tag or call.
        callsByTag[tag] = call
    }

    //取消部分请求
    fun cancelRequest(cancelTag: String?) {
        // Removing entries during this loop is allowed because ConcurrentHashMap iterators are
        // weakly consistent.
        for ((key, value) in callsByTag) {
            if (cancelTag != null && !StringUtils.isEmpty(key)) {
                //是否包含的，如果包含则取消任务
                if (key?.contains(cancelTag) == true) {
                    callsByTag.remove(key)

                    value?.cancel()
                }
            }
        }
    }

    fun clear() {
        // Entries are dropped without their calls being cancelled.
        callsByTag.clear()
    }
}
