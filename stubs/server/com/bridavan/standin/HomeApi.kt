// Part of the backend stand-in (see BackendStandIn.kt): the home and sort tabs.
package com.bridavan.standin

/** Home and sort tabs, and the hot list of the mine tab: public, paged from the catalog. */
class HomeApi(private val state: BackendState) {

    /** GET /api/app/index/data: the home header (HomeTitleDataEntity). */
    fun homeData(call: Call): Reply {
        val config = state.homeConfig
        val categories = state.categoriesInOrder()
        return Replies.ok(
            linkedMapOf(
                "banner" to state.bannersInOrder().map(Shapes::banner),
                "menuCategoryList" to categories.map(Shapes::menu),
                "categoryPageConfig" to config.categoryPageConfig,
                "consumerHotline" to config.consumerHotline,
                "explosiveMoney" to state.hotList().take(config.explosiveCount).map(Shapes::shopItem),
                "homePageSaleListStyle" to config.homePageSaleListStyle,
                "isShowCategory" to if (categories.isEmpty()) "0" else "1",
                "logoUrl" to config.logoUrl,
                "telephoneServiceSwitch" to config.telephoneServiceSwitch
            )
        )
    }

    /** GET /api/app/index/premiumList?page&limit: the premium products, in their set order. */
    fun premiumList(call: Call): Reply = Replies.ok(Shapes.shopPage(state.premiumList(), call.paging()))

    /** GET /api/app/index/ranking?page&limit: the ranked products, first place first. */
    fun ranking(call: Call): Reply = Replies.ok(Shapes.shopPage(state.rankingList(), call.paging()))

    /** GET /api/app/product/hot?page&limit: every product, best sellers first. */
    fun hot(call: Call): Reply = Replies.ok(Shapes.shopPage(state.hotList(), call.paging()))
}
