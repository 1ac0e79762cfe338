// Part of the backend stand-in (see BackendStandIn.kt): the routing table.
package com.bridavan.standin

/**
 * The routing table: every path the stand-in answers, and which handler does it. A path not
 * listed gets 404. Handlers taking a User run only with a valid token; without one the answer
 * is code 401, which sends the app to login.
 */
fun routingTable(state: BackendState): Router {
    val app = AppApi(state)
    val user = UserApi(state)
    val credit = CreditApi(state)
    val home = HomeApi(state)
    val login = LoginApi(state)
    val shop = ShopApi(state)

    fun authed(handler: (Call, User) -> Reply): Handler = { call ->
        val who = state.userByToken(call.token)
        if (who == null) Replies.notLoggedIn() else handler(call, who)
    }

    return Router().apply {
        // app start (MainService)
        get("/api/app/index/get-app-load", app::splash)
        get("/api/app/system/last-update", app::lastUpdate)
        get("/api/index", app::ipLookup)

        // user (MainService, MineService, HomeService)
        get("/api/app/user/user", authed(user::info))
        post("/api/app/user/user/edit", authed(user::edit))
        get("/api/app/address/default", authed(user::defaultAddress))

        // credit (MainService, MineService)
        get("/api/app/user-credit/user-credit", authed(credit::userCredit))
        get("/api/app/user-credit/my-credit", authed(credit::myCredit))

        // home and sort tabs (HomeService), hot list (MineService)
        get("/api/app/index/data", home::homeData)
        get("/api/app/index/premiumList", home::premiumList)
        get("/api/app/index/ranking", home::ranking)
        get("/api/app/product/hot", home::hot)

        // login
        post("/api/app/user/sendCode", login::sendCode)
        post("/api/app/user/login/mobile", login::loginByPhone)

        // shop
        get("/api/app/category/list", shop::categories)
        get("/api/app/products", shop::products)
        get("/api/app/product/detail/{id}", shop::detail)
        get("/api/app/reply/list/{id}", shop::reviews)
        post("/api/app/collect/add", authed(shop::collect))
        post("/api/app/collect/delete", authed(shop::uncollect))
        post("/api/app/cart/save", authed(shop::cartSave))
        get("/api/app/cart/list", authed(shop::cartList))
        post("/api/app/cart/num", authed(shop::cartNum))
        post("/api/app/cart/delete", authed(shop::cartDelete))
        get("/api/app/cart/count", authed(shop::cartCount))


        // order
        val order = OrderApi(state)
        val address = AddressApi(state)
        val recycle = RecycleApi(state)
        post("/api/app/order/v2/load-order", authed(order::loadOrder))
        post("/api/app/order/create", authed(order::create))
        get("/api/app/order/list", authed(order::list))
        get("/api/app/order/detail/{orderId}", authed(order::detail))
        post("/api/app/order/cancel", authed(order::cancel))
        post("/api/app/order/del", authed(order::delete))
        post("/api/app/order/take", authed(order::take))
        post("/api/app/order/refund", authed(order::refund))
        post("/api/app/order/updateAddress", authed(order::updateAddress))
        post("/api/app/order/comment", authed(order::comment))
        get("/api/app/address/list", authed(address::list))
        get("/api/app/address/detail/{id}", authed(address::detail))
        post("/api/app/address/edit", authed(address::edit))
        post("/api/app/address/del", authed(address::delete))
        post("/api/app/address/default/set", authed(address::setDefault))
        get("/api/app/address/list/tree", authed(address::tree))
        get("/api/app/front/gold/recycle/product-info", authed(recycle::canRecycle))
        post("/api/app/front/gold/recycle/phone/submit", authed(recycle::submit))
        post("/api/app/front/gold/recycle/complete/{id}", authed(recycle::complete))
        post("/api/app/front/gold/recycle/cancel/{id}", authed(recycle::cancel))
        get("/api/app/front/gold/recycle/list", authed(recycle::list))
        get("/api/app/front/gold/recycle/detail/{id}", authed(recycle::detail))


        // pay (PayService; user-credit/user-credit is served above)
        val pay = PayApi(state)
        post("/api/app/pay/payment", authed(pay::payment))
        post("/api/app/user-credit/repayment", authed(pay::repayment))


        // module
        val module = ModuleApi(state)
        post("/api/app/user/upload/id-card-upload", authed(module::uploadIdCard))
        post("/api/app/user/upload/image", authed(module::uploadImage))
        get("/uploads/{name}", module::upload)
        post("/api/app/user/meta-verify", authed(module::metaVerify))
        post("/api/app/user/user-authentication", authed(module::authenticate))
        get("/api/app/user/face-recognition-result", authed(module::faceResult))
        post("/api/app/user-credit/apply-credit", authed(module::applyCredit))
        post("/productControl/channelswitch.do", module::channelSwitch)
        get("/businesspro/getAllBusinesspro.do", module::partnerProducts)
        post("/bankloan/banknetnotphone.do", module::productClick)
        post("/bankloan/banknet.do", module::productVisit)
        get("/businesspro/logo/{file}", module::productLogo)
        get("/businesspro/page/{id}", module::productPage)
        get("/businesspro/app/{file}", module::productApp)

        // mine
        val mine = MineApi(state)
        get("/api/app/user/logout", authed(mine::logout))
        get("/api/app/user/writeOff", authed(mine::writeOff))
        get("/api/app/front/gold/recycle/gold-price", authed(mine::goldPrice))
        get("/api/app/user/finance/extract/user", authed(mine::withdrawUser))
        post("/api/app/user/finance/withdraw-apply", authed(mine::withdrawApply))
        get("/api/app/user/finance/extract/record", authed(mine::withdrawRecords))
        get("/api/app/user/user-credit-list", authed(mine::monthBill))
        post("/api/app/user/finance/withdraw-petty", authed(mine::withdrawPetty))

        // chat
        ChatApi(state).let { chat ->
            get("/api/app/im/message/history", authed(chat::history))
            post("/api/app/im/message/send", authed(chat::send))
            get("/api/app/im/message/readed", authed(chat::read))
            get("/im", chat::socket)
            post("/standin/chat/push", chat::push)
        }

        // files this server makes
        get("/images/{name}", app::image)
        get("/downloads/{file}", app::download)
    }
}
