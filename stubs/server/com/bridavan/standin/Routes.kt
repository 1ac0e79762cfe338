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


        // pay


        // module


        // mine
        val mine = MineApi(state)
        post("/api/app/user/upload/image", authed(mine::uploadImage))
        get("/uploads/{name}", mine::upload)
        get("/api/app/user/logout", authed(mine::logout))
        get("/api/app/user/writeOff", authed(mine::writeOff))
        get("/api/app/front/gold/recycle/gold-price", authed(mine::goldPrice))
        get("/api/app/user/finance/extract/user", authed(mine::withdrawUser))
        post("/api/app/user/finance/withdraw-apply", authed(mine::withdrawApply))
        get("/api/app/user/finance/extract/record", authed(mine::withdrawRecords))
        get("/api/app/user/user-credit-list", authed(mine::monthBill))
        post("/api/app/user/finance/withdraw-petty", authed(mine::withdrawPetty))

        // chat

        // files this server makes
        get("/images/{name}", app::image)
        get("/downloads/{file}", app::download)
    }
}
