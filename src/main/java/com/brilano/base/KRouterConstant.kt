/*
 * Holds the app's route strings as compile-time constants in one object: a scheme and host pair,
 * and one page path per screen. Each page path is a private module prefix joined to a page segment
 * with a string template. Because these are const vals, the joined strings are fixed at compile
 * time, so they can be used wherever a constant expression is needed, such as annotation
 * arguments. The file holds no state and defines no call order.
 */
package com.brilano.base

object KRouterConstant {

    /**
     * The scheme and host stand alone and are public; no page path below contains them, so any
     * code that builds a full URI must join them itself.
     */
    const val APP_SCHEME = "appscheme"
    const val APP_HOST = "www.app-host.example"
    /**
     * The module prefixes are private, so outside code sees only the finished paths. Each prefix
     * starts with a slash and forms the first path segment; for example, MAIN_ACTIVITY resolves to
     * "/module_main/main_activity".
     */
    private const val MAIN_MODULE = "/module_main"
    /**
     * This prefix's name breaks the MODULE pattern, but its value follows it. Home pages therefore
     * live under "/module_home", not under the main module.
     */
    private const val MAIN_HOME = "/module_home"
    private const val ORDER_MODULE = "/module_order"
    private const val LOGIN_MODULE = "/module_login"
    private const val PAY_MODULE = "/module_pay"
    private const val MINE_MODULE = "/module_mine"
    private const val SHOP_MODULE = "/module_shop"
    private const val CHAT_MODULE = "/module_chat"

    /** app **/
    const val MAIN_ACTIVITY = "$MAIN_MODULE/main_activity"//主界面
    const val SPLASH_ACTIVITY = "$MAIN_MODULE/splash_activity"//加载界面

    /** login **/
    const val UNION_LOGIN_ACTIVITY = "$LOGIN_MODULE/union_login_activity"//仅支持银联的登录界面

    /** home **/
    const val HOME_AUTH_MESSAGE = "$MAIN_HOME/home_auth_message"//个人认证登记入口
    /**
     * The segment spelling is part of the route value, so renaming the constant is safe, but
     * changing the string changes the route.
     */
    const val HOME_EXAMINEING_ACTIVITY = "$MAIN_HOME/home_examineing_activity"//审核中页面（认证）
    const val HOME_EXAMINE_FAIL_ACTIVITY = "$MAIN_HOME/home_examine_fail_activity"//审核失败页面（认证）
    const val HOME_EXAMINE_RESULT_ACTIVITY = "$MAIN_HOME/home_examine_result_activity"//认证审核结果界面
    const val HOME_AUTH_PROTOCOL = "$MAIN_HOME/home_auth_protocol"//验证界面（认证）
    const val HOME_PRODUCT_WEB_ACTIVITY = "$MAIN_HOME/home_product_web_activity"//商品页面
    const val HOME_EXAMINE_FAIL_PRODUCT_ACTIVITY = "$MAIN_HOME/home_examine_fail_product_activity"//没有产品权限，认证失败-首页点击认证弹窗
    const val HOME_EXAMINE_FAIL_NO_PRODUCT_ACTIVITY =
        "$MAIN_HOME/home_examine_fail_no_product_activity"//没有产品权限，认证成功-首页点击认证弹窗
    const val HOME_SUPPLEMENT_AUTH_PROTOCOL = "$MAIN_HOME/home_supplement_auth_protocol"//员工补充认证协议签署
    const val HOME_SUPPLEMENT_MESSAGE = "$MAIN_HOME/home_supplement_message"//员工补充认证信息界面
    /** order **/
    const val ORDER_DETAIL = "$ORDER_MODULE/order_detail"//订单详情
    const val ORDER_LIST = "$ORDER_MODULE/order_list"//订单列表
    /**
     * These SHOP_ names use the order module prefix, so they resolve under "/module_order", not
     * "/module_shop". Go by the prefix, not the name, when you look for a route's module.
     */
    const val SHOP_COMMENT = "$ORDER_MODULE/shop_comment"//评价
    const val SHOP_ADDRESS_LIST = "$ORDER_MODULE/shop_address_list"//收货地址列表
    const val SHOP_ADD_ADDRESS = "$ORDER_MODULE/shop_add_address"//添加修改地址
    const val SHOP_CONFIG_ORDER = "$ORDER_MODULE/shop_config_order"//确认订单
    const val SHOP_RECYCLE_ORDER = "$ORDER_MODULE/shop_recycle_order"//手机回收下单界面
    const val SHOP_RECYCLE_ORDER_DETAIL = "$ORDER_MODULE/shop_recycle_order_detail"//手机回收订单详情界面
    /**
     * The constant name puts LIST before ORDER, but the path ends in "order_list".
     */
    const val SHOP_RECYCLE_LIST_ORDER = "$ORDER_MODULE/shop_recycle_order_list"//手机回收订单列表界面
    const val GOLD_RECYCLE_ORDER_ACTIVITY = "$ORDER_MODULE/gold_recycle_order_activity"//黄金回收订单列表
    const val PHONE_RECYCLE_ORDER = "$ORDER_MODULE/phone_recycle_order"//手机回收订单列表
    const val SHOP_CAN_RECYCLE_LIST_ORDER = "$ORDER_MODULE/shop_can_recycle_order_list"//手机订单可回收列表界面
    const val ORDER_PAY_SUCCESS = "$ORDER_MODULE/order_pay_success"//订单支付成功


    /** pay **/
    const val SHOP_PAY_ACTIVITY = "$PAY_MODULE/shop_pay_activity"//收银台支付界面
    /** mine **/
    const val SYSTEM_SETTING_ACTIVITY = "$MINE_MODULE/system_setting_activity"//系统设置页面
    const val ACCOUNT_SAFE_ACTIVITY = "$MINE_MODULE/account_safe_activity"//账户安全
    /**
     * The path reverses the name here: it resolves to "/module_mine/account_safe_activity_detail".
     */
    const val ACCOUNT_SAFE_DETAIL_ACTIVITY = "$MINE_MODULE/account_safe_activity_detail"//账户安全详情
    const val MINE_RECALL_MONEY_ACTIVITY = "$MINE_MODULE/mine_recall_money_activity"//支付已收回
    const val MINE_BACKUP_MONEY_ACTIVITY = "$MINE_MODULE/mine_backup_money_activity"//您的待回款
    const val WITH_DRAW_RECORD_ACTIVITY = "$MINE_MODULE/with_draw_record_activity"//提现记录
    const val BACK_UP_SUCCESS_ACTIVITY = "$MINE_MODULE/back_up_success_activity"//提现申请成功
    const val MINE_WITH_DRAW_ACTIVITY = "$MINE_MODULE/mine_with_draw_activity"//选择提现卡
    const val MINE_BILL_ACTIVITY = "$MINE_MODULE/mine_bill_activity"//我的流水（资金记录）
    const val MINE_CHARGE_ACTIVITY = "$MINE_MODULE/mine_charge_activity"//费用说明
    const val MINE_QUOTA_ACTIVITY = "$MINE_MODULE/mine_quota_activity"//收购专享结算额度
    const val COMMON_WEB_ACTIVITY = "$MINE_MODULE/common_web_activity"//通用的web界面
    const val MINE_WALLET_ACTIVITY = "$MINE_MODULE/mine_wallet_activity"//我的钱包
    const val PERSON_USER_INFO_ACTIVITY = "$MINE_MODULE/person_user_info_activity"//个人信息
    const val GOLD_RECYCLE_ACTIVITY = "$MINE_MODULE/gold_recycle_activity"//我要回收黄金
    const val PHONE_RECYCLE_MSG_ORDER = "$MINE_MODULE/phone_recycle_msg_order"//手机回收留言 订单号
    const val MINE_LIMIT_MONEY_ACTIVITY = "$MINE_MODULE/mine_limit_money_activity"
    const val ABOUT_MINE_ACTIVITY = "$MINE_MODULE/about_mine_activity"//关于

    /** shop **/
    const val SHOP_DETAIL = "$SHOP_MODULE/shop_detail"//商品详情
    const val SHOP_CAR = "$SHOP_MODULE/shop_car"//购物车
    const val SHOP_SEARCH = "$SHOP_MODULE/shop_search"//手机搜索
    const val SHOP_BIG_PHOTO = "$SHOP_MODULE/shop_big_photo"//查看大图
    const val SHOP_COMMENT_LIST = "$SHOP_MODULE/shop_comment_list"//评价列表
    const val SHOP_SORT = "$SHOP_MODULE/shop_sort"//品牌分类列表
    /** chat **/
    const val CHAT_SERVICE_ACTIVITY = "$CHAT_MODULE/chat_service_activity"//客服
}
