/*
 * Holds app-wide constants: server base addresses passed through HostSetting.url, agreement page
 * links, paging sizes, the HTTP result codes that BaseViewModel.transformDate compares against,
 * user lock states and a few runtime flags. The fields declared with var can be reassigned while
 * the app runs. The others are fixed when the object is first accessed.
 */
package com.brilano.base

import com.brilano.utils.AppUtils
import com.brilano.utils.StringUtils

/**
 * @description 常量库
 *
 */
object Constant {

    // 生产环境
    var BASE_URL = HostSetting.url("https://api.example")

    // 生产环境
    val BASE_IMAGE_URL = HostSetting.url("https://api.example")

    /**
     * Declared as var, so this base address can be replaced at runtime.
     */
    var BASE_IP_URL = HostSetting.url("https://www.ip.cn")

    /**
     * The socket address uses the ws scheme instead of http.
     */
    val BASE_SOCKET_URL = HostSetting.url("ws://api.example/im")


    // 旧接口环境
    val BASE_OLD_URL = HostSetting.url("http://legacy.example")

    /**
     * Read once when the object is first accessed, from the channel of BaseApplication.instance
     * and passed through StringUtils.getNotNullParam.
     */
    var channelCode: String = StringUtils.getNotNullParam(AppUtils.getChannel(BaseApplication.instance))
    /**
     * Starts empty, so readers must handle a blank value until something assigns it.
     */
    var IP_ADDRESS: String = ""

    //用户协议
    const val USER_PROTOCOL = "https://www.site.example/register.html"

    //注册协议
    const val USER_REGISTER_PROTOCOL = "https://www.site.example/register.html"

    //手机回收协议
    const val USER_RECYCLE_PHONE_PROTOCOL = "https://www.site.example/recycle.html"

    //黄金回收协议
    const val USER_RECYCLE_GOLD_PROTOCOL = "https://www.site.example/recycle.html"

    //短信授权协议
    const val USER_MESSAGE_PROTOCOL = "https://www.site.example/personal-info.html"

    //贷款服务协议
    const val USER_LOAN_SERVICE_PROTOCOL = "https://www.site.example/personal-info.html"

    //合同签署协议
    const val USER_LOAN_PROTOCOL_PROTOCOL = "https://www.site.example/contract.html"

    //隐私协议
    const val USER_PRIVACY_PROTOCOL = "https://www.site.example/privacy.html"

    //个人信息采集&授权协议
    const val USER_PRIVACY_BACKUP_PROTOCOL = "https://www.site.example/personal-info.html"

    /**
     * This shares its page with USER_LOAN_PROTOCOL_PROTOCOL.
     */
    const val USER_PRIVACY_BACKUP_SERVICE_PROTOCOL = "https://www.site.example/contract.html"

    //备案
    const val USER_REMARK_PROTOCOL = "https://beian.miit.gov.cn"

    // 客服ID
    const val CHAR_SERVICE_USER_ID = "1000000001"

    //隐私协议
    const val USER_PRIVACY_GATHER_PROTOCOL = "http://www.site.example/sharing-list.html"

    //隐私协议
    const val USER_PRIVACY_SHARE_PROTOCOL = "https://site.example/sharing-list.html"



    //默认分页条数
    const val PAGE_LIMIT = 12

    //单次最大分页
    const val MAX_PAGE_LIMIT = 60

    //初始第一页
    const val PAGE_FIRST_DEFAULT = 1

    //常规支付页
    const val ORDER_PAY_PAGE = 1

    //回款支付页
    const val RECALL_PAY_PAGE = 2

    //HTTP请求成功
    const val HTTP_SUCCESS = 200

    //HTTP 无TOKEN 401
    const val HTTP_TOKEN_INVALID = 401

    //-----------------------是否上锁----------------//

    //解锁
    const val UN_LOCK_USER = 1

    //无锁
    const val NORMAL_USER = 0


    //是否有网络，默认有网
    var IS_HAVE_NET = true

    //微信appid
    var WX_APPID = ""

}
