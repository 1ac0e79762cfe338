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


        // shop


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
        post("/api/app/user/upload/image", authed(order::uploadImage))
        get("/uploads/{name}", order::upload)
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


        // pay


        // module


        // mine


        // chat

        // files this server makes
        get("/images/{name}", app::image)
        get("/downloads/{file}", app::download)
    }
}
