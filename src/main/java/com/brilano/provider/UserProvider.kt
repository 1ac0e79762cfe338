/*
 * Keeps the signed-in user's profile, login token, consent and payment flags, ad counters and
 * device id in app preferences, each property reading and writing one fixed key through
 * BasePreference with a default for a missing key. The class has no fields of its own, so every
 * value lives in the preference store and survives restarts. Callers reach it through the lazily
 * created companion singleton. saveUserInfo copies a server UserInfoEntity into these keys and
 * clearUserDate resets most of them. isLogin is derived from the stored token, and checkIsLogin
 * sends a logged-out user to the login screen.
 */
package com.brilano.provider

import com.brilano.base.BaseApplication
import com.brilano.entity.UserInfoEntity
import com.brilano.router.KRouter
import com.brilano.utils.BasePreference
import com.brilano.utils.ClientUtils
import com.brilano.utils.StringUtils

/**
 * Each accessor goes to preferences on every call with nothing cached, so a value written through
 * one instance is read back from the store rather than from memory.
 */
class UserProvider {
    /**
     * 获取当前语言状态
     */
    /**
     * 保存当前语言状态
     *
     */
    var languageSystemType: Int
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_system_language", 0)
        set(languageCode) {
            // Reads default to 0 when "user_system_language" has never been written.
            BasePreference.getInstance().putInt(BaseApplication.getInstance(), "user_system_language", languageCode)
        }

    /**
     * 获取用户是否同意协议
     */
    /**
     * 设置用户是否同意协议
     */
    var isAgreeProtocol: Boolean
        /**
         * The JVM name "agreeProtocol" moves the accessors aside, because a property named
         * isAgreeProtocol would otherwise compile to isAgreeProtocol()/setAgreeProtocol(),
         * clashing with the explicit functions below. Values already stored are found only under
         * the exact key string "user_prorocol".
         */
        @JvmName("agreeProtocol") get() = BasePreference.getInstance().getBoolean(BaseApplication.getInstance(), "user_prorocol", false)
        @JvmName("agreeProtocol") set(status) {
            BasePreference.getInstance().putBoolean(BaseApplication.getInstance(), "user_prorocol", status)
        }
    /**
     * These give Java callers the usual isAgreeProtocol()/setAgreeProtocol names that the renamed
     * accessors no longer provide.
     */
    fun isAgreeProtocol(): Boolean = isAgreeProtocol
    fun setAgreeProtocol(status: Boolean) { isAgreeProtocol = status }

    /**
     * This flag uses its own key, separate from hasAuthentication, and clearUserDate does not
     * reset it.
     */
    var isAuth: Boolean
        get() = BasePreference.getInstance().getBoolean(BaseApplication.getInstance(), "user_is_auth", false)
        set(auth) {
            BasePreference.getInstance().putBoolean(BaseApplication.getInstance(), "user_is_auth", auth)
        }

    /**
     * 清除用户基本数据
     */
    fun clearUserDate() {
        // Writes go through the singleton rather than this, and the getter creates it on demand,
        // so the safe calls do not skip. Language, protocol consent, isAuth, deviceId, userMoney,
        // hasPayPassword, payOrder, ad counters and the other apply/pay keys are left untouched.
        instance?.phone = ""
        instance?.type = ""
        // Emptying the token makes isLogin false from here on.
        instance?.userToken = ""
        instance?.userName = ""
        instance?.nickName = ""
        instance?.uid = ""
        instance?.userAvatar = ""
        instance?.userEmail = ""
        instance?.userId = ""
        // 0 is also the default for this key and the value of OTHER_LOGIN_TYPE.
        instance?.thirdLogin = 0
        // With "user_vip" at 0, isUserVip reads false.
        instance?.userVip = 0
        instance?.userDefaultDetailAddress = ""
        instance?.userDefaultDetailAddressId = ""
        instance?.hasAuthentication = false
    }

    /**
     * 获取用户得登录token
     */
    var userToken: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_token", "")
        set(userToken) {
            // isLogin and checkIsLogin decide login state only from whether this value is empty.
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_token", userToken)
        }

    /**
     * 设置用户类型
     * 区分用户登录类型
     */
    var type: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_login_type", "")
        set(type) {
            // This string login type is kept apart from the integer thirdLogin key.
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_login_type", type)
        }
    var phone: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_phone", "")
        set(phone) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_phone", phone)
        }
    var userName: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_name", "")
        set(userName) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_name", userName)
        }
    var nickName: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_nick_name", "")
        set(nickName) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_nick_name", nickName)
        }
    var uid: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_uid", "")
        set(uid) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_uid", uid)
        }
    var userAvatar: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_avatar", "")
        set(avatar) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_avatar", avatar)
        }
    var userEmail: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_email", "")
        set(email) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_email", email)
        }
    var userId: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_id", "")
        set(userId) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_id", userId)
        }
    var thirdLogin: Int
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_third_login_type", 0)
        set(thirdLogin) {
            BasePreference.getInstance().putInt(BaseApplication.getInstance(), "user_third_login_type", thirdLogin)
        }
    /**
     * isUserVip reads this same key and treats any non-zero value as VIP. For example, 2 gives
     * true, while 0 or a missing key gives false.
     */
    var userVip: Int
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_vip", 0)
        set(vip) {
            BasePreference.getInstance().putInt(BaseApplication.getInstance(), "user_vip", vip)
        }

    var nextApplyTime: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_next_apply_time", "")
        set(nextApplyTime) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_next_apply_time", nextApplyTime)
        }
    var isHasApply: Boolean
        get() = BasePreference.getInstance().getBoolean(BaseApplication.getInstance(), "user_has_apply", false)
        set(hasApply) {
            BasePreference.getInstance().putBoolean(BaseApplication.getInstance(), "user_has_apply", hasApply)
        }

    //查看频率状态
    var maxAdSeeSum: Int
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_max_ad_see_sum", 0)
        set(adMaxState) {
            // Defaults to 0 when unset.
            BasePreference.getInstance().putInt(BaseApplication.getInstance(), "user_max_ad_see_sum", adMaxState)
        }

    //解锁频率状态
    var adLockVideoSum: Int
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_ad_un_lock_sum", 1)
        set(adSum) {
            // Unlike the other counters, a missing key reads as 1, not 0.
            BasePreference.getInstance().putInt(BaseApplication.getInstance(), "user_ad_un_lock_sum", adSum)
        }

    var userStatus: Int
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_status", -1)
        set(status) {
            // The default of -1 separates a status that was never stored from a stored 0.
            BasePreference.getInstance().putInt(BaseApplication.getInstance(), "user_status", status)
        }
    var googleProduceId: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_google_produce_id", "")
        set(googleProduceId) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_google_produce_id", googleProduceId)
        }

    /**
     * 默认地址
     *
     */
    var userDefaultDetailAddress: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_default_detail_address", "")
        set(defaultDetailAddress) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_default_detail_address", defaultDetailAddress)
        }
    var userDefaultDetailAddressId: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_default_detail_address_id", "")
        set(defaultDetailAddressId) {
            // This id is stored and cleared together with userDefaultDetailAddress in
            // clearUserDate.
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_default_detail_address_id", defaultDetailAddressId)
        }

    /**
     * 余额
     */
    var userMoney: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_money", "")
        set(money) {
            // The balance is kept as a string, so any arithmetic needs parsing at the call site.
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_money", money)
        }

    //  广告oaid相关
    var oaid: String?
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_oaid", "")
        set(oaid) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_oaid", oaid)
        }
    /**
     * 判断是否实名认证
     */
    var hasAuthentication: Boolean
        get() = BasePreference.getInstance().getBoolean(BaseApplication.getInstance(), "has_authentication", false)
        set(hasAuthentication) {
            // saveUserInfo sets this from the entity, using false when the entity value is null.
            // clearUserDate also resets it to false.
            BasePreference.getInstance().putBoolean(BaseApplication.getInstance(), "has_authentication", hasAuthentication)
        }
    /**
     * 判断是否设置支付密码
     */
    var hasPayPassword: Boolean
        get() = BasePreference.getInstance().getBoolean(BaseApplication.getInstance(), "has_pay_password", false)
        set(hasPayPassword) {
            // saveUserInfo writes this key, but clearUserDate does not reset it, so it outlives a
            // logout.
            BasePreference.getInstance().putBoolean(BaseApplication.getInstance(), "has_pay_password", hasPayPassword)
        }
    /**是否开通了包月支付**/
    var isOpenMonthPay: Boolean
        get() = BasePreference.getInstance().getBoolean(BaseApplication.getInstance(), "user_is_open_month_pay", false)
        set(isOpen) {
            BasePreference.getInstance().putBoolean(BaseApplication.getInstance(), "user_is_open_month_pay", isOpen)
        }
    /**
     * 获取支付订单
     */
    var payOrder: String
        get() = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_pay_order", "")
        set(payOrder) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_pay_order", payOrder)
        }

    /**
     * 获取是否是超级会员
     */
    val isUserVip: Boolean
        get() = BasePreference.getInstance().getInt(BaseApplication.getInstance(), "user_vip", 0) != 0
    /**
     * 获取用户当前DeviceId
     */
    /**
     * 存储用户当前DeviceId
     */
    var deviceId: String
        get() {
            // The first read finds "" because nothing is stored yet, which leads to the generation
            // branch.
            var deviceId = BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_device_id", "")
            if (StringUtils.isEmpty(deviceId)) {
                // A random id is created only once. Later reads return the stored value until the
                // key is overwritten.
                deviceId = ClientUtils.generateRandomString()
                //随机生成并保存
                this.deviceId = deviceId
                // Reading back through the getter returns the stored id, so the caller gets what
                // was persisted rather than only the local copy.
                deviceId = this.deviceId
            }
            return deviceId
        }
        set(deviceId) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_device_id", deviceId)
        }
    val isLogin: Boolean
        /**
         * The JVM name "loggedIn" keeps the property getter from clashing with the explicit
         * isLogin() function below, which Java callers use.
         */
        @JvmName("loggedIn") get() = !StringUtils.isEmpty(userToken)
    fun isLogin(): Boolean = isLogin

    /**
     * A null entity makes this a no-op. Only uid, token, phone, nickname (from nikeName), type,
     * avatar and the two boolean flags are copied, so userName, userEmail, userId and the address
     * keys keep their previous values.
     */
    fun saveUserInfo(resultBean: UserInfoEntity?) {
        if (resultBean != null) {
            instance?.uid = resultBean.uid
            instance?.userToken = resultBean.token
            instance?.phone = resultBean.phone
            instance?.nickName = resultBean.nikeName
            instance?.type = resultBean.type
            instance?.userAvatar = resultBean.avatar
            // A null flag from the server is stored as false rather than left unchanged.
            instance?.hasPayPassword = resultBean.hasPayPassword ?: false
            instance?.hasAuthentication = resultBean.hasAuthentication ?: false
        }
    }

    //未登录时跳转登录页
    fun checkIsLogin(): Boolean {
        // Besides returning false, this call opens the login route as a side effect, so callers
        // should not navigate again themselves.
        if (!isLogin) {
            KRouter.pushUnionLogin()
            return false
        }
        return true
    }

    /**
     * Holds the single shared UserProvider. Because all data sits in preferences, this instance
     * only serves as an access point.
     */
    companion object {
        const val OTHER_LOGIN_TYPE: Int = 0
        /**
         * This stays null until the first access to instance and is never reset here.
         */
        private var userPreference: UserProvider? = null

        /**
         * 获取用户类的实例
         */
        val instance: UserProvider?
            @JvmName("instance") @Synchronized
            get() {
                // The getter is @Synchronized on the companion, so concurrent first calls cannot
                // both see null and create two instances. Once created, the same object is
                // returned every time.
                if (userPreference == null) {
                    userPreference = UserProvider()
                }
                return userPreference
            }

        /**
         * The getter is renamed to "instance", which leaves getInstance free for this static,
         * letting Java call UserProvider.getInstance().
         */
        @JvmStatic
        fun getInstance(): UserProvider? = instance
    }
}
