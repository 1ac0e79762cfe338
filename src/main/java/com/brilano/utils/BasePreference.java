/*
 * Reads and writes typed key-value pairs in a single MODE_PRIVATE SharedPreferences file whose
 * name comes from getName, and declares the key strings for user profile, payment, advertising and
 * display settings. getInstance lazily creates one shared instance. Every accessor takes a Context
 * and opens the file by name on each call, so a subclass that overrides getName moves all its
 * reads, writes and clears to another file together. Writes use apply, which updates the in-memory
 * copy at once and writes to disk in the background, and reads return the caller's default when a
 * key is absent.
 */
package com.brilano.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreference {

    /**
     * SharedPreferences keeps the type given by the put call, so reading a key with a different
     * typed getter throws ClassCastException, which only getBoolean catches.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_UID = "user_uid";
    public static final String USER_NAME = "user_name"; //用户名
    public static final String USER_NICK_NAME = "user_nick_name"; //昵称
    public static final String USER_AVATAR = "user_avatar"; //头像
    public static final String USER_TOKEN = "user_token";
    public static final String USER_PHONE = "user_phone"; //手机号码
    public static final String USER_EMAIL = "user_email"; //邮箱
    public static final String USER_LOGIN_TYPE = "user_login_type"; //登录类型
    public static final String USER_MONEY = "user_money"; //余额
    //分账申请时间
    public static final String USER_NEXT_APPLY_TIME = "user_next_apply_time";
    public static final String USER_VIP = "user_vip"; //VIP
    public static final String USER_VIP_VALID_DATE = "user_vip_valid_date";
    public static final String USER_VIDEO_TEXT_POSITION = "user_video_text_position";//文字显示位置
    public static final String USER_VIDEO_TEXT_SIZE = "user_video_text_size";//文字显示字号
    public static final String USER_VIDEO_TEXT_LANGUAGE = "user_video_text_language";//文字显示语言
    /**
     * The stored key is user_prorocol exactly as written, and values already saved are found only
     * under that string.
     */
    public static final String USER_PROTOCOL = "user_prorocol";
    public static final String USER_PAY_ORDER = "user_pay_order"; //支付订单号
    /**
     * Unlike most keys here, this one and has_pay_password carry no user_ prefix, so their stored
     * names differ from the constant naming pattern.
     */
    public static final String USER_HAS_AUTHENTICATION = "has_authentication";//是否实名认证
    public static final String USER_HAS_APPLY = "user_has_apply";//是否申请过分账
    public static final String USER_HAS_PAY_PASSWORD = "has_pay_password";//是否设置了支付密码
    //最大可解锁广告数量
    public static final String USER_MAX_AD_SEE_SUM = "user_max_ad_see_sum";
    //用户已解锁广告数量
    public static final String USER_AD_UN_LOCK_SUM = "user_ad_un_lock_sum";
    public static final String USER_CURRENT_AD_VIDEO_SUM = "user_current_ad_video_sum";
    public static final String USER_OAID = "user_oaid";
    public static final String USER_DEFAULT_DETAIL_ADDRESS_ID = "user_default_detail_address_id";
    public static final String USER_DEFAULT_DETAIL_ADDRESS = "user_default_detail_address";
    public static final String USER_VIDEO_OPEN_SIZE = "user_video_open_size";
    public static final String USER_SYSTEM_LANGUAGE = "user_system_language";
    public static final String USER_THIRD_LOGIN_TYPE = "user_third_login_type";
    public static final String USER_SEARCH_RECORD = "user_search_record";
    public static final String USER_STATUS = "user_status";
    public static final String USER_IS_OPEN_MONTH_PAY =
            "user_is_open_month_pay";//是否开通月付
    public static final String USER_IS_AUTH = "user_is_auth";//是否认证
    public static final String USER_DEVICE_ID = "user_device_id";//设备码
    public static final String USER_GOOGLE_PRODUCE_ID = "user_google_produce_id";//谷歌产品ID

    /**
     * Lazily created shared instance, assigned only inside the synchronized getInstance.
     */
    private static BasePreference basePreference;

    /**
     * Protected so subclasses can exist, for example to override getName; getInstance itself
     * always creates a plain BasePreference.
     */
    protected BasePreference() {

    }

    /**
     * Synchronizing on the class makes the null check and the assignment one step, so concurrent
     * first calls still create a single instance.
     */
    public synchronized static BasePreference getInstance() {
        if (basePreference == null) {
            basePreference = new BasePreference();
        }
        return basePreference;
    }

    public void clearAll(Context context) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(getName(), Context.MODE_PRIVATE).edit();
        // clear removes every entry in the file named by getName, whichever key constant or caller
        // wrote it.
        editor.clear();
        editor.apply();
    }

    public void deleteValue(Context context, String key) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(getName(), Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        // Any exception from the read, such as a ClassCastException when the key holds a String,
        // is swallowed and defValue returned.
        try {
            return context.getSharedPreferences(getName(), Context.MODE_PRIVATE)
                    .getBoolean(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Returns defValue when the key is absent; for example, getInt(context, USER_STATUS, 0) gives
     * 0 before any putInt for that key.
     */
    public int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(getName(), Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(getName(), Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(getName(), Context.MODE_PRIVATE).getString(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(getName(), Context.MODE_PRIVATE).edit().putBoolean(key, value)
                .apply();
    }

    public void putInt(Context context, String key, int value) {
        context.getSharedPreferences(getName(), Context.MODE_PRIVATE).edit().putInt(key, value)
                .apply();
    }

    public void putLong(Context context, String key, Long value) {
        context.getSharedPreferences(getName(), Context.MODE_PRIVATE).edit().putLong(key, value)
                .apply();
    }

    /**
     * For SharedPreferences, putString with a null value acts like removing the key.
     */
    public void putString(Context context, String key, String value) {
        context.getSharedPreferences(getName(), Context.MODE_PRIVATE).edit().putString(key, value)
                .apply();
    }

    /**
     * Every accessor opens the file under this name, so one override here changes the file used by
     * the whole instance.
     */
    protected String getName() {
        return "com.brilano.xiaoxlh";
    }
}
