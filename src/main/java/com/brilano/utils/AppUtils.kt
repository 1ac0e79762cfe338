/*
 * Groups helpers for tap throttling, URL parsing, the soft keyboard, manifest channel metadata,
 * the clipboard and the dialer. The one piece of state is lastClickTime, which both
 * isFastDoubleClick overloads read and write, so a tap checked by one also counts for the other.
 */
package com.brilano.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.brilano.base.BaseApplication

object AppUtils {
    /**
     * 两次点击间不能小于500毫秒
     */
    fun isFastDoubleClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        val delayTime = 500L
        // A gap of 1 to 499 ms is a double click and leaves lastClickTime unchanged. Taps at 1000,
        // 1300 and 1600 give false, true, false, because 1600 is measured from 1000. A gap of 0,
        // or a clock that moved backwards, counts as a fresh click.
        if (1 <= currentClickTime - lastClickTime && currentClickTime - lastClickTime < delayTime) {
            return true
        }
        lastClickTime = currentClickTime
        return false
    }

    fun isFromHttpPath(url: String?): Boolean {
        if (StringUtils.isEmpty(url)) {
            return false
        }
        if (url!!.startsWith("hainan")) {
            try {
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                return scheme.equals("hainan")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
    
    /**
     * 获取 url 的 path
     */
    fun getUrlPath(url: String?): String? {
        if (StringUtils.isEmpty(url)) return null
        return Uri.parse(url).path
    }

    /**
     * 获取 url 的 host
     */
    fun getUrlHost(url: String?): String? {
        if (StringUtils.isEmpty(url)) return null
        return Uri.parse(url).host
    }

    /**
     * 获取 url 的 Parameter，返回 map
     */
    fun getUrlParameterMap(url: String?): HashMap<String, Any> {
        val map: HashMap<String, Any> = HashMap()
        if (StringUtils.isEmpty(url)) return map
        val query = Uri.parse(url).query ?: return map
        // Only pieces that split into exactly two parts are kept, so "a=1&b&c=x=y&d=" yields just
        // a=1, since a trailing empty value is dropped; a repeated key keeps its last value.
        val strArr = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (s in strArr) {
            val sp = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (sp.size == 2) map[sp[0]] = sp[1]
        }
        return map
    }

    private var lastClickTime: Long = 0

    /**
     * 两次点击间不能小于longTime毫秒
     */
    fun isFastDoubleClick(longTime: Int): Boolean {
        val currentClickTime = System.currentTimeMillis()
        if (1 <= currentClickTime - lastClickTime && currentClickTime - lastClickTime < longTime) {
            return true
        }
        lastClickTime = currentClickTime
        return false
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(context: Context, text: EditText?) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getChannel(context: Context): String? {
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val msg = appInfo.metaData
            if (msg != null) {
                // Null when the manifest has no meta-data, lacks this key, or stores a non-string
                // value under it.
                return msg.getString("UMENG_CHANNEL")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 拷贝文字
     */
    fun copyText(copyText: String) {
        val clipboard =
            BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", copyText)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * 拨号
     */
    fun callPhone(caontext: Context, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        caontext.startActivity(intent)
    }
}
